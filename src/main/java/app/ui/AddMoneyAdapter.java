/*
 * Shows a list of integer amounts as tappable labels in a RecyclerView and highlights one selected
 * entry. Each row is inflated from a data-binding layout and styled by its holder's bind method. A
 * click stores the row's position in the adapter's shared selectedPosition, reports the amount to
 * the listener, then redraws every row.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvaro.R;

import java.util.List;

public final class AddMoneyAdapter extends RecyclerView.Adapter {
    AmountSelectionListener listener;
    /**
     * Starts at 1, so the second amount is highlighted before any click; with amounts [100, 500,
     * 1000], ₹500 shows as selected.
     */
    int selectedPosition = 1;
    List<Integer> amounts;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AmountViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextViewBinding binding = (TextViewBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_add_money_text, parent, false, DataBindingUtil.getDefaultComponent());
        return new AmountViewHolder(binding);
    }

    AddMoneyAdapter(AmountSelectionListener amountSelectionListener, List<Integer> amounts) {
        this.listener = amountSelectionListener;
        this.amounts = amounts;
    }

    @Override
    public final int getItemCount() {
        return amounts.size();
    }

    final class AmountViewHolder extends BaseViewHolder implements View.OnClickListener {
        private final TextViewBinding binding;
        private AddMoneyAdapter adapter;

        AmountViewHolder(TextViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = AddMoneyAdapter.this;
            // The whole row root receives clicks, not only the label.
            this.binding.getRoot().setOnClickListener(this);

        }

        @Override
        public final void bind(int position) {
            try {
                binding.label.setText(new StringBuilder().append("\u20B9").append(adapter.amounts.get(position)).toString());
                // Only the row whose position equals the shared selectedPosition gets the selected
                // drawable and colour; every other row is reset, because recycled views may still
                // carry the old styling.
                if (position == adapter.selectedPosition) {
                    binding.label.setBackgroundResource(R.drawable.add_money_text_selected_bg);
                    binding.label.setTextColor(Color.parseColor("#64B5F6"));
                } else {
                    binding.label.setBackgroundResource(R.drawable.add_money_text_unselected_bg);
                    binding.label.setTextColor(Color.parseColor("#464646"));
                }
            } catch (Throwable ignored) {

            }
            // Forces the binding to apply now, during this bind pass, instead of on the next
            // frame.
            this.binding.executePendingBindings();
        }


        @Override
        public final void onClick(View view) {
            try {
                // Without a listener a tap changes nothing, including the highlight.
                if (adapter.listener != null) {
                    adapter.selectedPosition = getAdapterPosition();
                    adapter.listener.onAmountSelected(-1, adapter.amounts.get(getAdapterPosition()).intValue(), null, null);
                    // A full refresh is needed so the previously selected row is rebound and loses
                    // its highlight.
                    adapter.notifyDataSetChanged();
                }
            } catch (Throwable ignored) {
            }
        }

    }
}
