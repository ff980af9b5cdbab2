package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.withdrawmoney.select_state.SelectedStateCardViewModel;

public final class SelectedStateCardBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 5; slot 0 is the root, which is found without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Spinner citySpinner;
    @NonNull
    public final TextView notAllowedText;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private CardView statusCard;
    @Nullable
    private SelectedStateCardViewModel viewModel;
    @NonNull
    public final Button submitStateButton;
    @NonNull
    public final TextView validText;

    static {
        sViewsWithIds.put(R.id.cv_txtn_status, 1);
        sViewsWithIds.put(R.id.sp_slect_city, 2);
        sViewsWithIds.put(R.id.tv_not_allow, 3);
        sViewsWithIds.put(R.id.btn_submit_your_state, 4);
        sViewsWithIds.put(R.id.tv_valid_text, 5);
    }

    public SelectedStateCardBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // 6 is the slot count, covering slots 0 to 5.
        Object[] objArr = mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds);
        this.submitStateButton = (Button) objArr[4];
        this.statusCard = (CardView) objArr[1];
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.citySpinner = (Spinner) objArr[2];
        this.notAllowedText = (TextView) objArr[3];
        this.validText = (TextView) objArr[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only flag value set here; executeBindings clears it without updating any
            // view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 34 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (34 != i) {
            return false;
        }
        // Storing the view model neither marks anything dirty nor requests a rebind.
        this.viewModel = (SelectedStateCardViewModel) obj;
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this does, so hasPendingBindings turns false after one
            // pass.
            this.mDirtyFlags = 0;
        }
    }
}
