package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.dashboard.wallet.transaction.TransactionViewModel;

/**
 * Binding of activity_transaction: the toolbar and list the activity sets up, the spinner while
 * loading, and the empty or error text of TransactionViewModel.
 */
public final class TransactionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView tvEmpty;
    @Nullable
    private TransactionViewModel viewModel;
    /**
     * 1 isLoading, 2 isEmpty, 4 showError, 8 emptyMessage changed, 16 new view model, 32 first bind.
     */
    private long mDirtyFlags = -1;

    public TransactionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 4);
        Object[] bindings = mapBindings(component, root, 5, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.tvEmpty = (TextView) bindings[4];
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 34) {
            return false;
        }
        this.viewModel = (TransactionViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TransactionViewModel model = viewModel;
        ObservableBoolean loading = model != null ? model.getIsLoading() : null;
        ObservableBoolean empty = model != null ? model.isEmpty : null;
        ObservableBoolean error = model != null ? model.showError : null;
        ObservableField<String> message = model != null ? model.emptyMessage : null;
        updateRegistration(0, loading);
        updateRegistration(1, empty);
        updateRegistration(2, error);
        updateRegistration(3, message);
        boolean isEmpty = empty != null && empty.get();
        boolean isError = error != null && error.get();
        progressBar.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(isEmpty || isError ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(tvEmpty, isError ? tvEmpty.getResources().getString(R.string.transactions_error) : message != null ? message.get() : null);
    }
}
