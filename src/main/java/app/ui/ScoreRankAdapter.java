package app.ui;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.ui.scorerank.GSRViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking of the result screen: the player's own row (rank.me 1) as item_game_rank_me, with a
 * star when the score reached a band of the game grid (a tap on it opens the game info), every
 * other row as item_game_rank. GameScoreRankBinding refills items from the view model's ranks.
 */
public class ScoreRankAdapter extends RecyclerView.Adapter<ScoreRankAdapter.RankHolder> {
    private static final int ME = 1;
    private static final int OTHER = 0;
    public final List<ScoreRankResponse.Rank> items = new ArrayList<>();
    /**
     * True once the championship has ended: the ranking is final and no tip is shown over it.
     */
    public boolean isFinished;
    private final GSRViewModel viewModel;
    private final Handler handler;
    private final ShareScreenCallbacks navigator;

    public ScoreRankAdapter(GSRViewModel viewModel, Handler handler, ShareScreenCallbacks navigator) {
        this.viewModel = viewModel;
        this.handler = handler;
        this.navigator = navigator;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).me == 1 ? ME : OTHER;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RankHolder(viewType == ME ? GameRankMeBinding.inflate(inflater, parent) : ItemGameRankBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        final ScoreRankResponse.Rank rank = items.get(position);
        isFinished = viewModel.championshipEnded.get();
        holder.binding.setVariable(15, viewModel);
        holder.binding.setVariable(21, rank);
        holder.binding.executePendingBindings();
        if (holder.binding instanceof GameRankMeBinding) {
            GameRankMeBinding me = (GameRankMeBinding) holder.binding;
            me.ivStar.setVisibility(rank.showStar ? View.VISIBLE : View.GONE);
            me.ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigator.onShowLoading();
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class RankHolder extends RecyclerView.ViewHolder {
        final android.databinding.ViewDataBinding binding;

        RankHolder(android.databinding.ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
