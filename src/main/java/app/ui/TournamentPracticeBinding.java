/*
 * Binds one tournament row: it shows the tournament's name and prize money in tvName and tvPrize,
 * sets a fixed star icon, and exposes the other views for callers. In mDirtyFlags, bit 0x1 means a
 * new tournament and bit 0x4 a full refresh. The texts are rewritten when either bit is set; the
 * icon only on a full refresh. The view model given with id 19 is stored, but it raises no bit and
 * executeBindings never reads it.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class TournamentPracticeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are views with ids only; slots 1 to 3 (ivStar, tvPrize, tvName) are the
        // views executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvaro.R.id.frl_logo, 4);
        sViewsWithIds.put(com.talvaro.R.id.iv_play_free, 5);
        sViewsWithIds.put(com.talvaro.R.id.ll_play_free_practice, 6);
        sViewsWithIds.put(com.talvaro.R.id.llPlay, 7);
        sViewsWithIds.put(com.talvaro.R.id.tv_free, 8);
        sViewsWithIds.put(com.talvaro.R.id.tv_amt_play, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frlLogo;
    @NonNull
    public final android.widget.ImageView ivPlayFree;
    @NonNull
    public final android.widget.LinearLayout llPlay;
    @NonNull
    public final android.widget.LinearLayout llPlayFreePractice;
    @NonNull
    public final android.widget.TextView tvAmtPlay;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.ImageView ivStar;
    @NonNull
    public final android.widget.TextView tvPrize;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    private LinearLayout rootLayout;
    // variables
    @Nullable
    private com.talvaro.data.model.responses.Tournament tournament;
    @Nullable
    private com.talvaro.ui.dashboard.play_win.PlayWinViewModel viewModel;

    private long mDirtyFlags = -1L;

    public TournamentPracticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0, the three bound views at 1 to 3, and the six id-only views at 4
        // to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frlLogo = (android.widget.FrameLayout) bindings[4];
        this.ivPlayFree = (android.widget.ImageView) bindings[5];
        this.ivStar = (android.widget.ImageView) bindings[1];
        this.ivStar.setTag(null);
        this.llPlay = (android.widget.LinearLayout) bindings[7];
        this.llPlayFreePractice = (android.widget.LinearLayout) bindings[6];
        this.tvAmtPlay = (android.widget.TextView) bindings[9];
        this.tvFree = (android.widget.TextView) bindings[8];
        this.tvPrize = (android.widget.TextView) bindings[2];
        this.tvPrize.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-refresh bit, and it also falls inside the 0x5 mask, so the first pass
            // reads the texts as well as loading the star.
            mDirtyFlags = 4L;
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
        // Id 31 goes through setTournament so a rebind is scheduled; id 19 only stores the view
        // model; other ids return false.
        if (31 == variableId) {
            setTournament((com.talvaro.data.model.responses.Tournament) variable);
        }
        else if (19 == variableId) {
            this.viewModel = (com.talvaro.ui.dashboard.play_win.PlayWinViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Public, so callers can set the row's tournament without the variable id. Null is allowed and
     * passes null to both text views on the next pass.
     */
    public void setTournament(@Nullable com.talvaro.data.model.responses.Tournament tournament) {
        this.tournament = tournament;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
        java.lang.String tournamentName = null;
        // Reading the field once into a local keeps this pass on one tournament even if
        // setTournament is called meanwhile.
        com.talvaro.data.model.responses.Tournament tournament = this.tournament;
        java.lang.String tournamentPrizeMoney = null;
        android.graphics.drawable.Drawable ivStarAndroidDrawableStarPlayFree = null;

        // 0x5 matches a new tournament (0x1) or a full refresh (0x4). For example, flags 0x1 after
        // setTournament reread the texts but skip the star drawable below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (tournament != null) {
                    // read tournament.name
                    tournamentName = tournament.name;
                    // read tournament.prizeMoney
                    tournamentPrizeMoney = tournament.prizeMoney;
                }
        }
        // The star icon depends on no variable, so it is loaded only on a full refresh, normally
        // just the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

                ivStarAndroidDrawableStarPlayFree = getDrawableFromResource(ivStar, com.talvaro.R.drawable.star_play_free);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivStar.setImageDrawable(ivStarAndroidDrawableStarPlayFree);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrize, tournamentPrizeMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tournamentName);
        }
    }

    /**
     * Inflates tournament_practice_view_holder unattached, with the default binding component; the
     * caller adds the returned root to its parent.
     */
    @NonNull
    public static TournamentPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (TournamentPracticeBinding)android.databinding.DataBindingUtil
            .<TournamentPracticeBinding>inflate(inflater, com.talvaro.R.layout.tournament_practice_view_holder, root, false, android.databinding.DataBindingUtil.getDefaultComponent());
    }



    /* flag mapping
        flag 0 (0x1L): tournament
        flag 2 (0x4L): null
    flag mapping end*/
}
