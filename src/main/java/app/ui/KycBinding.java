package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.view.View;

import com.talvaro.R;

/**
 * Binding of activity_kyc_verification: only the container that AadhaarKycActivity fills
 * with one KYC card at a time.
 */
public final class KycBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    public final FrameLayout container;
    private long mDirtyFlags = -1;

    public KycBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 2, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.container = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // The activity binds its view model under 34; the cards, not this frame, read it.
        return variableId == 34;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
