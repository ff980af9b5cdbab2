/*
 * Shows a list of Item objects in a RecyclerView, one inflated ItemBinding row per item, and
 * reports row taps to an optional click listener. Each holder reads items and clickListener from
 * its adapter at bind time and click time. Replacing those fields therefore affects only rows
 * bound or tapped later.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolderBase) holder).bind(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ItemViewHolder(itemBinding);
    }

    List<Item> items;
    ItemClickListener clickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    ItemListAdapter(List<Item> items, ItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(Item item);
    }

    final class ItemViewHolder extends ItemViewHolderBase implements View.OnClickListener {
        private final ItemBinding binding;
        private ItemListAdapter adapter;

        ItemViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.adapter = ItemListAdapter.this;
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public final void bind(int position) {
            // Any failure here, such as a position beyond the list, is swallowed and leaves the
            // row showing whatever it was bound with before.
            try {
                Item item = adapter.items.get(position);
                binding.title.setText(item.detail);
                // Glide is given the application context, so the icon load follows the app's
                // lifecycle rather than the screen's.
                Glide.with(GameApp.getInstance().getApplicationContext()).load(item.icon).into(binding.iconView);
                binding.executePendingBindings();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is being removed or before
            // layout, so taps at those times are ignored.
            if (adapter.clickListener != null && position != RecyclerView.NO_POSITION) adapter.clickListener.onItemClick(adapter.items.get(position));
        }
    }
}
