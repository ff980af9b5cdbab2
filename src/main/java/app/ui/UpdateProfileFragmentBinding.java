/*
 * Binds the update-profile layout to an UpdateProfileViewModel using three dirty bits: 0x1 when
 * the loading flag changes, 0x2 when a new view model is set, and 0x4 for a full rebind.
 * executeBindings clears the bits under a lock and attaches click listeners and icons only on a
 * full rebind. It recomputes progress bar and loading layout visibility whenever any of the three
 * bits is set, and registers the loading flag as observed field 0 so later changes return through
 * onFieldChange. Clicks on the four wired views reach _internalCallbackOnClick by id, which calls
 * the view model's navigator.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.dashboard.earn.updateprofile.UpdateProfileViewModel;

public final class UpdateProfileFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener locationClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    public final Button continueButton;
    public final CardView earnRewardCard;
    public final AutofillEditText earnInputLayout;
    @NonNull
    private final ImageView cancelIcon;
    @NonNull
    private final ImageView femaleIcon;
    public final ImageView locationIcon;
    @NonNull
    private final ImageView maleIcon;
    @NonNull
    private final ImageView otherIcon;
    @Nullable
    private UpdateProfileViewModel viewModel;
    /**
     * Starts with all bits set and is overwritten with 0x4 by invalidateAll in the constructor;
     * only bits 0x1, 0x2 and 0x4 are tested. Guarded by this.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final View femaleLine;
    @NonNull
    private final View maleLine;
    @NonNull
    private final LinearLayout femaleLayout;
    @NonNull
    private final LinearLayout maleLayout;
    @NonNull
    private final LinearLayout otherLayout;
    public final LinearLayout emailVerifyLayout;
    public final LinearLayout selectAgeLayout;
    @NonNull
    public final LinearLayout emailLayout;
    public final LinearLayout cityLayout;
    public final LinearLayout taskRewardLayout;
    public final TextView locationOkText;
    @NonNull
    private final Button nextButton;
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    public final RadioButton femaleRadio;
    public final RadioButton maleRadio;
    public final RadioButton otherRadio;
    @NonNull
    private final RelativeLayout topCardLayout;
    public final RelativeLayout genderLayout;
    @NonNull
    private final RelativeLayout loadingLayout;
    public final RecyclerView ageRecyclerView;
    public final TextView ageAboveText;
    public final TextView ageBelowText;
    public final ClickableTextView getValueLayout;
    @NonNull
    private final TextView getValueText;
    public final TextView locationText;
    public final TextView selectedEmailText;
    public final TextView verificationTypeText;

    static {
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.cv_earn_reward, 10);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rl_top_card, 11);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_verification_type, 12);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_update_task_reward, 13);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_get_value, 14);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_earn_reward, 15);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.et_earn_input, 16);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rl_update_gender, 17);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_earn_male, 18);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rbtn_male, 19);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.line_male, 20);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_earn_female, 21);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rbtn_female, 22);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.line_female, 23);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_earn_other, 24);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rbtn_other, 25);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_select_age, 26);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_age_below, 27);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.rv_select_age, 28);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_age_above, 29);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_email_verify_info, 30);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tv_selected_email, 31);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.tvLocation, 32);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.ll_update_city, 33);
        UpdateProfileFragmentBinding.viewIdMap.put(R.id.locationOk, 34);
    }

    public UpdateProfileFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable slot, used for the loading flag in executeBindings.
        super(bindingComponent, root, 1);
        // 35 slots cover indexes 0 to 34; the views below are cast from their slots, and the ten
        // bound views have their tags cleared after mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 35, null, UpdateProfileFragmentBinding.viewIdMap);
        (this.continueButton = (Button) bindings[4]).setTag(null);
        this.earnRewardCard = (CardView) bindings[10];
        this.earnInputLayout = (AutofillEditText) bindings[16];
        (this.cancelIcon = (ImageView) bindings[1]).setTag(null);
        (this.femaleIcon = (ImageView) bindings[6]).setTag(null);
        (this.locationIcon = (ImageView) bindings[2]).setTag(null);
        (this.maleIcon = (ImageView) bindings[5]).setTag(null);
        (this.otherIcon = (ImageView) bindings[7]).setTag(null);
        this.femaleLine = (View) bindings[23];
        this.maleLine = (View) bindings[20];
        this.femaleLayout = (LinearLayout) bindings[21];
        this.maleLayout = (LinearLayout) bindings[18];
        this.otherLayout = (LinearLayout) bindings[24];
        this.emailVerifyLayout = (LinearLayout) bindings[30];
        this.selectAgeLayout = (LinearLayout) bindings[26];
        (this.emailLayout = (LinearLayout) bindings[0]).setTag(null);
        this.cityLayout = (LinearLayout) bindings[33];
        this.taskRewardLayout = (LinearLayout) bindings[13];
        this.locationOkText = (TextView) bindings[34];
        (this.nextButton = (Button) bindings[8]).setTag(null);
        (this.progressBar = (ContentLoadingProgressBar) bindings[9]).setTag(null);
        this.femaleRadio = (RadioButton) bindings[22];
        this.maleRadio = (RadioButton) bindings[19];
        this.otherRadio = (RadioButton) bindings[25];
        this.topCardLayout = (RelativeLayout) bindings[11];
        this.genderLayout = (RelativeLayout) bindings[17];
        (this.loadingLayout = (RelativeLayout) bindings[3]).setTag(null);
        this.ageRecyclerView = (RecyclerView) bindings[28];
        this.ageAboveText = (TextView) bindings[29];
        this.ageBelowText = (TextView) bindings[27];
        this.getValueLayout = (ClickableTextView) bindings[15];
        this.getValueText = (TextView) bindings[14];
        this.locationText = (TextView) bindings[32];
        this.selectedEmailText = (TextView) bindings[31];
        this.verificationTypeText = (TextView) bindings[12];
        // Tags the root so the binding can later be found from the view.
        this.setRootTag(root);
        // The numbers are the source ids passed back to _internalCallbackOnClick: 1 goes on
        // emailLayout, 2 on cancelIcon, 3 on continueButton and 4 on nextButton.
        this.actionClickListener = new OnClickListener(this, 3);
        this.submitClickListener = new OnClickListener(this, 4);
        this.locationClickListener = new OnClickListener(this, 1);
        this.cancelClickListener = new OnClickListener(this, 2);
        // Schedules the first binding, which sets the listeners and icons.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone already satisfies both checks in executeBindings,
            // so no pending work is lost.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending work.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted; any other id returns false so the caller knows it was
        // not handled, and a variable of another type fails the cast.
        if (34 == variableId) {
            this.viewModel = (UpdateProfileViewModel) variable;
            synchronized (this) {
                // 0x2 makes the next executeBindings read the loading flag of the new view model
                // and refresh visibility, without reattaching listeners.
                this.dirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(34);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the loading flag registered in executeBindings; returning true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onIsLoadingChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onIsLoadingChanged(final int fieldId) {
        // Only field id 0, the whole-object notification an ObservableBoolean sends on set, marks
        // the flag dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets only 0x1, so the next pass refreshes visibility without touching listeners.
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears in one locked step, so a change that arrives while binding sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean isLoading = null;
        int progressBarVisibility = 0;
        final BaseViewModel viewModel = this.viewModel;
        int loadingLayoutVisibility = 0;
        // Example: after invalidateAll the flags are 0x4, so this block and both blocks below run;
        // a later loading change leaves only 0x1, which refreshes visibility but skips the
        // listener block.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // With no view model, isLoading stays null, updateRegistration drops any flag observed
            // earlier, and loading counts as false.
            if (viewModel != null) {
                // Read on every pass, so a view model that hands out a new flag object gets that
                // one observed.
                isLoading = viewModel.getIsLoading();
            }
            super.updateRegistration(0, isLoading);
            final boolean loading = isLoading != null && isLoading.get();
            // while loading: progress bar shown, layout INVISIBLE; otherwise progress bar GONE
            loadingLayoutVisibility = loading ? 4 : 0;
            // Visibility values are View constants: 0 visible, 4 invisible, 8 gone.
            progressBarVisibility = loading ? 0 : 8;
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Listeners and icons depend on nothing observable, so they are set only on a full rebind.
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.continueButton.setOnClickListener(this.actionClickListener);
            this.cancelIcon.setOnClickListener(this.cancelClickListener);
            this.cancelIcon.setImageDrawable(getDrawableFromResource(this.cancelIcon, R.drawable.ic_cancel));
            this.femaleIcon.setImageDrawable(getDrawableFromResource(this.femaleIcon, R.drawable.gender_female));
            this.locationIcon.setImageDrawable(getDrawableFromResource(this.locationIcon, R.drawable.location_update));
            this.maleIcon.setImageDrawable(getDrawableFromResource(this.maleIcon, R.drawable.gender_male));
            this.otherIcon.setImageDrawable(getDrawableFromResource(this.otherIcon, R.drawable.gender_other));
            this.emailLayout.setOnClickListener(this.locationClickListener);
            this.nextButton.setOnClickListener(this.submitClickListener);
        }
        // Same mask as the block that computes the values, so the default zeros are never written.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Cases 1 and 2 both call onError, 3 calls onSuccess and 4 calls onDismissed. Each does
        // nothing without a view model, and a navigator that is null or not an ActionCallback ends
        // in a caught exception.
        switch (sourceId) {
            case 1: {
                final BaseViewModel presenter = this.viewModel;
                if (presenter == null) {
                    break;
                }
                try {
                    ((ActionCallback) presenter.getNavigator()).onError();
                } catch (Throwable t) {
                }
                break;
            }
            case 2: {
                final BaseViewModel presenter = this.viewModel;
                if (presenter == null) {
                    break;
                }
                try {
                    ((ActionCallback) presenter.getNavigator()).onError();
                } catch (Throwable t) {
                }
                break;
            }
            case 3: {
                final BaseViewModel presenter = this.viewModel;
                if (presenter == null) {
                    break;
                }
                try {
                    ((ActionCallback) presenter.getNavigator()).onSuccess();
                } catch (Throwable t) {
                }
                break;
            }
            case 4: {
                final BaseViewModel presenter = this.viewModel;
                if (presenter == null) {
                    break;
                }
                try {
                    ((ActionCallback) presenter.getNavigator()).onDismissed();
                } catch (Throwable t) {
                }
                break;
            }
            default:
                break;
        }
    }
}
