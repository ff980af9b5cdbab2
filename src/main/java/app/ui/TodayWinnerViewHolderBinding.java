/*
 * Data binding for a winner list row that shows a winner's cash total and display text. setWinner
 * stores the winner and marks bit 1 dirty, and invalidateAll sets bit 2. executeBindings takes and
 * clears these flags under the lock, then writes both texts when either bit is set. The image view
 * and divider are only exposed as fields and are never bound here.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.data.model.responses.WinnersResponse;

public final class TodayWinnerViewHolderBinding extends ViewDataBinding
{

    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the winner changed and bit 2 means a full rebind; zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView ivTodayPic;
    @Nullable
    private WinnersResponse.Winner winner;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private TextView tvTotalCash;
    @NonNull
    private TextView tvDisplayText;
    @NonNull
    public final View viewLineToday;

    static 
    {
        // Maps the two views without binding expressions to slots 3 and 4 of the array that
        // mapBindings returns.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.talvaro.R.id.iv_today_pic, 3);
        viewIdMap.put(com.talvaro.R.id.view_line_today, 4);
    }

    public TodayWinnerViewHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        // There are five slots: 0 is the root, 1 the display text, 2 the cash total, and 3 and 4
        // come from viewIdMap.
        Object aobj[] = mapBindings(bindingComponent, root, 5, null, viewIdMap);
        ivTodayPic = (ImageView)aobj[3];
        rootLayout = (RelativeLayout)aobj[0];
        // Tags are cleared on bound views once mapBindings has used them to locate the views.
        rootLayout.setTag(null);
        tvTotalCash = (TextView)aobj[2];
        tvTotalCash.setTag(null);
        tvDisplayText = (TextView)aobj[1];
        tvDisplayText.setTag(null);
        viewLineToday = (View)aobj[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Replaces any pending flags with the full-rebind bit before a rebind is requested.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        boolean z = false;
        synchronized (this) {
            if (dirtyFlags != 0L)
                z = true;
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Only variable id 38 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (38 == variableId) {
            setWinner((WinnersResponse.Winner)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setWinner(@Nullable WinnersResponse.Winner winner)
    {
        this.winner = winner;
        synchronized (this) {
            // ORs in the winner bit so a pending full rebind is kept.
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes made during binding
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WinnersResponse.Winner winner = this.winner;
        String displayText = null;
        String totalCash = null;
        // Mask 3 covers both bits; with a null winner both texts stay null apart from the prefix.
        if ((dirtyFlags & 3L) != 0L)
            if (winner != null) {
                totalCash = winner.totalCash;
                displayText = winner.displayText;
            }
        // Prefixes a currency symbol to the cash value.
        totalCash = "\u20B9".concat(String.valueOf(totalCash));
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(tvTotalCash, totalCash);
            TextViewBindingAdapter.setText(tvDisplayText, displayText);
        }
    }



    @NonNull
    public static TodayWinnerViewHolderBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root)
    {
        return (TodayWinnerViewHolderBinding) DataBindingUtil.inflate(inflater, com.talvaro.R.layout.today_winner_view_holder, root, false,
                DataBindingUtil.getDefaultComponent());
    }
}
