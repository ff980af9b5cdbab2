/*
 * Holds the views of one age row: the root LinearLayout and tvUserAge, which callers fill in
 * directly because this binding has no variables or expressions. setVariable returns true for
 * every id and stores nothing. executeBindings only clears the dirty flag, so a rebind never
 * changes a view.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SelectAgeViewHolderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.tv_user_age, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvUserAge;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SelectAgeViewHolderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and tvUserAge at 1 from sViewsWithIds; only the root has its tag
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserAge = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates select_age_view_holder with the default binding component and attachToParent false.
     * root only supplies layout parameters, and the caller must add the returned view itself.
     */
    @NonNull
    public static SelectAgeViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (SelectAgeViewHolderBinding)android.databinding.DataBindingUtil
            .<SelectAgeViewHolderBinding>inflate(inflater, com.talvaro.R.layout.select_age_view_holder, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }



    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
