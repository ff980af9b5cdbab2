/*
 * Binds a four-view layout that has no variables. The constructor maps the root, the close button
 * and two ActionTextViews into fields by slot index. It then calls invalidateAll, which marks the
 * binding dirty and requests a rebind. Later, executeBindings takes and clears the dirty bits
 * under the object's lock and, when bit 0x1 is set, loads the cancel drawable into the close
 * button.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ClaimBonusBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 and 3 are looked up by view id here; slots 0 and 1 are the root and close
        // button, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.tv_claim_bonus, 2);
        sViewsWithIds.put(com.talvaro.R.id.tv_claim_added, 3);
    }
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll narrows it to
     * 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private ActionTextView claimAddedView;
    @NonNull
    public final ActionTextView claimBonusView;
    public ClaimBonusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 4 is the slot count; the indexes cast below must match this table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);

        this.closeButton = (ImageView) bindings[1];
        // Clearing the binding tag leaves the view's tag free once mapping is done.
        this.closeButton.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.claimAddedView = (ActionTextView) bindings[3];
        this.claimBonusView = (ActionTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and it is the one executeBindings tests.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so callers always see success.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are bound, so a change never requests a rebind.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll that runs after the copy sets
        // the flag again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.closeButton.setImageDrawable(getDrawableFromResource(closeButton, com.talvaro.R.drawable.ic_cancel));
        }
    }

}
