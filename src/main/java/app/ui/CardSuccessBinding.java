package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel;

/**
 * Binding of card_paytm_status_success, the card that shows the name found for a UPI id. Its OK
 * button confirms the transfer: the click goes to the navigator's refreshStatus, which submits it
 * and disables the button (the listener set here on the first bind replaces the one the activity
 * sets when it inflates the card).
 */
public final class CardSuccessBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_upi_id, 2);
        sViewsWithIds.put(R.id.tv_status_message, 3);
    }

    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView tvUpiId;
    @NonNull
    public final TextView tvStatusMessage;
    @Nullable
    private PaytmTxtnStatusViewModel viewModel;
    private final View.OnClickListener okClick;
    private long mDirtyFlags = -1;

    public CardSuccessBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.okButton = (Button) bindings[1];
        this.okButton.setTag(null);
        this.tvUpiId = (TextView) bindings[2];
        this.tvStatusMessage = (TextView) bindings[3];
        setRootTag(root);
        okClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        this.viewModel = (PaytmTxtnStatusViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            okButton.setOnClickListener(okClick);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        PaytmTxtnStatusViewModel model = viewModel;
        if (model != null) {
            try {
                model.getNavigator().refreshStatus();
            } catch (Throwable ignored) {
            }
        }
    }
}
