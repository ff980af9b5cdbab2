/*
 * Data-binding class for one rank row: it inflates a layout, collects its nine views, and writes a
 * rank's won, score and rank values into three text views. A long of dirty bits records what
 * changed. invalidateAll sets bit 4 for the first bind and setRank sets bit 2. executeBindings
 * then clears the bits under the lock and redraws only what they cover.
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

import com.talvaro.data.model.responses.ScoreRankResponse;
import com.talvaro.ui.scorerank.GSRViewModel;

public final class GameRankMeBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding-array indices for views reached by id; the static block gives them
     * indices 5 to 8.
     */
    @Nullable
    private static final SparseIntArray sIdMap;
    /**
     * Bit 4 requests the initial bind, bit 2 a new rank, and zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView ivWinner;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivStar;
    @NonNull
    private ClickableTextView tvWon;
    @NonNull
    private TextView tvScore;
    @NonNull
    private TextView tvRank;
    @NonNull
    private TextView tvWinner;
    @NonNull
    private TextView tvYouWin;
    @Nullable
    private GSRViewModel viewModel;
    @NonNull
    private FrameLayout viewRankBg;
    @Nullable
    private ScoreRankResponse.Rank rank;

    @NonNull
    public static GameRankMeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToParent is false, so the caller adds the root view to viewGroup itself.
        return (GameRankMeBinding) DataBindingUtil.inflate(layoutInflater, com.talvaro.R.layout.item_game_rank_me, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(com.talvaro.R.id.view_rank_bg, 5);
        sIdMap.put(com.talvaro.R.id.tv_you_win, 6);
        sIdMap.put(com.talvaro.R.id.iv_winner, 7);
        sIdMap.put(com.talvaro.R.id.tv_winner, 8);
    }

    public GameRankMeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 0);
        // The value -1 marks everything dirty until invalidateAll, at the end of the constructor,
        // narrows it to bit 4.
        this.dirtyFlags = -1;
        // Collects the 9 views into an array indexed by binding index: views listed in sIdMap land
        // at 5 to 8, and the rest at 0 to 4.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 9, null, sIdMap);
        this.ivWinner = (ImageView) mapBindings[7];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Each view captured at indices 0 to 4 has its tag cleared.
        this.rootLayout.setTag(null);
        this.ivStar = (ImageView) mapBindings[4];
        this.ivStar.setTag(null);
        this.tvWon = (ClickableTextView) mapBindings[3];
        this.tvWon.setTag(null);
        this.tvScore = (TextView) mapBindings[2];
        this.tvScore.setTag(null);
        this.tvRank = (TextView) mapBindings[1];
        this.tvRank.setTag(null);
        this.tvWinner = (TextView) mapBindings[8];
        this.tvYouWin = (TextView) mapBindings[6];
        this.viewRankBg = (FrameLayout) mapBindings[5];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending rank bit is replaced by bit 4. The rank
            // texts are still refreshed, because executeBindings tests mask 6, which covers bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 15 only stores the view model and sets no dirty bit. Id 21 goes through setRank, and
        // any other id returns false.
        if (15 == variableId) {
            this.viewModel = (GSRViewModel) variable;
        } else if (21 == variableId) {
            setRank((ScoreRankResponse.Rank) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setRank(@Nullable ScoreRankResponse.Rank rank) {
        // The field is written before the bit is set, so a bind started by requestRebind reads the
        // new rank.
        this.rank = rank;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String won;
        String score;
        String rankText = null;
        // The flags are copied and cleared under the lock, so a change made during the bind sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScoreRankResponse.Rank rank = this.rank;
        // Bit 2 or 4 triggers reading the rank. With a null rank, won stays null, while
        // String.valueOf turns the null score and rank into the text "null".
        if ((dirty & 6) != 0) {
            Integer scoreValue;
            Object rankValue;
            if (rank != null) {
                won = rank.won;
                scoreValue = rank.score;
                rankValue = rank.rank;
            } else {
                won = null;
                scoreValue = null;
                rankValue = null;
            }
            score = String.valueOf(scoreValue);
            rankText = String.valueOf(rankValue);
        } else {
            won = null;
            score = null;
        }
        // Only the initial bind sets the star drawable. A later setRank gives dirty 2, and 2 & 4
        // is 0, so the star is not reloaded.
        if ((dirty & 4) != 0) {
            this.ivStar.setImageDrawable(getDrawableFromResource(this.ivStar, com.talvaro.R.drawable.star_sky_blue));
        }
        // This uses the same mask as the read above, so the three texts are written only after
        // won, score and rankText were computed.
        if ((dirty & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvWon, won);
            TextViewBindingAdapter.setText(this.tvScore, score);
            TextViewBindingAdapter.setText(this.tvRank, rankText);
        }
    }
}
