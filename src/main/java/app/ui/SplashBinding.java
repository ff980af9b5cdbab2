/*
 * Data binding for a splash layout. It mirrors three observable booleans of a SplashViewModel onto
 * view visibility and routes three button clicks to the view model's navigator. Setting the view
 * model, or a change in one of its observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Observables are registered again on each pass, so the listeners follow the current view model's
 * fields. Drawables and click listeners are applied only on a full rebind.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.splash.SplashViewModel;

public final class SplashBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    private final ConstraintLayout constraintRoot;
    @Nullable
    private final View.OnClickListener clickListenerOne;
    @Nullable
    private final View.OnClickListener clickListenerTwo;
    @Nullable
    private final View.OnClickListener clickListenerThree;
    @NonNull
    private final ImageView bgImage;
    @NonNull
    private final ImageView gameChampIcon;
    @NonNull
    private final LinearLayout llPrimaryContainer;
    @NonNull
    private final Button retryButton;
    /**
     * Set only through setVariable. It is read by executeBindings and by the click callbacks.
     */
    @Nullable
    private SplashViewModel viewModel;
    @NonNull
    private RelativeLayout rootLayout;
    @NonNull
    public final ImageView bgIconImage;
    @NonNull
    public final LinearLayout llProgressUpdate;
    @NonNull
    public final LinearLayout llUpdateText;
    @NonNull
    private ProgressBar progressBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    private Button secondaryButton;
    @NonNull
    private TextView tvUpdateText;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observable slots, matching the registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 13-slot array by layout position. Indices 0 to 7 hold the views assigned below,
        // and the views listed in sViewsWithIds land at their mapped indices 8 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[3];
        this.rootLayout.setTag(null);
        this.bgIconImage = (ImageView)bindings[8];
        this.llProgressUpdate = (LinearLayout)bindings[11];
        this.llUpdateText = (LinearLayout)bindings[9];
        this.constraintRoot = (ConstraintLayout)bindings[0];
        this.constraintRoot.setTag(null);
        this.bgImage = (ImageView)bindings[1];
        this.bgImage.setTag(null);
        this.gameChampIcon = (ImageView)bindings[2];
        this.gameChampIcon.setTag(null);
        this.llPrimaryContainer = (LinearLayout)bindings[6];
        this.llPrimaryContainer.setTag(null);
        this.retryButton = (Button)bindings[7];
        this.retryButton.setTag(null);
        this.progressBar = (ProgressBar)bindings[12];
        this.primaryButton = (Button)bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button)bindings[4];
        this.secondaryButton.setTag(null);
        this.tvUpdateText = (TextView)bindings[10];
        setRootTag(root);
        // listeners
        this.clickListenerOne = new OnClickListener(this, 3);
        this.clickListenerTwo = new OnClickListener(this, 2);
        this.clickListenerThree = new OnClickListener(this, 1);
        // Requests the first full rebind, replacing the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 isLoading, 0x2 showError, 0x4 optionalUpdate, 0x8 view
                // model, 0x10 full rebind. Setting only 0x10 still passes every mask, because
                // 0x19, 0x1a and 0x1c all contain it.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setVariable, an observable change or invalidateAll, means
            // a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id accepted. Any other id returns false and leaves the binding
        // untouched.
        if (28 == variableId) {
            this.viewModel = (SplashViewModel) variable;
            synchronized(this) {
                // 0x8 falls inside all three visibility masks, so a new view model refreshes every
                // visibility but not the listeners and drawables, which need 0x10.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isLoading, 1 showError, 2
        // optionalUpdate. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onObservable0Changed(fieldId);
            case 1 :
                return onObservable1Changed(fieldId);
            case 2 :
                return onObservable2Changed(fieldId);
        }
        return false;
    }
    private boolean onObservable0Changed(int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean sends, sets the bit; any
        // other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable1Changed(int fieldId) {
        // Same rule as onObservable0Changed, setting 0x2 for showError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable2Changed(int fieldId) {
        // Same rule again, setting 0x4 for optionalUpdate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingInvisibleVisible = false;
        ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingInvisibleViewGONEViewVISIBLE = 0;
        boolean viewModelShowErrorGet = false;
        int viewModelShowErrorVisibleViewGONE = 0;
        boolean viewModelOptionalUpdateGet = false;
        int viewModelOptionalUpdateVisibleViewGONE = 0;
        ObservableBoolean viewModelShowError = null;
        ObservableBoolean viewModelOptionalUpdate = null;
        // A local copy, so a setVariable on another thread cannot swap the view model partway
        // through this pass.
        SplashViewModel viewModel = this.viewModel;


        // 0x1f covers every bit from 0x1 to 0x10; with none of them set, nothing is read and no
        // view changes.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means isLoading changed, the view model changed or a full rebind is due.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Registering slot 0 on each pass keeps the change listener on whichever
                    // isLoading the current view model holds. A null view model passes null here.
                    updateRegistration(0, viewModelIsLoading);

                    // read viewModel.isLoading.get()
                    viewModelIsLoadingInvisibleVisible = ((viewModelIsLoading != null) ? (viewModelIsLoading.get()) : false);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsLoadingInvisibleVisible) {
                                // These higher bits are set only on the local copy and are never
                                // stored back into mDirtyFlags.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingInvisibleViewGONEViewVISIBLE = ((viewModelIsLoadingInvisibleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    // Slot 1 follows showError in the same way slot 0 follows isLoading.
                    updateRegistration(1, viewModelShowError);


                    if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = ((viewModelShowError != null) ? (viewModelShowError.get()) : false);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelShowErrorGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read viewModel.showError.get() ? View.VISIBLE : View.GONE
                        viewModelShowErrorVisibleViewGONE = ((viewModelShowErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.optionalUpdate
                            viewModelOptionalUpdate = viewModel.optionalUpdate;
                        }
                        // Slot 2 follows optionalUpdate; a null observable again gives false and
                        // therefore GONE.
                        updateRegistration(2, viewModelOptionalUpdate);


                        if ((dirtyFlags & 0x1cL) != 0) {
                            // read viewModel.optionalUpdate.get()
                            viewModelOptionalUpdateGet = ((viewModelOptionalUpdate != null) ? (viewModelOptionalUpdate.get()) : false);
                            if((dirtyFlags & 0x1cL) != 0) {
                                if(viewModelOptionalUpdateGet) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }


                            // read viewModel.optionalUpdate.get() ? View.VISIBLE : View.GONE
                            viewModelOptionalUpdateVisibleViewGONE = ((viewModelOptionalUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                    }
            }
        // rootLayout follows isLoading and is reached through bits 0x1, 0x8 or 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            this.rootLayout.setVisibility(viewModelIsLoadingInvisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Drawables and click listeners do not depend on the view model, so they are set only
            // when 0x10 is present.
            this.bgImage.setImageDrawable(getDrawableFromResource(this.bgImage, R.drawable.app_background));
            this.gameChampIcon.setImageDrawable(getDrawableFromResource(this.gameChampIcon, R.drawable.game_champ_icon));
            this.retryButton.setOnClickListener(this.clickListenerOne);
            this.primaryButton.setOnClickListener(this.clickListenerTwo);
            this.secondaryButton.setOnClickListener(this.clickListenerThree);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // llPrimaryContainer follows showError and is reached through bits 0x2, 0x8 or 0x10.
            this.llPrimaryContainer.setVisibility(viewModelShowErrorVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The primary button follows optionalUpdate, while its container follows
            // showError.
            this.primaryButton.setVisibility(viewModelOptionalUpdateVisibleViewGONE);
        }
    }
    @Override
    public void _internalCallbackOnClick(int sourceId , View callbackArg_0) {


        // sourceId is the number given to each OnClickListener in the constructor. Each case reads
        // the view model once and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                SplashViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    try {
                        // apkUrl is read at click time, so the latest value is used. Any Throwable
                        // from the navigator call is swallowed.
                        viewModel.getNavigator().installApk(viewModel.apkUrl.get());
                    } catch (Throwable t){

                    }
                }
                break;
            }
            case 2: {
                // viewModel
                SplashViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The navigator is cast to PlayerControls. If it is not one, the
                    // ClassCastException is caught and the click does nothing.
                    try {
                        ((PlayerControls) viewModel.getNavigator()).pause();
                    } catch (Throwable t){

                    }
                }
                break;
            }
            case 3: {
                // viewModel
                SplashViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same cast and silent catch as case 2, but calling stop.
                    try {
                        ((PlayerControls) viewModel.getNavigator()).stop();
                    } catch (Throwable t){

                    }
                }
                break;
            }
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds maps the layout ids of views found only by
        // id to their slots in the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_icon, 8);
        sViewsWithIds.put(R.id.ll_update_text, 9);
        sViewsWithIds.put(R.id.tv_update_text, 10);
        sViewsWithIds.put(R.id.ll_progress_update, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
