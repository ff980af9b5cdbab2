package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvaro.data.model.responses.EarnRewardGridResponse;
import com.talvaro.ui.profile.edit.EditProfileViewModel;

/**
 * Binding for the profile editor (activity_edit_profile) and its EditProfileViewModel (variable
 * 11). The view model's earnGrids fill the list's EarnRewardAdapter and its isLoading shows the
 * spinner; the clicks go to the navigator: back, the picture (changePhoto), the e-mail row
 * (chooseEmailAccount) and the city row (askLocationPermission). Dirty bits: 0x1 earnGrids, 0x2
 * isLoading, 0x4 view model, 0x8 full rebind.
 */
public final class EditProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView backArrow;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    private final ImageView cameraIcon;
    @NonNull
    public final EditText nameInput;
    @NonNull
    private final LinearLayout emailLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView genderText;
    @NonNull
    private final LinearLayout cityLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final RecyclerView earnGridList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ProgressBar loadingView;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener pictureClickListener;
    private final View.OnClickListener emailClickListener;
    private final View.OnClickListener cityClickListener;
    @Nullable
    private EditProfileViewModel viewModel;
    private long dirtyFlags = -1L;

    public EditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backArrow = (ImageView) bindings[1];
        this.backArrow.setTag(null);
        this.profileImage = (ImageView) bindings[2];
        this.profileImage.setTag(null);
        this.cameraIcon = (ImageView) bindings[3];
        this.cameraIcon.setTag(null);
        this.nameInput = (EditText) bindings[4];
        this.nameInput.setTag(null);
        this.emailLayout = (LinearLayout) bindings[5];
        this.emailLayout.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.ageText = (TextView) bindings[7];
        this.ageText.setTag(null);
        this.genderText = (TextView) bindings[8];
        this.genderText.setTag(null);
        this.cityLayout = (LinearLayout) bindings[9];
        this.cityLayout.setTag(null);
        this.cityText = (TextView) bindings[10];
        this.cityText.setTag(null);
        this.contentView = (LinearLayout) bindings[11];
        this.contentView.setTag(null);
        this.earnGridList = (RecyclerView) bindings[12];
        this.earnGridList.setTag(null);
        this.progressBar = (ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.loadingView = (ProgressBar) bindings[14];
        this.loadingView.setTag(null);
        setRootTag(root);
        this.backClickListener = new OnClickListener(this, 1);
        this.pictureClickListener = new OnClickListener(this, 2);
        this.emailClickListener = new OnClickListener(this, 3);
        this.cityClickListener = new OnClickListener(this, 4);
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
        if (variableId != 11) {
            return false;
        }
        this.viewModel = (EditProfileViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        EditProfileViewModel viewModel = this.viewModel;
        ObservableList<EarnRewardGridResponse.EarnGrid> grids = null;
        ObservableBoolean loading = null;
        if ((flags & 0xdL) != 0) {
            if (viewModel != null) {
                grids = viewModel.earnGrids;
            }
            updateRegistration(0, grids);
            try {
                // The list's adapter is set by the activity; without one the change waits for the
                // next one.
                EarnRewardAdapter adapter = (EarnRewardAdapter) earnGridList.getAdapter();
                if (adapter != null && grids != null) {
                    adapter.grids.clear();
                    adapter.grids.addAll(grids);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
        if ((flags & 0xeL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getIsLoading();
            }
            updateRegistration(1, loading);
            loadingView.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x8L) != 0) {
            backArrow.setOnClickListener(backClickListener);
            profileImage.setOnClickListener(pictureClickListener);
            cameraIcon.setOnClickListener(pictureClickListener);
            emailLayout.setOnClickListener(emailClickListener);
            cityLayout.setOnClickListener(cityClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        EditProfileViewModel viewModel = this.viewModel;
        if (viewModel == null || viewModel.getNavigator() == null) {
            return;
        }
        try {
            switch (sourceId) {
                case 1:
                    viewModel.getNavigator().onBackPressed();
                    break;
                case 2:
                    viewModel.getNavigator().changePhoto();
                    break;
                case 3:
                    viewModel.getNavigator().chooseEmailAccount();
                    break;
                case 4:
                    viewModel.getNavigator().askLocationPermission();
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
        }
    }
}
