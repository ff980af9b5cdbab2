/*
 * Data binding for an add-money transaction status layout with a close button, cancel and status
 * icons, a header, two message views and an amount. A full rebind sets the click listener and both
 * icon drawables. dirtyFlags records pending work: 0x1 for a new view model, 0x2 for a full
 * rebind.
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
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.addmoney.txtn_status.TxtnStatusViewModel;

/**
 * Binds the add-money transaction status layout. Only the cancel icon is clickable, and it calls
 * the navigator's onFinish().
 */
public final class TxtnStatusBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Views found by id fill slots 3 to 7; slots 0 to 2, the root and the two icons, are found
     * through binding tags, which the constructor clears after lookup.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable private final View.OnClickListener clickCallback;
    @NonNull public final Button btnClose;
    @NonNull public final TextView tvMsg;
    @NonNull public final TextView tvMsg2;
    @NonNull private ImageView ivCancel;

    @NonNull private ImageView ivStatusIcon;
    @NonNull private final ConstraintLayout rootLayout;

    @NonNull private TextView tvHeader;

    @NonNull private TextView tvStatusAmount;
    @Nullable private TxtnStatusViewModel viewModel;
    /**
     * All bits are set at start, so bindings count as pending until the first executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public TxtnStatusBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Size 8 covers slot 7, the highest slot used.
        Object[] os = mapBindings(component, view, 8, null, sViewsWithIds);
        btnClose = ((Button) os[6]);
        ivCancel = ((ImageView) os[1]);
        ivCancel.setTag(null);
        ivStatusIcon = ((ImageView) os[2]);
        ivStatusIcon.setTag(null);
        rootLayout = ((ConstraintLayout) os[0]);
        rootLayout.setTag(null);
        tvHeader = ((TextView) os[3]);
        tvMsg = ((TextView) os[4]);
        tvMsg2 = ((TextView) os[5]);
        tvStatusAmount = ((TextView) os[7]);

        setRootTag(view);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check it.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.tv_msg2, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.tv_status_amount, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags, so a pending 0x1 is cleared along with anything else; only 0x2
            // drives executeBindings.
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
                this.viewModel = (TxtnStatusViewModel) variable;
                synchronized(this) {
                    // executeBindings ignores bit 0x1, so setting a view model updates no views;
                    // the click handler reads the field when the click happens.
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
        // No observable fields are registered, so none can schedule a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any flag set during the bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                    this.ivCancel.setOnClickListener(clickCallback);
                    this.ivCancel.setImageDrawable(getDrawableFromResource(ivCancel, R.drawable.ic_cancel));
                    // Both drawables are fixed resources, so the status icon does not vary with
                    // the view model.
                    this.ivStatusIcon.setImageDrawable(getDrawableFromResource(ivStatusIcon, R.drawable.cancel));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        @Nullable TxtnStatusViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored.
        if (viewModelJavaLangObjectNull) {
            try {
                // getNavigator() and onFinish() run inside a catch-all, so any exception they
                // throw is dropped on the UI thread.
                final FinishListener ref = viewModel.getNavigator();
                ref.onFinish();

            } catch (Throwable _ignore) {

            }

        }
    }
}
