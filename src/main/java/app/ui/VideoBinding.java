package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.talvaro.R;
import com.talvaro.ui.login.tutorial.TutorialViewModel;

/**
 * Binding for the tutorial page (fragment_tutorial) in the shape of a generated one. Dirty bits: 1
 * buttonEnabled (the mute flag), 2 progressVisible, 4 the view model, 8 full rebind. Clicks: 1
 * mute, 2 replay, 3 Join.
 */
public final class VideoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tutorial_video, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView muteButton;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final Button joinButton;
    @NonNull
    public final TextView policyText;
    @NonNull
    private final ImageView replayButton;
    @NonNull
    public final VideoView videoView;
    /**
     * Loads the video again once it has played through.
     */
    @NonNull
    public final VideoLoader loader;
    private final View.OnClickListener muteClick;
    private final View.OnClickListener replayClick;
    private final View.OnClickListener joinClick;
    @Nullable
    private TutorialViewModel viewModel;
    private long dirtyFlags = -1L;

    public VideoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 2);
        Object[] bindings = mapBindings(component, root, 7, null, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.muteButton = (ImageView) bindings[1];
        this.muteButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.joinButton = (Button) bindings[3];
        this.joinButton.setTag(null);
        this.policyText = (TextView) bindings[4];
        this.policyText.setTag(null);
        this.replayButton = (ImageView) bindings[5];
        this.replayButton.setTag(null);
        this.videoView = (VideoView) bindings[6];
        this.loader = new VideoLoader(videoView);
        setRootTag(root);
        this.muteClick = new OnClickListener(this, 1);
        this.replayClick = new OnClickListener(this, 2);
        this.joinClick = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
        // 34 is the view model's variable id.
        if (variableId != 34) {
            return false;
        }
        this.viewModel = (TutorialViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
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
        TutorialViewModel model = this.viewModel;
        if ((dirty & 0xdL) != 0) {
            ObservableBoolean muted = model != null ? model.buttonEnabled : null;
            updateRegistration(0, muted);
            muteButton.setSelected(muted != null && muted.get());
        }
        if ((dirty & 0xeL) != 0) {
            ObservableBoolean progress = model != null ? model.progressVisible : null;
            updateRegistration(1, progress);
            progressBar.setVisibility(progress != null && progress.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0xcL) != 0) {
            SpannableString terms = model != null ? model.getTermsText() : null;
            policyText.setText(terms);
        }
        if ((dirty & 8L) != 0) {
            muteButton.setOnClickListener(muteClick);
            replayButton.setOnClickListener(replayClick);
            joinButton.setOnClickListener(joinClick);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        TutorialViewModel model = this.viewModel;
        if (model == null || model.getNavigator() == null) {
            return;
        }
        BlockPackageCallback navigator = model.getNavigator();
        switch (sourceId) {
            case 1:
                navigator.onRequestStarted();
                break;
            case 2:
                navigator.onCancelled();
                break;
            case 3:
                navigator.onJoinClicked();
                break;
            default:
                break;
        }
    }
}
