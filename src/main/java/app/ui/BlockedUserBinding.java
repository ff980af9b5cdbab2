package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.blocked_user.BlockedUserViewModel;

/**
 * Binding of activity_blocked_user: the blocked mobile number (the view model's userName), the
 * contact-support link and the restart button, whose clicks go to the Lifecycle navigator.
 */
public final class BlockedUserBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_contact_support, 1);
    }

    @NonNull
    public final TextView tvContactSupport;
    @NonNull
    private final TextView tvUserName;
    @NonNull
    private final Button btnRestart;
    @Nullable
    private BlockedUserViewModel viewModel;
    private final View.OnClickListener supportClick;
    private final View.OnClickListener restartClick;
    /**
     * 1 userName changed, 2 new view model, 4 first bind.
     */
    private long mDirtyFlags = -1;

    public BlockedUserBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvContactSupport = (TextView) bindings[1];
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.btnRestart = (Button) bindings[3];
        this.btnRestart.setTag(null);
        setRootTag(root);
        supportClick = new OnClickListener(this, 1);
        restartClick = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        if (variableId != 3) {
            return false;
        }
        this.viewModel = (BlockedUserViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<String> userName = viewModel != null ? viewModel.userName : null;
            updateRegistration(0, userName);
            TextViewBindingAdapter.setText(tvUserName, userName != null ? userName.get() : null);
        }
        if ((dirtyFlags & 4L) != 0) {
            tvContactSupport.setOnClickListener(supportClick);
            btnRestart.setOnClickListener(restartClick);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        BlockedUserViewModel model = viewModel;
        if (model == null) {
            return;
        }
        try {
            if (sourceId == 1) {
                model.getNavigator().contactSupport();
            } else {
                model.getNavigator().restartApp();
            }
        } catch (Throwable ignored) {
        }
    }
}
