/*
 * Binds one winner row: it writes the winner's display text to tvDisplayText and the total cash,
 * prefixed with the rupee sign, to tvAmount. ivUserPic and viewLine are exposed for callers. In
 * mDirtyFlags, bit 0x1 means a new winner and 0x2 a full refresh; executeBindings rewrites both
 * texts when either bit is set.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class YesterdayWinnerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the picture and the line are listed here. The two text views at slots 1 and 2 are
        // found by mapBindings from the layout and are the only views this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.iv_user_yesterday_pic, 3);
        sViewsWithIds.put(com.talvaro.R.id.view_line_yesterday, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivUserPic;
    @NonNull
    private TextView tvDisplayText;
    @NonNull
    private TextView tvAmount;
    @NonNull
    public final View viewLine;
    // variables
    @Nullable
    private com.talvaro.data.model.responses.WinnersResponse.Winner winner;

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public YesterdayWinnerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root 0, tvDisplayText 1, tvAmount 2, ivUserPic 3, viewLine 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivUserPic = (android.widget.ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[2];
        tvAmount.setTag(null);
        this.tvDisplayText = (TextView) bindings[1];
        tvDisplayText.setTag(null);
        this.viewLine = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit; it falls inside the 0x3 mask, so the first pass writes
            // both texts even before any winner is set.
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
        // Id 38 is routed through setWinner so a rebind is scheduled; any other id returns false.
        if (38 == variableId) {
            setWinner((com.talvaro.data.model.responses.WinnersResponse.Winner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then gives tvDisplayText null and tvAmount the rupee sign
     * followed by the text null.
     */
    public void setWinner(@Nullable com.talvaro.data.model.responses.WinnersResponse.Winner winner) {
        this.winner = winner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvaro.data.model.responses.WinnersResponse.Winner winner = this.winner;
        java.lang.String winnerTotalCash = null;
        java.lang.String winnerDisplayText = null;
        java.lang.String winnerTotalCashJavaLangObjectDot = null;

        // 0x3 matches a new winner (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // Both strings stay null for a null winner. The concatenation below turns a null
                // total into the text null; for example, a totalCash of "250" shows as ₹250.
                if (winner != null) {
                    // read winner.totalCash
                    winnerTotalCash = winner.totalCash;
                    // read winner.displayText
                    winnerDisplayText = winner.displayText;
                }


                // read ("₹" + winner.totalCash)
                winnerTotalCashJavaLangObjectDot = ("₹") + (winnerTotalCash);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, winnerTotalCashJavaLangObjectDot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayText, winnerDisplayText);
        }
    }

    /**
     * Inflates yesterday_winner_view_holder unattached, with the default binding component; the
     * caller adds the returned root itself.
     */
    @NonNull
    public static YesterdayWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (YesterdayWinnerBinding)android.databinding.DataBindingUtil
            .<YesterdayWinnerBinding>inflate(inflater, com.talvaro.R.layout.yesterday_winner_view_holder, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }



    /* flag mapping
        flag 0 (0x1L): winner
        flag 1 (0x2L): null
    flag mapping end*/
}
