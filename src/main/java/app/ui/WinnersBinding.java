package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.WinnerViewModel;

/**
 * Binding for fragment_winners (the Winners tab). Bits: 1 winners, 2 topWinnerName, 4 the view
 * model, 8 full rebind. The games list fills the games row, and the first game is then clicked
 * for the user, so the today and yesterday pages load its winners.
 */
public final class WinnersBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.winners_pager, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView leftTab;
    @NonNull
    public final TextView rightTab;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout slideView;
    @Nullable
    private final View.OnClickListener slideClickListener;
    @Nullable
    private WinnerViewModel viewModel;
    private long dirtyFlags = -1L;

    public WinnersBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // two observed fields: 0 winners, 1 topWinnerName
        super(component, root, 2);
        Object[] bindings = mapBindings(component, root, 7, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.leftTab = (TextView) bindings[3];
        this.leftTab.setTag(null);
        this.rightTab = (TextView) bindings[4];
        this.rightTab.setTag(null);
        this.viewPager = (ViewPager) bindings[5];
        this.slideView = (LinearLayout) bindings[6];
        this.slideView.setTag(null);
        setRootTag(root);
        this.slideClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 39 is the view model's variable id (WinnersFragment.getBindingVariable).
        if (39 == variableId) {
            this.viewModel = (WinnerViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        WinnerViewModel model = this.viewModel;
        if ((dirty & 0xdL) != 0) {
            ObservableArrayList<GameEntity> winners = model != null ? model.winners : null;
            updateRegistration(0, winners);
            setGames(winners);
        }
        if ((dirty & 0xeL) != 0) {
            ObservableField<String> name = model != null ? model.topWinnerName : null;
            updateRegistration(1, name);
            TextViewBindingAdapter.setText(this.titleText, name != null ? name.get() : null);
        }
        if ((dirty & 0x8L) != 0) {
            this.slideView.setOnClickListener(slideClickListener);
        }
    }

    /**
     * Replaces the games row and clicks its first game once the row is shown.
     */
    private void setGames(ObservableArrayList<GameEntity> games) {
        try {
            WinnerAdapter adapter = (WinnerAdapter) recyclerView.getAdapter();
            if (adapter != null && games != null) {
                adapter.items.clear();
                adapter.items.addAll(games);
                adapter.selectedPosition = 0;
                adapter.notifyDataSetChanged();
                if (!games.isEmpty()) {
                    new Handler().post(new WinnerClickRunnable(adapter, games.get(0)));
                }
            }
        } catch (Exception e) {
            // the games row has no adapter of the expected type
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // the sliding add-money card
        WinnerViewModel model = this.viewModel;
        if (model != null && model.getNavigator() != null) {
            model.getNavigator().onComplete();
        }
    }
}
