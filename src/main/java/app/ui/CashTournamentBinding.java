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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.Tournament;
import com.talvaro.ui.dashboard.play_win.PlayWinViewModel;

/**
 * Binding of a cash or coin tournament card of the home tab (layout cash_tournament_view_holder).
 * The tournament's name is bound; TournamentAdapter2 sets the other views itself.
 */
public final class CashTournamentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_tournament, 2);
        sViewsWithIds.put(R.id.iv_cash, 3);
        sViewsWithIds.put(R.id.tv_prize, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_entry_fee, 7);
        sViewsWithIds.put(R.id.llPlay, 8);
        sViewsWithIds.put(R.id.btn_join, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.tv_button, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final LinearLayout llTournament;
    @NonNull
    public final ImageView ivCash;
    @NonNull
    public final TextView tvPrize;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvEntryFee;
    @NonNull
    public final LinearLayout llPlay;
    @NonNull
    public final LinearLayout btnJoin;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvButton;
    @Nullable
    public PlayWinViewModel viewModel;
    @Nullable
    private Tournament tournament;
    /**
     * Bit 0x1 marks a new tournament and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public CashTournamentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.llTournament = (LinearLayout) bindings[2];
        this.ivCash = (ImageView) bindings[3];
        this.tvPrize = (TextView) bindings[4];
        this.tvDate = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[6];
        this.tvEntryFee = (TextView) bindings[7];
        this.llPlay = (LinearLayout) bindings[8];
        this.btnJoin = (LinearLayout) bindings[9];
        this.ivPlay = (ImageView) bindings[10];
        this.tvButton = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            setTournament((Tournament) variable);
            return true;
        }
        return false;
    }

    public final void setTournament(@Nullable Tournament tournament) {
        this.tournament = tournament;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, tournament != null ? tournament.name : null);
        }
    }

    @NonNull
    public static CashTournamentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return (CashTournamentBinding) DataBindingUtil.inflate(inflater, R.layout.cash_tournament_view_holder, root, false, DataBindingUtil.getDefaultComponent());
    }
}
