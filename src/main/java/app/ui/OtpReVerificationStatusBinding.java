/*
 * Binds a status layout to an OTPReVerificationStatusViewModel. The constructor looks up six
 * views, clears the tags of the bound ones and schedules a first bind. A long of dirty bits, read
 * and cleared under the object's lock, decides what executeBindings redraws; only the
 * full-invalidate bit sets the retry listener and the cancel and check drawables. A tap on retry
 * reaches _internalCallbackOnClick, which forwards to the view model's navigator.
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

import com.talvaro.ui.login.otp.otp_reverification.OTPReVerificationStatusViewModel;

public final class OtpReVerificationStatusBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings are listed here with their slots, 4 and 5. Slots 0 to 3
        // are the bound views, whose tags are cleared once read.
        sViewsWithIds.put(com.talvaro.R.id.tv_header, 4);
        sViewsWithIds.put(com.talvaro.R.id.tv_msg, 5);
    }

    @NonNull
    private Button btnRetry;
    @NonNull
    private ImageView cancelIcon;
    @NonNull
    private ImageView checkIcon;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private TextView tvHeader;
    @Nullable
    private OTPReVerificationStatusViewModel mViewModel;
    @NonNull
    private TextView tvMsg;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit.
     */
    private long mDirtyFlags = -1L;

    public OtpReVerificationStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.btnRetry = (Button) bindings[3];
        this.btnRetry.setTag(null);
        this.cancelIcon = (ImageView) bindings[1];
        this.cancelIcon.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader = (TextView) bindings[4];
        this.tvMsg = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. This has no visible effect,
            // since executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the variable id of the view model
        if (34 == variableId) {
            this.mViewModel = (OTPReVerificationStatusViewModel) variable;
            synchronized (this) {
                // Only 0x1 is set, and executeBindings does not read it, so nothing on screen
                // changes. The click handler still uses the new model, because it reads mViewModel
                // at click time. Any other id returns false.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together under the lock means a change that arrives during the
            // update sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnRetry.setOnClickListener(mCallback1);
            this.cancelIcon.setImageDrawable(getDrawableFromResource(cancelIcon, com.talvaro.R.drawable.ic_cancel));
            this.checkIcon.setImageDrawable(getDrawableFromResource(checkIcon, com.talvaro.R.drawable.checked_green));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OTPReVerificationStatusViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The flag is true when a view model is set; without one, the tap does nothing. The
        // navigator must implement PlaybackCallback or the cast throws ClassCastException.
        // sourceId is not checked, because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((PlaybackCallback) viewModel.getNavigator()).onCompleted();
        }
    }
}
