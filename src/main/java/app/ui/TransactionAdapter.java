package app.ui;

import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.TransactionsResponse;
import com.talvaro.ui.dashboard.wallet.transaction.TransactionViewModel;

/**
 * Rows of TransactionActivity: each transaction's title, subtitle, date and amount (rupees for
 * type 1, coins for type 2). Follows the view model's transactions list as it is refilled.
 */
public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {
    private final ObservableList<TransactionsResponse.Transactions> transactions;
    private final int transactionType;

    public TransactionAdapter(TransactionActivity activity, int transactionType) {
        this.transactionType = transactionType;
        this.transactions = ((TransactionViewModel) activity.getViewModel()).transactions;
        this.transactions.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<TransactionsResponse.Transactions>>() {
            @Override
            public void onChanged(ObservableList<TransactionsResponse.Transactions> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<TransactionsResponse.Transactions> sender, int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<TransactionsResponse.Transactions> sender, int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<TransactionsResponse.Transactions> sender, int from, int to, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<TransactionsResponse.Transactions> sender, int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public TransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position) {
        TransactionsResponse.Transactions transaction = transactions.get(position);
        holder.title.setText(transaction.title);
        holder.subTitle.setText(transaction.subTitle + "  " + AdvertisingIds.formatDateTime(transaction.created));
        holder.amount.setText(transactionType == 2 ? transaction.amount + " coins" : "\u20B9" + transaction.amount);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static final class TransactionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;
        final TextView amount;

        TransactionHolder(View row) {
            super(row);
            title = row.findViewById(R.id.tv_transaction_title);
            subTitle = row.findViewById(R.id.tv_transaction_subtitle);
            amount = row.findViewById(R.id.tv_transaction_amount);
        }
    }
}
