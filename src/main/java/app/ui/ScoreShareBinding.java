package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.ui.score_share.ScoreShareViewModel;

/**
 * Binding for activity_score_share: the score card that is captured and shared, and the share
 * buttons, which go to the view model's ShareNavigator. Bits: 1 userName, 2 the view model,
 * 4 full rebind.
 */
public final class ScoreShareBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout captureView;
    @NonNull
    public final ImageView bannerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final TextView nameText;
    @NonNull
    public final ImageView scoreIcon;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final LinearLayout rankTotalView;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView totalRankText;
    @NonNull
    public final ImageView wonIcon;
    @NonNull
    public final TextView wonText;
    @NonNull
    private final View[] buttons = new View[5];
    @Nullable
    private ScoreShareViewModel viewModel;
    private long dirtyFlags = -1L;

    public ScoreShareBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // one observed field: 0 userName
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 18, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.captureView = (LinearLayout) bindings[1];
        this.bannerView = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.nameText = (TextView) bindings[4];
        this.scoreIcon = (ImageView) bindings[5];
        this.scoreText = (TextView) bindings[6];
        this.rankIcon = (ImageView) bindings[7];
        this.rankTotalView = (LinearLayout) bindings[8];
        this.rankText = (TextView) bindings[9];
        this.totalRankText = (TextView) bindings[10];
        this.wonIcon = (ImageView) bindings[11];
        this.wonText = (TextView) bindings[12];
        // 13 to 17: WhatsApp, Facebook, Instagram, more, close
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (View) bindings[13 + i];
        }
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // 34 is the view model's variable id (ScoreShareActivity.getBindingVariable).
        if (34 == variableId) {
            this.viewModel = (ScoreShareViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        if ((dirty & 0x7L) != 0) {
            ObservableField<String> userName = viewModel != null ? viewModel.userName : null;
            updateRegistration(0, userName);
            TextViewBindingAdapter.setText(this.nameText, userName != null ? userName.get() : null);
        }
        if ((dirty & 0x4L) != 0) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setOnClickListener(new OnClickListener(this, i + 1));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ScoreShareViewModel model = this.viewModel;
        ShareNavigator navigator = model != null ? model.getNavigator() : null;
        if (navigator == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                navigator.shareImage();
                break;
            case 2:
                navigator.shareToFacebook();
                break;
            case 3:
                navigator.shareToInstagram();
                break;
            case 4:
                navigator.shareWithChooser();
                break;
            default:
                navigator.closeScreen();
        }
    }
}
