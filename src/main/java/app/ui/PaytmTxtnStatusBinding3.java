/*
 * Data binding for a payment status layout with a cancel icon, header, bank status, UPI ID,
 * progress bar and amount views. Only the cancel icon is bound: a full rebind attaches the click
 * listener and the drawable, and a click asks the view model's navigator to finish through onDone.
 * dirtyFlags tracks pending work, with bit 0x1 for a new view model and bit 0x2 for a full rebind.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel;

public final class PaytmTxtnStatusBinding3 extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots 2 to 6 of the array that mapBindings fills; slots 0 and 1, the root
     * and the cancel icon, are found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable private final View.OnClickListener clickCallback;
    @NonNull private TextView tvBankStatus;
    @NonNull public final TextView tvUpiId;
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull private ImageView ivCancel;

    @NonNull private ProgressBar progressBar;

    @NonNull private TextView tvStatusAmount;

    @NonNull private TextView tvHeader;
    @Nullable private PaytmTxtnStatusViewModel viewModel;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public PaytmTxtnStatusBinding3(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        Object[] os = mapBindings(component, view, 7, null, sViewsWithIds);
        ivCancel = ((ImageView) os[1]);
        ivCancel.setTag(null);
        rootLayout = ((ConstraintLayout) os[0]);
        rootLayout.setTag(null);
        progressBar = ((ProgressBar) os[5]);
        tvBankStatus = ((TextView) os[3]);
        tvHeader = ((TextView) os[2]);
        tvStatusAmount = ((TextView) os[6]);
        tvUpiId = ((TextView) os[4]);

        setRootTag(view);
        // Source id 1 is handed back as sourceId in _internalCallbackOnClick, which does not check
        // it because there is only one clickable view.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_bank_status, 3);
        sViewsWithIds.put(R.id.tv_upi_id, 4);
        sViewsWithIds.put(R.id.progerss_bar, 5);
        sViewsWithIds.put(R.id.tv_status_amount, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings does
            // nothing extra for 0x1 anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 is the binding id of the view model variable
            if (34 == variableId) {
                this.viewModel = (PaytmTxtnStatusViewModel) variable;
                synchronized(this) {
                    // Only bit 0x1 is set, and executeBindings reacts to 0x2 alone, so a new view
                    // model changes no view; the click handler reads the field when the click
                    // happens.
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(34);
                super.requestRebind();
            } else {
                    variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means any flag set during the bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                    this.ivCancel.setOnClickListener(clickCallback);
                    this.ivCancel.setImageDrawable(getDrawableFromResource(ivCancel, R.drawable.ic_cancel));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        @Nullable PaytmTxtnStatusViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing.
        if (viewModelJavaLangObjectNull) {
            try {
                // Anything thrown by getNavigator() or onDone() is caught and dropped, so a click
                // cannot crash the UI thread.
                final PaytmTxtnStatusNavigator ref = viewModel.getNavigator();
                ref.onDone();

            } catch (Throwable _ignore) {

            }

        }
    }
}
