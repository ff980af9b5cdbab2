/*
 * Data binding for a KYC status layout: the constructor looks up fifteen views, creates four click
 * listeners and queues a full bind. executeBindings sets drawables and click listeners only when
 * the full-rebind bit (2) is dirty, which invalidateAll sets. Clicks on the cancel icon, photo
 * layout, submit and save come back through _internalCallbackOnClick by source id, which calls the
 * view model's navigator. The view model is read at click time, so a click with no model set does
 * nothing. dirtyFlags is read and written only inside synchronized(this).
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.transactions.kyc_verifications.KycVerificationsStatusViewModel;

public final class KycVerificationsStatusBindingImpl
        extends ViewDataBinding
        implements OnClickListener.Listener {

    /**
     * Maps layout ids of views without binding tags to their slots (8 to 14) in the array
     * mapBindings returns; slots 0 to 7 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 8);
        sViewsWithIds.put(R.id.tv_msg, 9);
        sViewsWithIds.put(R.id.etAadharText, 10);
        sViewsWithIds.put(R.id.etAadhar, 11);
        sViewsWithIds.put(R.id.tv_photo_aadhar, 12);
        sViewsWithIds.put(R.id.ll_aadhar, 13);
        sViewsWithIds.put(R.id.ll_aadhar_uploaded, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private KycVerificationsStatusViewModel viewModel;
    @Nullable
    private final View.OnClickListener onLayoutClick;
    @Nullable
    private final View.OnClickListener onSaveClick;
    @Nullable
    private final View.OnClickListener onSubmitClick;
    @Nullable
    private final View.OnClickListener onCancelPhotoClick;

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; it starts at -1 (all bits) until the
     * constructor's invalidateAll sets it to 2, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout llPhotoAadhar;
    @NonNull
    private ImageView ivAadharDummy;
    @NonNull
    private ImageView ivCamera;
    @NonNull
    private ImageView ivCancel;
    @NonNull
    private TextView tvHeader;
    @NonNull
    private TextView tvMsg;
    @NonNull
    private TextView tvPhotoAadhar;
    @NonNull
    private TextView tvSubmit;
    @NonNull
    private TextInputLayout tilAadhar;
    @NonNull
    public final LinearLayout llAadhar;
    @NonNull
    public final NoAutofillTextInputEditText etAadhar;
    @NonNull
    public final ConstraintLayout llAadharUploaded;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ImageView ivAadharBack;

    public KycVerificationsStatusBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                             @NonNull View View) {
        // No observable local fields are registered, so onFieldChange never has a change to react
        // to.
        super(bindingComponent, View, 0);

        // Tagged views fill slots 0 to 7 and have their tag cleared below; views found through
        // sViewsWithIds fill slots 8 to 14 and keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, View, 15, null, sViewsWithIds);

        // initialize fields
        // views
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        this.etAadhar = (NoAutofillTextInputEditText) bindings[11];
        this.tilAadhar = (TextInputLayout) bindings[10];
        this.ivAadharDummy = (ImageView) bindings[2];
        this.ivAadharDummy.setTag(null);
        this.ivAadharBack = (ImageView) bindings[5];
        this.ivAadharBack.setTag(null);
        this.ivCamera = (ImageView) bindings[4];
        this.ivCamera.setTag(null);
        this.ivCancel = (ImageView) bindings[1];
        this.ivCancel.setTag(null);
        this.llAadhar = (LinearLayout) bindings[13];
        this.llAadharUploaded = (ConstraintLayout) bindings[14];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llPhotoAadhar = (LinearLayout) bindings[3];
        this.llPhotoAadhar.setTag(null);
        this.tvHeader = (TextView) bindings[8];
        this.tvMsg = (TextView) bindings[9];
        this.tvSave = (TextView) bindings[7];
        this.tvSave.setTag(null);
        this.tvPhotoAadhar = (TextView) bindings[12];
        // root view
        setRootTag(View);

        // Each listener carries a source id from 1 to 4 that _internalCallbackOnClick switches on;
        // executeBindings attaches them to the cancel icon (1), photo layout (2), submit (3) and
        // save (4).
        onLayoutClick = new OnClickListener(this, 2);
        onSaveClick = new OnClickListener(this, 4);
        onSubmitClick = new OnClickListener(this, 3);
        onCancelPhotoClick = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, since the full bind under bit 2 is the only work
            // executeBindings does.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 34 is the variable id this binding uses for the view model; any other id is reported as
        // not set.
        if (34 == variableId) {
            setViewModel((KycVerificationsStatusViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(@Nullable KycVerificationsStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is marked, but executeBindings acts only on bit 2, so a new model updates no
            // view; the click handlers use it the next time they run.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagSet;

        // Taking and clearing the flags in one locked step means bits set while the bind runs stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlagSet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Drawables and listeners are set only on a full invalidation, never on a view model
        // change alone.
        if ((dirtyFlagSet & 2L) != 0L) {
            this.tvSubmit.setOnClickListener(onSubmitClick);
            this.ivAadharDummy.setImageDrawable(getDrawableFromResource(this.ivAadharDummy, R.drawable.dummy_aadhar));
            this.ivAadharBack.setImageDrawable(getDrawableFromResource(this.ivAadharBack, R.drawable.dummy_aadhar));
            this.ivCamera.setImageDrawable(getDrawableFromResource(this.ivCamera, R.drawable.ic_camera));
            this.ivCancel.setOnClickListener(onCancelPhotoClick);
            this.ivCancel.setImageDrawable(getDrawableFromResource(this.ivCancel, R.drawable.ic_cancel));
            this.llPhotoAadhar.setOnClickListener(onLayoutClick);
            this.tvSave.setOnClickListener(onSaveClick);
        }

    }


    /**
     * sourceId is the id given to each OnClickListener in the constructor; ids outside 1 to 4 do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View View) {
        KycVerificationsStatusViewModel viewModelRegistry;
        switch (sourceId) {
            case 2: {
                viewModelRegistry = viewModel;

                boolean canNavigate = viewModelRegistry != null;
                if (canNavigate) {
                    // The navigator is cast to ScreenNavigator; a ClassCastException or any error
                    // thrown by the call is caught and dropped, so the click has no effect.
                    try {
                        ((ScreenNavigator) viewModelRegistry.getNavigator()).onDismiss();
                    } catch (Throwable throwableError) {
                    }
                }
                break;
            }
            // Cancel icon: asks the navigator to refresh.
            case 1: {
                viewModelRegistry = viewModel;

                boolean canNavigate = viewModelRegistry != null;
                if (canNavigate) {
                    try {
                        ((ScreenNavigator) viewModelRegistry.getNavigator()).onRefresh();
                    } catch (Throwable throwableError) {
                    }
                }
                break;
            }
            // Submit (3) calls onDismiss, the same as the photo layout click (2).
            case 3: {
                viewModelRegistry = viewModel;

                boolean canNavigate = viewModelRegistry != null;
                if (canNavigate) {
                    try {
                        ((ScreenNavigator) viewModelRegistry.getNavigator()).onDismiss();
                    } catch (Throwable throwableError) {
                    }
                }
                break;
            }
            // Save: calls onCancel on the navigator.
            case 4: {
                viewModelRegistry = viewModel;

                boolean canNavigate = viewModelRegistry != null;
                if (canNavigate) {
                    try {
                        ((ScreenNavigator) viewModelRegistry.getNavigator()).onCancel();
                    } catch (Throwable throwableError) {
                    }
                }
                break;
            }
            default:
                break;
        }
    }

}
