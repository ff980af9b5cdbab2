package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.data.model.responses.WinnersResponse;

import java.util.ArrayList;

/**
 * Rows of yesterday's winners, from the public items list (filled by BindingAdapters.setWinners).
 */
public final class YesterdayWinnersAdapter extends RecyclerView.Adapter {

    public ArrayList<WinnersResponse.Winner> items = new ArrayList<>();
    private Context context;

    YesterdayWinnersAdapter(final Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new WinnerViewHolder(YesterdayWinnerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolderBase) holder).bind(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    final class WinnerViewHolder extends ItemViewHolderBase {
        private final YesterdayWinnerBinding binding;

        WinnerViewHolder(YesterdayWinnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bind(final int position) {
            binding.setWinner(items.get(position));
            BindingAdapters.loadImage(binding.ivUserPic, items.get(position).profilePic);
            // the last row has no divider line
            binding.viewLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            binding.executePendingBindings();
        }
    }
}
