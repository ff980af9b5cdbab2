/*
 * Shows a list of GameEntity rows through data-bound ScoreViewHolder items, reading items and
 * context straight from the adapter. Clicking the share area opens ScoreShareActivity for that
 * game's score. Clicking anywhere else posts a ScoreSelectedEvent with the game's id on the
 * default EventBus and finishes the host, so context has to be an Activity.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.R;

import java.util.ArrayList;

public final class ScoreListAdapter extends RecyclerView.Adapter {
    ArrayList<GameEntity> items = new ArrayList<>();
    Context context;

    /**
     * Every holder created here is a ScoreViewHolder, so the cast to BaseViewHolder holds.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ScoreItemBinding adapter = ScoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ScoreViewHolder(adapter);

    }

    ScoreListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder for a different position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    final class ScoreViewHolder extends BaseViewHolder implements View.OnClickListener {

        private final ScoreItemBinding binding;
        /**
         * Keeps the enclosing adapter so that bind and onClick can read its items and context.
         */
        private ScoreListAdapter adapter = ScoreListAdapter.this;

        ScoreViewHolder(ScoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row and the share area share this listener; onClick tells them apart by view id.
            this.binding.getRoot().setOnClickListener(this);
            this.binding.llShare.setOnClickListener(this);
        }

        @Override
        public final void bind(int position) {
            binding.setGame(adapter.items.get(position));

            try {
                String score = adapter.items.get(position).topScore;
                // A score that is empty, null, or the text null in any letter case hides the
                // score, its label and the share area. Example: "NULL" hides them, while "120"
                // shows 120 and the share area.
                if (!TextUtils.isEmpty(score) && !"null".equalsIgnoreCase(score)) {

                    binding.tvTopScore.setVisibility(View.VISIBLE);
                    binding.tvTopScoreLabel.setVisibility(View.VISIBLE);
                    binding.tvTopScore.setText(score);

                    binding.llShare.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTopScore.setVisibility(View.GONE);
                    binding.tvTopScoreLabel.setVisibility(View.GONE);
                    binding.llShare.setVisibility(View.GONE);
                }
            } catch (Throwable t) {

            }
            // Applies the bound game immediately, so the row is measured with its data in this
            // layout pass.
            binding.executePendingBindings();
        }

        @Override
        public final void onClick(View v) {

            try {
                if (v.getId() == R.id.llShare) {
                    // getAdapterPosition returns -1 after the row has been removed, and get then
                    // throws; the surrounding catch swallows that.
                    GameEntity score = adapter.items.get(getAdapterPosition());
                    if(!TextUtils.isEmpty(score.scoreShareUrl))
                        adapter.context.startActivity(ScoreShareActivity.createIntent(score.scoreShareUrl, score.topScore, null, null, null));
                } else {
                    // The event carries only the game's id.
                    EventBus.getDefault().post(new ScoreSelectedEvent(adapter.items.get(getAdapterPosition()).id));
                    ((Activity) adapter.context).finish();
                }

            } catch (Throwable t) {

            }

        }
    }

}
