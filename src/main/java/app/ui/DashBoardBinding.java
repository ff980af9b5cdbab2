/*
 * Binds the dashboard layout: a root FrameLayout, a background image, a ViewPager, a bottom line
 * view and a BottomNavigationView, found by slot index. Only the pager, line and navigation are
 * looked up by id. setVariable stores a DashBoardViewModel under variable id 8. invalidateAll sets
 * dirty bit 0x2, and executeBindings takes and clears the bits under the lock, then loads the app
 * background drawable when that bit is set. Callers must call setVariable themselves; the
 * constructor only maps views and schedules the first rebind.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvaro.ui.dashboard.DashBoardViewModel;

public final class DashBoardBinding extends ViewDataBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id; slot 0 is the root and slot 1 the background image,
        // both mapped from their binding tags.
        sViewsWithIds.put(com.talvaro.R.id.viewPager, 2);
        sViewsWithIds.put(com.talvaro.R.id.view_bottom_line, 3);
        sViewsWithIds.put(com.talvaro.R.id.navigation, 4);
    }
    /**
     * -1 counts as pending until invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ImageView backgroundImage;
    @NonNull
    public final BottomNavigationView navigationView;
    @Nullable
    private DashBoardViewModel dashBoardViewModel;
    @NonNull
    private View viewBottomLine;
    @NonNull
    public final ViewPager viewPager;
    public DashBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 5 slots; each cast below reads the slot its view was mapped to.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        // Tags of the root and background image are cleared after mapping so the views can use
        // their tags freely.
        this.rootFrame.setTag(null);

        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.navigationView = (BottomNavigationView) bindings[4];
        this.viewBottomLine = (View) bindings[3];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit executeBindings checks for the background drawable.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 8 is accepted; any other id leaves the field unchanged and returns false so the
        // caller knows it was not handled.
        if (8 == variableId) {
            this.dashBoardViewModel = (DashBoardViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields, so changes never trigger a rebind.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so that a flag set concurrently after the copy
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backgroundImage.setImageDrawable(getDrawableFromResource(backgroundImage, com.talvaro.R.drawable.app_background));
        }
    }
}
