/*
 * Shows a list of winners in a RecyclerView. Each row inflates a TodayWinnerViewHolderBinding, and
 * its holder binds the winner at its position from the adapter's public items list. The holder
 * also loads that winner's profile picture into the row image and hides the divider on the last
 * row. Rows read items on every bind, so the list has to be filled before the rows are bound.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.data.model.responses.WinnersResponse;

import java.util.ArrayList;

public final class WinnersAdapter extends RecyclerView.Adapter {

    public ArrayList<WinnersResponse.Winner> items = new ArrayList<>();
    private Context context;

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolderBase) holder).bind(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final TodayWinnerViewHolderBinding binding = TodayWinnerViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new WinnerViewHolder(binding);
    }

    WinnersAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so the RecyclerView never
        // reuses a holder built for one position at another.
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    final class WinnerViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        private final TodayWinnerViewHolderBinding binding;
        private WinnersAdapter adapter;

        WinnerViewHolder(TodayWinnerViewHolderBinding binding) {
            super(binding.getRoot());
            this.adapter = WinnersAdapter.this;
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public final void bind(final int position) {

            binding.setWinner(adapter.items.get(position));

            BindingAdapters.loadImage(binding.ivTodayPic, adapter.items.get(position).profilePic);

            // the last row has no divider line
            if (position == adapter.items.size() - 1) {
                binding.viewLineToday.setVisibility(View.GONE);
            } else {
                binding.viewLineToday.setVisibility(View.VISIBLE);
            }

            // Applies the pending binding at once, so the row shows the new winner in this pass
            // rather than on a later frame.
            binding.executePendingBindings();

        }

        @Override
        public final void onClick(View v) {
        }
    }
}
