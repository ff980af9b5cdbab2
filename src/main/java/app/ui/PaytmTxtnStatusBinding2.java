/*
 * Data binding for the transaction status screen. The constructor maps the inflated views into
 * fields, creates two click callbacks with source ids 1 and 2, and calls invalidateAll to schedule
 * the first bind. executeBindings takes and clears the dirty flags under the lock. Only bit 2, set
 * by invalidateAll, attaches the listeners and icons; bit 1, set when the view model is assigned,
 * triggers a rebind without touching any view. Clicks reach the view model's navigator through
 * _internalCallbackOnClick.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel;

public final class PaytmTxtnStatusBinding2 extends ViewDataBinding implements OnClickListener.Listener {

    @NonNull
    public final TextView associatedAccountName;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Maps the layout ids of views that have no binding expressions to array slots 4 to 12.
        // Slots 0 to 3 hold the root and the three views with listeners or drawables.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tv_header, 4);
        sViewIds.put(R.id.tv_associated_account_name, 5);
        sViewIds.put(R.id.tv_status_amount, 6);
        sViewIds.put(R.id.tv_ll, 7);
        sViewIds.put(R.id.tv_common_reasons, 8);
        sViewIds.put(R.id.tv_paytm_reasons, 9);
        sViewIds.put(R.id.tv_paytm_reasons_text, 10);
        sViewIds.put(R.id.tv_upi_reasons, 11);
        sViewIds.put(R.id.tv_upi_reasons_text, 12);
    }
    @Nullable
    private PaytmTxtnStatusViewModel viewModel;

    public PaytmTxtnStatusBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_) {
        super(bindingComponent, root_, 0);
        // 13 is the array size, one slot for each index from 0 to 12 read below.
        final Object[] data = ViewDataBinding.mapBindings(bindingComponent, root_, 13, (ViewDataBinding.IncludedLayouts) null, PaytmTxtnStatusBinding2.sViewIds);
        this.cancelButton = (android.widget.Button) data[3];
        // The tags that located these views during mapping are cleared once they are mapped.
        this.cancelButton.setTag((Object) null);
        this.cancelIcon = (android.widget.ImageView) data[1];
        this.cancelIcon.setTag((Object) null);
        this.checkIcon = (android.widget.ImageView) data[2];
        this.checkIcon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) data[0];
        this.rootLayout.setTag((Object) null);
        this.associatedAccountName = (TextView) data[5];
        this.commonReasons = (TextView) data[8];
        this.header = (TextView) data[4];
        this.statusLayout = (android.widget.LinearLayout) data[7];
        this.paytmReasons = (TextView) data[9];
        this.paytmReasonsText = (TextView) data[10];
        this.statusAmount = (TextView) data[6];
        this.upiReasons = (TextView) data[11];
        this.upiReasonsText = (TextView) data[12];
        this.setRootTag(root_);
        // listeners
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. The field starts at -1, with every bit
     * set, until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; executeBindings reads only
            // bit 2, so nothing is lost.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for any other id, telling callers this layout declares no such variable.
        boolean variableSet = true;
        // 34 is the binding id of the viewModel variable
        if (34 == variableId) {
            this.viewModel = (PaytmTxtnStatusViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            this.notifyPropertyChanged(34);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a flag set while binding runs schedules
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation binds listeners and drawables. A new view model alone changes
        // no view, because clicks read this.viewModel when they happen.
        if ((dirtyFlags & 2) != 0) {
            this.cancelButton.setOnClickListener(secondaryClickListener);
            this.cancelIcon.setOnClickListener(primaryClickListener);
            this.cancelIcon.setImageDrawable(getDrawableFromResource(cancelIcon, R.drawable.ic_cancel));
            this.checkIcon.setImageDrawable(getDrawableFromResource(checkIcon, R.drawable.checked_green));
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        @android.support.annotation.Nullable final PaytmTxtnStatusViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Reading the view model once into a local keeps a concurrent setVariable from changing it
        // between the null check and the call. With no view model a click does nothing, and
        // navigator failures are swallowed.
        switch (sourceId) {
            // Source 1, the cancel icon, calls onDone; source 2, the cancel button, calls
            // finishWithDashboard.
            case 1: {

                if (viewModelJavaLangObjectNull) {
                    try {
                        ((PaytmTxtnStatusNavigator) viewModel.getNavigator()).onDone();
                    } catch (Throwable e) {
                    }
                }
                break;
            }
            case 2: {

                if (viewModelJavaLangObjectNull) {
                    try {
                        ((PaytmTxtnStatusNavigator) viewModel.getNavigator()).finishWithDashboard();
                    } catch (Throwable e) {
                    }
                }
                break;
            }
        }
    }
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final ImageView cancelIcon;
    @NonNull
    private final ImageView checkIcon;
    @NonNull
    private final TextView commonReasons;
    @NonNull
    private final TextView header;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final TextView paytmReasons;
    @NonNull
    private final TextView paytmReasonsText;
    @NonNull
    private final TextView statusAmount;
    @NonNull
    private final TextView upiReasons;
    @NonNull
    private final TextView upiReasonsText;
}
