/*
 * Binds a transaction-status layout to its view model. It maps eight views, wires a cancel image
 * and a cancel button to click callbacks, and sets their icons. Both clicks call the view model
 * navigator's onDone. mDirtyFlags tracks pending work: bit 0x1 marks a new view model and bit 0x2
 * a full refresh. executeBindings takes and clears the flags under the object's lock and acts only
 * on 0x2, so setting the view model changes no view; it only changes what later clicks call.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PaytmTxtnStatusBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.tv_header, 4);
        sViewsWithIds.put(com.talvaro.R.id.tv_bank_status, 5);
        sViewsWithIds.put(com.talvaro.R.id.tv_upi_id, 6);
        sViewsWithIds.put(com.talvaro.R.id.tv_status_amount, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private android.widget.Button ivCancelButton;
    @NonNull
    private android.widget.ImageView ivCancel;
    @NonNull
    public final android.widget.TextView tvUpiId;
    @NonNull
    private TextView tvStatusAmount;
    @NonNull
    private TextView tvBankStatus;
    @NonNull
    private TextView tvHeader;
    @NonNull
    private ImageView ivCancelIcon;
    // variables
    @Nullable
    private com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;
    @Nullable
    private final android.view.View.OnClickListener buttonClickListener;

    private long mDirtyFlags = -1L;

    public PaytmTxtnStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0, the three views that executeBindings writes to at 1 to 3, and
        // the four id-only views at 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivCancelButton = (android.widget.Button) bindings[3];
        this.ivCancelButton.setTag(null);
        this.ivCancel = (android.widget.ImageView) bindings[1];
        this.ivCancel.setTag(null);
        this.ivCancelIcon = (ImageView) bindings[2];
        this.ivCancelIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBankStatus = (TextView) bindings[5];
        this.tvHeader = (TextView) bindings[4];
        this.tvStatusAmount = (TextView) bindings[7];
        this.tvUpiId = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        iconClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        buttonClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, so icons and listeners are set even
        // if no view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning exactly 0x2 drops any pending 0x1 bit; executeBindings acts only on 0x2
            // anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is stored as the view model; any other id returns false so the caller knows
        // it was not accepted.
        if (34 == variableId) {
            this.viewModel = (com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel) variable;
            synchronized(this) {
                // Only bit 0x1 is raised, which executeBindings ignores, so this rebind touches no
                // view; the new view model is read at click time instead.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivCancelAndroidDrawableIcCancel = null;
        android.graphics.drawable.Drawable ivCancelIconAndroidDrawableCancel = null;

        // Runs only on a full refresh. For example, flags 0x3 (refresh plus a new view model) load
        // both drawables, while 0x1 alone skips this block and the next.
        if ((dirtyFlags & 0x2L) != 0) {
                ivCancelAndroidDrawableIcCancel = getDrawableFromResource(ivCancel, com.talvaro.R.drawable.ic_cancel);
                ivCancelIconAndroidDrawableCancel = getDrawableFromResource(ivCancelIcon, com.talvaro.R.drawable.cancel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCancel.setOnClickListener(iconClickListener);
            this.ivCancelButton.setOnClickListener(buttonClickListener);
            this.ivCancel.setImageDrawable(ivCancelAndroidDrawableIcCancel);
            this.ivCancelIcon.setImageDrawable(ivCancelIconAndroidDrawableCancel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is 1 for the cancel image and 2 for the cancel button, matching the listeners
        // made in the constructor; both cases do the same thing.
        switch(sourceId) {
            case 1: {
                // viewModel.onDone()
                com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;



                // A null view model makes the click a no-op. A Throwable from getNavigator or
                // onDone, such as a null navigator, is caught and dropped.
                viewModelNotNull = (((viewModel) != (null))) ? (true) : (false);
                if (viewModelNotNull) {


                    try {
                        viewModel.getNavigator().onDone();
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
            case 2: {
                // viewModel.onDone()
                com.talvaro.ui.transactions.withdrawmoney.paytm_txtn_status.PaytmTxtnStatusViewModel viewModel1 = this.viewModel;
                boolean viewModel1NotNull = false;



                viewModel1NotNull = (((viewModel1) != (null))) ? (true) : (false);
                if (viewModel1NotNull) {


                    try {
                        viewModel1.getNavigator().onDone();
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
