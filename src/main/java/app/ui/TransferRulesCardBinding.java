package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.talvaro.R;
import com.talvaro.ui.transactions.withdrawmoney.rules.TransferRulesCardViewModel;

/**
 * Binding of activity_transfer_rules_card: the card with the limits list; its close icon goes to
 * the navigator's onFinish.
 */
public final class TransferRulesCardBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView rulesList;
    @NonNull
    private final ImageView ivCancel;
    @Nullable
    private TransferRulesCardViewModel viewModel;
    private final View.OnClickListener closeClick;
    private long mDirtyFlags = -1;

    public TransferRulesCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.ivCancel = (ImageView) bindings[2];
        this.ivCancel.setTag(null);
        this.rulesList = (RecyclerView) bindings[3];
        this.rulesList.setTag(null);
        setRootTag(root);
        closeClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 34) {
            return false;
        }
        this.viewModel = (TransferRulesCardViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            ivCancel.setOnClickListener(closeClick);
            ivCancel.setImageDrawable(getDrawableFromResource(ivCancel, R.drawable.ic_cancel));
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        TransferRulesCardViewModel model = viewModel;
        if (model != null) {
            try {
                model.getNavigator().onFinish();
            } catch (Throwable ignored) {
            }
        }
    }
}
