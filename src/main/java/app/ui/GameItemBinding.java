package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;

public final class GameItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding slots 2 and 3; slots 0 and 1 hold the root and selectedLogo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView gameLogo;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView selectedLogo;

    static {
        sViewsWithIds.put(R.id.iv_game_logo, 2);
        sViewsWithIds.put(R.id.tv_game_name, 3);
    }

    public GameItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // 4 is the slot count, covering slots 0 to 3.
        Object[] objArr = mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds);
        this.gameLogo = (ImageView) objArr[2];
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.gameName = (TextView) objArr[3];
        this.selectedLogo = (ImageView) objArr[1];
        this.selectedLogo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it means the selected logo drawable must be set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Claims every variable id but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidation that arrives during
            // binding is kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            this.selectedLogo.setImageDrawable(getDrawableFromResource(this.selectedLogo, R.drawable.selected_item_logo));
        }
    }

    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // viewGroup only supplies layout params, and the root is not attached to it.
        return (GameItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.game_item_viewholder, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
}
