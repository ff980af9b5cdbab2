/*
 * Shows the last transactions of one kind in a RecyclerView. onCreate reads the "type" extra,
 * where 2 means coin and any other value cash. It builds the view model for that type before
 * calling super.onCreate, then reads the binding and sets up the toolbar, the adapter and the up
 * button. Finally it asks the view model to load.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.talvaro.ui.dashboard.wallet.transaction.TransactionViewModel;

public class TransactionActivity extends BaseActivity {
    private int transactionType;
    private TransactionViewModel viewModel;
    private TransactionBinding binding;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return com.talvaro.R.layout.activity_transaction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {

            // Missing extra defaults to 1, which falls into the cash branch below.
            transactionType = getIntent().getIntExtra("type", 1);
            // Built before super.onCreate so getViewModel already returns it if asked during that
            // call.
            viewModel = new TransactionViewModel(transactionType);
            super.onCreate(savedInstanceState);
            // Reads the binding only after super.onCreate has run.
            binding = (TransactionBinding) viewDataBinding;

            setSupportActionBar(binding.toolbar);

            if (transactionType == 2) {
                getSupportActionBar().setTitle("Coin Transactions");
                getSupportActionBar().setSubtitle("Last 20");
            } else {
                getSupportActionBar().setTitle("Cash Transactions");
                getSupportActionBar().setSubtitle("Last 20");
            }

            // Each inner catch skips only its own step, so an adapter failure still leaves the up
            // button and the load to run.
            try{
                TransactionAdapter adapter = new TransactionAdapter(this, transactionType);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                binding.recyclerView.setNestedScrollingEnabled(false);
                binding.recyclerView.setAdapter(adapter);
            }catch (Throwable i){}

            try{
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }catch (Throwable i){}

            // Any Throwable that reaches the outer catch ends setup at that point without any
            // message.
            viewModel.loadTransactions();
        }catch (Throwable i){}

    }
}
