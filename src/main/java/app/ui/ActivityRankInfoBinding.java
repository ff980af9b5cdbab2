package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.ui.rank_info.RankViewModel;

/**
 * Binding of activity_rank_info to a RankViewModel (variable 22): its two texts, and the cancel
 * icon, which tells the FinishListener navigator to finish. Dirty bits: 0x1 firstText, 0x2
 * secondText, 0x4 the view model, 0x8 full rebind.
 */
public final class ActivityRankInfoBinding extends ViewDataBinding implements View.OnClickListener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.talvaro.R.id.iv_cancel, 4);
    }

    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @Nullable
    private RankViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityRankInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.contentView = (LinearLayout) bindings[1];
        this.contentView.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.ivCancel = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 22) {
            return false;
        }
        this.viewModel = (RankViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        RankViewModel viewModel = this.viewModel;
        if ((dirty & 0xDL) != 0) {
            ObservableField<String> first = viewModel != null ? viewModel.firstText : null;
            updateRegistration(0, first);
            TextViewBindingAdapter.setText(firstText, first != null ? first.get() : null);
        }
        if ((dirty & 0xEL) != 0) {
            ObservableField<String> second = viewModel != null ? viewModel.secondText : null;
            updateRegistration(1, second);
            TextViewBindingAdapter.setText(secondText, second != null ? second.get() : null);
        }
        if ((dirty & 0x8L) != 0) {
            ivCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        RankViewModel viewModel = this.viewModel;
        if (viewModel != null && viewModel.getNavigator() != null) {
            viewModel.getNavigator().onFinish();
        }
    }
}
