/*
 * Binds a how-to-play and recent-winner row to data. The constructor locates the views and marks
 * everything dirty. Setters record which inputs changed in a bit mask, and executeBindings later
 * consumes that mask to push drawables and winner text into the views. Only the winner input
 * affects what is displayed; the tournament and view-model variables are just stored.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.data.model.responses.Tournament;
import com.talvaro.data.model.responses.WinnersResponse;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

public final class HtwViewHolderBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout clRecentWinner;

    @NonNull
    public final ImageView ivHowToPlay;

    @NonNull
    public final ImageView ivTopWinnerPic;

    @NonNull
    public final LinearLayout llHowToPlay;

    @Nullable
    private PlayWinViewModel mPlayWinViewModel;

    @Nullable
    private WinnersResponse.Winner mWinner;

    @Nullable
    private Tournament mTournament;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private ImageView mboundView5;

    @NonNull
    private final TextView tvGameName;

    @NonNull
    private final TextView tvMatchName;

    @NonNull
    private TextView tvPrize;

    /**
     * Pending-change bits, read and cleared under the instance lock: 0x4 means the winner changed
     * and 0x8 means a full rebind, and the mask 0xc selects either. The constructor replaces the
     * initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.ll_how_to_play, 6);
        sViewsWithIds.put(com.talvaro.R.id.iv_how_to_play, 7);
        sViewsWithIds.put(com.talvaro.R.id.tv_htw_game_name, 8);
        sViewsWithIds.put(com.talvaro.R.id.cl_recent_winner, 9);
        sViewsWithIds.put(com.talvaro.R.id.iv_top_winner_pic, 10);
    }

    public HtwViewHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings;

        // Asks for 11 slots, one for each index 0 to 10 used below; each cast must match the view
        // at that slot or the constructor throws ClassCastException.
        bindings = HtwViewHolderBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ivHowToPlay = (ImageView) bindings[7];
        this.ivTopWinnerPic = (ImageView) bindings[10];
        this.llHowToPlay = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGameName = (TextView) bindings[3];
        this.tvGameName.setTag(null);
        this.tvMatchName = (TextView) bindings[4];
        this.tvMatchName.setTag(null);
        this.tvPrize = (TextView) bindings[8];
        this.clRecentWinner = (ConstraintLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 8 rather than OR-ing replaces any pending bits; since 8 falls inside
                // the 0xc mask, the next executeBindings refreshes both the drawables and the
                // winner text.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variables 31 and 19 only store the value and set no dirty bit, so they never trigger
            // a rebind; 38 goes through setWinner. Any other id returns false, telling the caller
            // this layout has no such variable.
            if (31 == variableId) {
                this.mTournament = (Tournament) variable;
            }
            else if (19 == variableId) {
                this.mPlayWinViewModel = (PlayWinViewModel) variable;
            }
            else if (38 == variableId) {
                setWinner((WinnersResponse.Winner) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final void setWinner(@Nullable WinnersResponse.Winner winner) {
        this.mWinner = winner;
        synchronized(this) {
            // OR-ing keeps other pending bits: from 0 this gives 0x4, which passes the 0xc text
            // check but not the 0x8 drawable check, so only the two text views are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        java.lang.String joinDisplayText = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running while views
            // are updated sets fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WinnersResponse.Winner winner = mWinner;
        java.lang.String wonCashString;

        if ((dirtyFlags & 0xcL) != 0) {
                java.lang.String totalCash;
                if (winner != null) {
                    totalCash = winner.totalCash;
                    // With a null winner, displayText stays null and a null amount is passed into
                    // the rs_won format string.
                    joinDisplayText = winner.displayText;
                } else {
                    totalCash = null;
                }

                wonCashString = tvMatchName.getResources().getString(com.talvaro.R.string.rs_won, totalCash);
        } else {
                wonCashString = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These drawables never depend on data, so they are set only on a full rebind (bit
            // 0x8), not on every winner change.
            this.mboundView5.setImageDrawable(getDrawableFromResource(mboundView5, com.talvaro.R.drawable.arrow_next));
            this.mboundView1.setImageDrawable(getDrawableFromResource(mboundView1, com.talvaro.R.drawable.music_player_play));
            this.mboundView2.setImageDrawable(getDrawableFromResource(mboundView2, com.talvaro.R.drawable.winner_star));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvGameName, joinDisplayText);
            TextViewBindingAdapter.setText(this.tvMatchName, wonCashString);
        }
    }

    @NonNull
    public static HtwViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (HtwViewHolderBinding) DataBindingUtil.inflate(inflater, com.talvaro.R.layout.htw_view_holder, root, false,
                DataBindingUtil.getDefaultComponent());
    }

 }
