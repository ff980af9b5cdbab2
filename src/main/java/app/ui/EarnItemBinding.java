/*
 * Binds one reward grid entry to an item layout. setGrid stores the entry and marks it dirty, and
 * executeBindings later copies its text and claim state onto the views. dirtyFlags is shared
 * between the two under a lock: bit 1 means the entry changed and bit 2 means a full rebind, and
 * either one makes executeBindings update the title and both buttons. The claimed value picks the
 * button: 1 shows claimButton, 2 shows otherButton, and any other value hides both.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.EarnRewardGridResponse;

public final class EarnItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private Button claimButton;
    @NonNull
    public final ActionTextView rewardView;
    @Nullable
    private EarnRewardGridResponse.EarnGrid grid;
    @NonNull
    public final Button otherButton;
    @NonNull
    private LinearLayout buttonLayout;
    @NonNull
    private TextView getLabel;
    @NonNull
    private RelativeLayout rootLayout;
    @NonNull
    private TextView titleLabel;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvGet, 4);
        sViewsWithIds.put(R.id.tvReward, 5);
        sViewsWithIds.put(R.id.ll_button, 6);
    }

    public EarnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover indices 0 to 6; the casts below must match the view types the layout
        // holds at those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 7, (android.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds);
        this.claimButton = (Button)bindings[3];
        this.claimButton.setTag((Object)null);
        this.otherButton = (Button)bindings[2];
        this.otherButton.setTag((Object)null);
        this.buttonLayout = (LinearLayout)bindings[6];
        this.getLabel = (TextView)bindings[4];
        this.rewardView = (ActionTextView)bindings[5];
        this.titleLabel = (TextView)bindings[1];
        this.titleLabel.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 runs the same
            // bindings, so nothing is lost.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valueSet = true;
        switch(variableId) {
            // Id 9 is the grid; any other id leaves the binding unchanged and returns false.
            case 9:
                this.setGrid((EarnRewardGridResponse.EarnGrid)variable);
                break;
            default:
                valueSet = false;
        }

        return valueSet;
    }

    @NonNull
    public static EarnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (EarnItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_earn, root, false, DataBindingUtil.getDefaultComponent());
    }

    public final void setGrid(@Nullable EarnRewardGridResponse.EarnGrid Grid) {
        this.grid = Grid;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long longFlag;
        // Reads and clears the flags in one locked step, so a setGrid that runs after this
        // snapshot sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this){ longFlag = this.dirtyFlags; this.dirtyFlags = 0L;}

        EarnRewardGridResponse.EarnGrid grid = this.grid;
        String text = null;
        int claimButtonVisibilityppVar = 0;
        int otherButtonVisibilityppVar = 0;

        if ((longFlag & 3L) != 0L) {
            int claimed = 0;
            if (grid != null) {
                text = (String) grid.oText;
                claimed = grid.claimed;
            }
            // A null grid leaves claimed at 0. For example, claimed 2 gives isClaimable false and
            // isClaimed true, so claimButton gets 8 (GONE) and otherButton gets 0 (VISIBLE).
            boolean isClaimable = claimed == 1;
            boolean isClaimed = claimed == 2;
            // Bits 4 to 32 record which branch of each visibility choice applies; they are set
            // only on the local copy and never reach the dirtyFlags field.
            if ((longFlag & 3L) != 0L) {
                if (isClaimable) {
                    longFlag |= 32L;
                } else {
                    longFlag |= 16L;
                }
            }

            if ((longFlag & 3L) != 0L) {
                if (isClaimed) {
                    longFlag |= 8L;
                } else {
                    longFlag |= 4L;
                }
            }

            claimButtonVisibilityppVar = isClaimable ? 0 : 8;
            otherButtonVisibilityppVar = isClaimed ? 0 : 8;
        }

        if ((longFlag & 3L) != 0L) {
            this.claimButton.setVisibility(claimButtonVisibilityppVar);
            this.otherButton.setVisibility(otherButtonVisibilityppVar);
            TextViewBindingAdapter.setText(this.titleLabel, (CharSequence)text);
        }
    }
}
