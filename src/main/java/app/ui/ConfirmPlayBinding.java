/*
 * Binds the tournament play confirmation card to a ConfirmPlayViewModel. Registration slot 0
 * observes the model's isLoading flag, which switches the loader between VISIBLE and GONE. Dirty
 * bits 0x1, 0x2 and 0x4 record a loading change, a new model and a full invalidation, and
 * executeBindings consumes them under the binding's lock. The cancel image and confirm button
 * report taps to _internalCallbackOnClick, which calls the navigator cast to ProfileEventListener.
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
import android.widget.TextView;

import com.talvaro.ui.tournament_detail.confirmplay.ConfirmPlayViewModel;

public final class ConfirmPlayBinding extends ViewDataBinding implements OnClickListener.Listener {
  private long dirtyFlags = -1;
  /**
   * Slots 4 to 12 are found by view id, while 0 to 3 are the tagged root, loader, cancel image and
   * confirm button.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.talvaro.R.id.cv_confirm_payment, 4);
    viewIdMap.put(com.talvaro.R.id.tv_title, 5);
    viewIdMap.put(com.talvaro.R.id.tv_your_wallet, 6);
    viewIdMap.put(com.talvaro.R.id.tv_wallet_amount, 7);
    viewIdMap.put(com.talvaro.R.id.tv_entry_fee, 8);
    viewIdMap.put(com.talvaro.R.id.tv_game_fee, 9);
    viewIdMap.put(com.talvaro.R.id.line_view_payment, 10);
    viewIdMap.put(com.talvaro.R.id.tv_wallet_left, 11);
    viewIdMap.put(com.talvaro.R.id.tv_bal_needed, 12);
  }
  @NonNull
  private CatLoaderView loadingContainer;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private ImageView cancelImage;
  @NonNull
  private TextView yourWalletText;
  @NonNull
  private TextView walletLeftText;
  @NonNull
  private View lineView;
  @NonNull
  public final CardView confirmPaymentCard;
  @NonNull
  public final ActionTextView confirmButton;
  @NonNull
  public final ActionTextView balanceNeededText;
  @NonNull
  private TextView entryFeeText;
  @NonNull
  public final ActionTextView gameFeeText;
  @NonNull
  public final ActionTextView walletAmountText;
  @NonNull
  public final TextView titleText;
  @Nullable
  private ConfirmPlayViewModel viewModel;
  /**
   * mCallback1, with source 1, serves the cancel image, and mCallback2, with source 2, serves the
   * confirm button.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public ConfirmPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Thirteen slots cover indices 0 to 12, and tags on the four tagged views are cleared after
    // capture.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, null, viewIdMap);
    this.confirmPaymentCard = (CardView) bindings[4];
    this.cancelImage = (ImageView) bindings[2];
    this.cancelImage.setTag(null);
    this.lineView = (View) bindings[10];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingContainer = (CatLoaderView) bindings[1];
    this.loadingContainer.setTag(null);
    this.balanceNeededText = (ActionTextView) bindings[12];
    this.entryFeeText = (TextView) bindings[8];
    this.gameFeeText = (ActionTextView) bindings[9];
    this.confirmButton = (ActionTextView) bindings[3];
    this.confirmButton.setTag(null);
    this.titleText = (TextView) bindings[5];
    this.walletAmountText = (ActionTextView) bindings[7];
    this.walletLeftText = (TextView) bindings[11];
    this.yourWalletText = (TextView) bindings[6];
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces every pending bit with 0x4, which is enough on its own to run each step of the
      // next pass.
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
      case 6 :
        this.viewModel = (ConfirmPlayViewModel) variable;
        synchronized(this) {
          // Marks the model as changed so the next pass rereads isLoading and re-registers on it,
          // while unknown ids return false and change nothing.
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
    // Any field id other than BR._all is ignored and returns false.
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
    // Taking and clearing the flags in one locked step lets bits set during this pass trigger
    // another one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean viewModelIsLoading = null;
    int viewModelIsLoadingViewGONEViewVISIBLE = 0;
    com.talvaro.ui.tournament_detail.confirmplay.ConfirmPlayViewModel viewModel = this.viewModel;
    boolean viewModelIsLoadingJavaLangObjectNull = false;
    boolean viewModelIsLoadingBooleanFalse = false;

    if ((dirtyFlags & 0x7L) != 0) {

      viewModelIsLoadingJavaLangObjectNull = (viewModel) != (null);
      if (viewModelIsLoadingJavaLangObjectNull) {

        viewModelIsLoading = viewModel.getIsLoading();
      }
      // Follows whichever ObservableBoolean the current model exposes, or null when no model is
      // bound.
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

      // In a worked case, a bound model with isLoading.get() true makes the loader VISIBLE, while
      // a missing model leaves the flag false and gives GONE.
      viewModelIsLoadingViewGONEViewVISIBLE = viewModelIsLoadingBooleanFalse ? View.VISIBLE : View.GONE;
    }
    // Only a full invalidation attaches the listeners and the cancel icon, so a model swap or a
    // loading change skips this block.
    if ((dirtyFlags & 0x4L) != 0) {

      this.cancelImage.setOnClickListener(mCallback1);
      this.cancelImage.setImageDrawable(getDrawableFromResource(this.cancelImage, com.talvaro.R.drawable.ic_cancel));
      this.confirmButton.setOnClickListener(mCallback2);
    }
    // Runs on any of the three bits, so a new model with loading false hides the loader at once.
    if ((dirtyFlags & 0x7L) != 0) {

      this.loadingContainer.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.talvaro.ui.tournament_detail.confirmplay.ConfirmPlayViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
      // A tap on the cancel image calls onComplete on the navigator when a model is bound.
      case 1: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          try { ((ProfileEventListener)((BaseViewModel) viewModel).getNavigator()).onComplete(); } catch (Throwable e) {}

        }
        break;
      }
      // A tap on the confirm button calls onCancel on the navigator when a model is bound.
      case 2: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          try { ((ProfileEventListener)((BaseViewModel) viewModel).getNavigator()).onCancel(); } catch (Throwable e) {}

        }
        break;
      }
    }
  }
}
