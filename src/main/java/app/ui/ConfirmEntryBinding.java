/*
 * Binds the tournament entry confirmation card to a ConfirmEntryViewModel. Registration slot 0
 * observes the model's isLoading ObservableBoolean, and its value decides whether the loader is
 * shown. Three dirty bits share one long guarded by the binding's monitor: 0x1 for a loading
 * change, 0x2 for a new model and 0x4 for a full invalidation, and executeBindings consumes them.
 * Taps on the cancel image and the confirm button go through generated click listeners to
 * _internalCallbackOnClick, which forwards them to the model's navigator cast to
 * PaymentFlowCallback.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.ui.tournament_detail.confirmentry.ConfirmEntryViewModel;

public final class ConfirmEntryBinding extends ViewDataBinding implements OnClickListener.Listener {
  private long dirtyFlags = -1;
  /**
   * Gives binding slots 4 to 16 to views found by id, while slots 0 to 3 hold the tagged root,
   * loader, cancel image and confirm button.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.talvaro.R.id.cv_confirm_payment, 4);
    viewIdMap.put(com.talvaro.R.id.tv_title, 5);
    viewIdMap.put(com.talvaro.R.id.tv_entry_fee, 6);
    viewIdMap.put(com.talvaro.R.id.tv_game_fee, 7);
    viewIdMap.put(com.talvaro.R.id.tv_you_can, 8);
    viewIdMap.put(com.talvaro.R.id.tv_you_can_val, 9);
    viewIdMap.put(com.talvaro.R.id.rl_wallet_usage, 10);
    viewIdMap.put(com.talvaro.R.id.tv_reward_wallet, 11);
    viewIdMap.put(com.talvaro.R.id.tv_rew_bal_val, 12);
    viewIdMap.put(com.talvaro.R.id.tv_deposit_winning, 13);
    viewIdMap.put(com.talvaro.R.id.tv_oth_bal_val, 14);
    viewIdMap.put(com.talvaro.R.id.add_more_to_play, 15);
    viewIdMap.put(com.talvaro.R.id.tv_more_needed, 16);
  }
  @NonNull
  private RelativeLayout walletUsageLayout;
  @NonNull
  private CatLoaderView loadingContainer;
  @NonNull
  private TextView titleText;
  @NonNull
  public final ActionTextView otherBalanceText;
  @NonNull
  public final ActionTextView youCanValueText;
  @NonNull
  public final ActionTextView rewardBalanceText;
  @NonNull
  public final ActionTextView moreNeededText;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  private TextView entryFeeText;
  @NonNull
  public final ActionTextView gameFeeText;
  @NonNull
  private AddMoreView addMoreToPlayView;
  @NonNull
  private TextView depositWinningText;
  @NonNull
  public final TextView rewardWalletText;
  @NonNull
  private ImageView cancelImage;
  @NonNull
  public final TextView youCanText;
  @NonNull
  public final CardView confirmPaymentCard;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private ConfirmEntryViewModel viewModel;
  /**
   * Listener with source id 2 for the confirm button; mCallback1 below carries source id 1 for the
   * cancel image.
   */
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ConfirmEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument reserves one observable slot, which holds isLoading.
    super(bindingComponent, root, 1);
    // Seventeen slots cover indices 0 to 16, and only the four views in slots 0 to 3 carry binding
    // tags, which are cleared once each view is captured.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, null, viewIdMap);
    this.addMoreToPlayView = (AddMoreView) bindings[15];
    this.confirmPaymentCard = (CardView) bindings[4];
    this.cancelImage = (ImageView) bindings[2];
    this.cancelImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingContainer = (CatLoaderView) bindings[1];
    this.loadingContainer.setTag(null);
    this.walletUsageLayout = (RelativeLayout) bindings[10];
    this.confirmButton = (TextView) bindings[3];
    this.confirmButton.setTag(null);
    this.depositWinningText = (TextView) bindings[13];
    this.entryFeeText = (TextView) bindings[6];
    this.gameFeeText = (ActionTextView) bindings[7];
    this.moreNeededText = (ActionTextView) bindings[16];
    this.otherBalanceText = (ActionTextView) bindings[14];
    this.rewardBalanceText = (ActionTextView) bindings[12];
    this.rewardWalletText = (TextView) bindings[11];
    this.titleText = (TextView) bindings[5];
    this.youCanText = (TextView) bindings[8];
    this.youCanValueText = (ActionTextView) bindings[9];
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    // Runs last so the first bind finds both click listeners already built.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so older pending bits are dropped, yet 0x4 alone passes
      // every 0x7 test in executeBindings and the full bind still runs.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // view model variable id
      case 5 :
        this.viewModel = (ConfirmEntryViewModel) variable;
        synchronized(this) {
          // Bit 0x2 makes the next pass reread isLoading from the new model and move the
          // registration to it.
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        return true;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(int fieldId) {
    // Only a whole-object change sets bit 0x1, and notifications for any other field id are
    // reported as not handled.
    if (fieldId == com.talvaro.BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change that arrives while views are being
    // updated sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean viewModelIsLoading = null;
    int viewModelIsLoadingViewGONEViewVISIBLE = 0;
    boolean viewModelIsLoadingBooleanFalse = false;
    com.talvaro.ui.tournament_detail.confirmentry.ConfirmEntryViewModel viewModel = this.viewModel;
    boolean viewModelIsLoadingJavaLangObjectNull = false;

    if ((dirtyFlags & 0x7L) != 0) {

      viewModelIsLoadingJavaLangObjectNull = (viewModel) != (null);
      if (viewModelIsLoadingJavaLangObjectNull) {

        viewModelIsLoading = viewModel.getIsLoading();
      }
      // Points observable slot 0 at the current isLoading, or at null when no model is bound, so
      // later toggles reach onFieldChange.
      updateRegistration(0, viewModelIsLoading);

      if (viewModelIsLoading != null) {
        viewModelIsLoadingBooleanFalse = viewModelIsLoading.get();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsLoadingBooleanFalse) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // For example, isLoading true gives VISIBLE, while false or a missing model gives GONE
      // because the flag keeps its default of false.
      viewModelIsLoadingViewGONEViewVISIBLE = viewModelIsLoadingBooleanFalse ? View.VISIBLE : View.GONE;
    }
    // Listeners and the cancel drawable are set only on a full invalidation, as they do not depend
    // on the model.
    if ((dirtyFlags & 0x4L) != 0) {

      this.cancelImage.setOnClickListener(mCallback1);
      this.cancelImage.setImageDrawable(getDrawableFromResource(this.cancelImage, com.talvaro.R.drawable.ic_cancel));
      this.confirmButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.loadingContainer.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.talvaro.ui.tournament_detail.confirmentry.ConfirmEntryViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
      // Source 1 is the cancel image and calls onFinished on the navigator, and nothing happens
      // when no model is set.
      case 1: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          try { ((PaymentFlowCallback)((BaseViewModel) viewModel).getNavigator()).onFinished(); } catch (Throwable e) {}

        }
        break;
      }
      // Source 2 is the confirm button and calls onStarted on the navigator.
      case 2: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          try { ((PaymentFlowCallback)((BaseViewModel) viewModel).getNavigator()).onStarted(); } catch (Throwable e) {}

        }
        break;
      }
    }
  }
}
