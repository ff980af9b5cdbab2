package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.dashboard.winners.yesterday.YesterdayWinnerViewModel;

/**
 * Binding for fragment_yesterday_winners, laid out as the today page (TodayWinnersBinding) and
 * bound to a YesterdayWinnerViewModel. Bits: 1 noWinners, 2 winners, 4 showError, 8 isLoading,
 * 16 emptyMessage, 32 userAmount, 64 the view model, 128 full rebind.
 */
public final class YesterdayWinnersFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.ll_you, 9);
        sViewsWithIds.put(R.id.iv_user_profile_pic, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView winnersList;
    @NonNull
    private final TextView textAmount;
    @NonNull
    private final LoadingView loadingOverlay;
    @NonNull
    private final TextView textEmpty;
    @NonNull
    private final LinearLayout layoutError;
    @NonNull
    private final ImageView imageError;
    @NonNull
    private final Button buttonRetry;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ImageView userImage;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private YesterdayWinnerViewModel viewModel;
    private long dirtyFlags = -1L;

    public YesterdayWinnersFragmentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // six observed fields, local ids 0 to 5 in the order of the bits above
        super(component, root, 6);
        Object[] bindings = mapBindings(component, root, 12, null, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.winnersList = (RecyclerView) bindings[1];
        this.winnersList.setTag(null);
        this.textAmount = (TextView) bindings[2];
        this.textAmount.setTag(null);
        this.loadingOverlay = (LoadingView) bindings[3];
        this.loadingOverlay.setTag(null);
        this.textEmpty = (TextView) bindings[4];
        this.textEmpty.setTag(null);
        this.layoutError = (LinearLayout) bindings[5];
        this.layoutError.setTag(null);
        this.imageError = (ImageView) bindings[6];
        this.imageError.setTag(null);
        this.buttonRetry = (Button) bindings[7];
        this.buttonRetry.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[8];
        this.userImage = (ImageView) bindings[10];
        setRootTag(root);
        this.retryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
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
        // 34 is the view model's variable id (YesterdayWinnersFragment.getBindingVariable).
        if (34 == variableId) {
            this.viewModel = (YesterdayWinnerViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * True when field bit, the view model or a full rebind is pending; registers the field first.
     */
    private boolean read(long dirty, int localFieldId, Observable field) {
        if ((dirty & (0xc0L | (1L << localFieldId))) == 0) {
            return false;
        }
        updateRegistration(localFieldId, field);
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        YesterdayWinnerViewModel model = this.viewModel;
        ObservableBoolean noWinners = model != null ? model.noWinners : null;
        if (read(dirty, 0, noWinners)) {
            // the empty message shows only while there are no winners
            this.textEmpty.setVisibility(noWinners != null && noWinners.get() ? View.VISIBLE : View.GONE);
        }
        ObservableList<com.talvaro.data.model.responses.WinnersResponse.Winner> winners = model != null ? model.winners : null;
        if ((dirty & 0xc2L) != 0) {
            updateRegistration(1, winners);
            BindingAdapters.setWinners(this.winnersList, winners);
        }
        ObservableBoolean showError = model != null ? model.showError : null;
        if (read(dirty, 2, showError)) {
            // the sad image and retry button show only with the error
            this.layoutError.setVisibility(showError != null && showError.get() ? View.VISIBLE : View.GONE);
        }
        ObservableBoolean isLoading = model != null ? model.getIsLoading() : null;
        if (read(dirty, 3, isLoading)) {
            this.loadingOverlay.setVisibility(isLoading != null && isLoading.get() ? View.VISIBLE : View.GONE);
        }
        ObservableField<String> emptyMessage = model != null ? model.emptyMessage : null;
        if (read(dirty, 4, emptyMessage)) {
            TextViewBindingAdapter.setText(this.textEmpty, emptyMessage != null ? emptyMessage.get() : null);
        }
        ObservableField<Integer> userAmount = model != null ? model.userAmount : null;
        if (read(dirty, 5, userAmount)) {
            TextViewBindingAdapter.setText(this.textAmount, "\u20b9" + (userAmount != null ? userAmount.get() : null));
        }
        if ((dirty & 0x80L) != 0) {
            this.imageError.setImageDrawable(getDrawableFromResource(this.imageError, R.drawable.sad));
            this.buttonRetry.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Retry reloads the winners of the selected game; no game selected does nothing.
        YesterdayWinnerViewModel model = this.viewModel;
        if (model != null && model.selectedGameId != 0) {
            model.loadWinners(model.selectedGameId);
        }
    }
}
