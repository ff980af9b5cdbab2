/*
 * Data binding for one row of a score ranking list. The constructor pulls the row's six views out
 * of the inflated layout. Setting a rank raises a dirty bit and schedules a rebind.
 * executeBindings then writes the rank's score, mobile and rank values into three text views as
 * strings. The flags are read and cleared under a lock, so changes made while a rebind is running
 * are picked up by the next pass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.ui.scorerank.GSRViewModel;

public final class ItemGameRankBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ImageView winnerPreView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private TextView scoreText;
    @NonNull
    private TextView mobileText;
    @NonNull
    private TextView rankText;
    @NonNull
    private FrameLayout preRankBg;
    @Nullable
    private GSRViewModel viewModel;
    @Nullable
    private ScoreRankResponse.Rank rank;
    /**
     * Bit 0x2 marks a new rank and bit 0x4 marks a full invalidation. The constructor's call to
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemGameRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for six slots, so index 5 is the highest that can be read below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
                root,
                6,
                null,
                viewIdMap);
        this.winnerPreView = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the binding tags once the views are resolved keeps layout tags out of the
        // views.
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[2];
        this.scoreText.setTag(null);
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.preRankBg = (FrameLayout) bindings[4];
        // Attaches this binding to the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. The 0x6 mask in executeBindings still matches it,
            // so all three texts are rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0L;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 only stores the view model and raises no dirty bit, so it schedules no rebind on
        // its own. Id 21 goes through setRank. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (15 == variableId) {
            this.viewModel = (GSRViewModel) variable;
        } else if (21 == variableId) {
            setRank((ScoreRankResponse.Rank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setRank(@Nullable ScoreRankResponse.Rank rank) {
        this.rank = rank;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        // The dirty bit is set before the rebind is requested, so the scheduled executeBindings
        // sees it.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed as one step. A setRank that arrives during the run sets
        // a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer rankScore = null;
        java.lang.String mobile = null;
        Object rankValue = null;
        String scoreString = null;
        String mobileString = null;
        String rankString = null;

        com.talvaro.data.model.responses.ScoreRankResponse.Rank rank = this.rank;

        if ((dirtyFlags & 0x6L) != 0) {
            if (rank != null) {
                // read rank.score
                rankScore = rank.score;
                // read rank.mobile
                mobile = rank.mobile;
                // read rank.rank
                rankValue = rank.rank;
            }
            // String.valueOf turns null into the text "null". For example, a rank with score 120
            // and no mobile shows "120" and "null", and a null rank shows "null" in all three
            // views.
            scoreString = String.valueOf(rankScore);
            mobileString = String.valueOf(mobile);
            rankString = String.valueOf(rankValue);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            TextViewBindingAdapter.setText(this.mobileText, mobileString);
            TextViewBindingAdapter.setText(this.rankText, rankString);
        }
    }

    @NonNull
    public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToParent is false, so the caller, for example a list adapter, is the one that adds
        // the row to its parent.
        return (ItemGameRankBinding) DataBindingUtil.inflate(inflater, R.layout.item_game_rank, root, false, DataBindingUtil.getDefaultComponent());
    }

    static {
        viewIdMap.put(R.id.view_pre_rank_bg, 4);
        viewIdMap.put(R.id.iv_winner_pre, 5);
    }
}
