/*
 * Data binding for the sign-in layout. The constructor looks up 18 views, clears their binding
 * tags, builds two click callbacks and schedules a full bind. Changes set bits in dirtyFlags: 1
 * when the loading flag changes, 2 when a new view model is set, and 4 for a full rebind.
 * executeBindings then consumes those bits to update only the views they affect. Clicks on the
 * email field and the sign-in button return through _internalCallbackOnClick and are forwarded to
 * the view model's navigator.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.login.signin.SignInViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

public final class SignInBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @Nullable
   private final android.view.View.OnClickListener clickCallback1;
   @Nullable
   private final android.view.View.OnClickListener clickCallback2;
   @NonNull
   private final ImageView backgroundImage;
   @NonNull
   public final NoAutofillTextInputEditText etPhone;
   @NonNull
   private final ConstraintLayout layoutParent;
   @NonNull
   private final RelativeLayout loadingLayout;
   @Nullable
   private SignInViewModel viewModel;
   /**
    * Starts at -1 so every bit is set until the constructor's invalidateAll. It is always read and
    * written under this lock.
    */
   private long dirtyFlags = -1L;
   @NonNull
   private CatLoaderView catLoaderView;
   @NonNull
   private TextInputLayout emailLayout;
   @NonNull
   private ImageView ivTopImage;
   @NonNull
   private TextInputLayout phoneLayout;
   @NonNull
   private Button signInBtn;
   @NonNull
   public final NoAutofillTextInputEditText etEmail;
   @NonNull
   public final TextView termsView;
   @NonNull
   public final TextView tvDummyAmt1;
   @NonNull
   public final TextView tvDummyAmt2;
   @NonNull
   public final TextView tvDummyAmt3;
   @NonNull
   public final TextView tvDummyName1;
   @NonNull
   public final TextView tvDummyName2;
   @NonNull
   public final TextView tvDummyName3;
   @NonNull
   private TextView tvTitlePlayGame;

   static {
      sViewsWithIds.put(R.id.tv_dummy_name1, 8);
      sViewsWithIds.put(R.id.tv_dummy_amt1, 9);
      sViewsWithIds.put(R.id.tv_dummy_name2, 10);
      sViewsWithIds.put(R.id.tv_dummy_amt2, 11);
      sViewsWithIds.put(R.id.tv_dummy_name3, 12);
      sViewsWithIds.put(R.id.tv_dummy_amt3, 13);
      sViewsWithIds.put(R.id.tv_title_play_game, 14);
      sViewsWithIds.put(R.id.etPhoneLL, 15);
      sViewsWithIds.put(R.id.etPhone, 16);
      sViewsWithIds.put(R.id.etEmailLL, 17);
   }

   public SignInBinding(@NonNull DataBindingComponent component, @NonNull View root) {
      // The 1 is the number of observable fields tracked. The only one is the loading
      // ObservableBoolean at local id 0.
      super(component, root, 1);
      // 18 is the total number of slots, 0 through 17, matching the highest index used below.
      Object[] views = mapBindings(component, root, 18, null, sViewsWithIds);
      this.signInBtn = (Button)views[4];
      // Clearing the tag removes the binding marker used to find this view.
      this.signInBtn.setTag(null);
      this.etEmail = (NoAutofillTextInputEditText)views[3];
      this.etEmail.setTag(null);
      this.emailLayout = (TextInputLayout)views[17];
      this.etPhone = (NoAutofillTextInputEditText)views[16];
      this.phoneLayout = (TextInputLayout)views[15];
      this.ivTopImage = (ImageView)views[2];
      this.ivTopImage.setTag(null);
      this.layoutParent = (ConstraintLayout)views[0];
      this.layoutParent.setTag(null);
      this.backgroundImage = (ImageView)views[1];
      this.backgroundImage.setTag(null);
      this.loadingLayout = (RelativeLayout)views[6];
      this.loadingLayout.setTag(null);
      this.catLoaderView = (CatLoaderView)views[7];
      this.catLoaderView.setTag(null);
      this.termsView = (TextView)views[5];
      this.termsView.setTag(null);
      this.tvDummyAmt1 = (TextView)views[9];
      this.tvDummyAmt2 = (TextView)views[11];
      this.tvDummyAmt3 = (TextView)views[13];
      this.tvDummyName1 = (TextView)views[8];
      this.tvDummyName2 = (TextView)views[10];
      this.tvDummyName3 = (TextView)views[12];
      this.tvTitlePlayGame = (TextView)views[14];
      this.setRootTag(root);
      // Source ids route clicks: 2 (the sign-in button) and 1 (the email field) pick the matching
      // case in _internalCallbackOnClick.
      this.clickCallback1 = new OnClickListener(this, 2);
      this.clickCallback2 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces all bits with 4. The masks 7, 6 and 4 all match 4, so the next executeBindings
         // updates every view.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending = false;
      synchronized(this) {
         // Any set bit means executeBindings still has work to do.
         if (this.dirtyFlags != 0L) {
            pending = true;
         }
      }

      return pending;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      // Only id 27 is accepted. It stores the view model and sets bit 2; any other id returns
      // false so the caller can try elsewhere.
      if (27 == variableId) {
         this.viewModel = (SignInViewModel)value;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(27);
         super.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is the loading observable registered in executeBindings. Other ids report no
      // change.
      switch(localFieldId) {
      case 0:
         changed = this.onLoadingChanged(fieldId);
      default:
         return changed;
      }
   }

   private boolean onLoadingChanged(int fieldId) {
      boolean changed = false;
      // An observable reports a change to its whole value with field id 0, so only that case marks
      // bit 1.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      ObservableBoolean isLoading = null;
      SpannableString termsText = null;
      int loadingVisibility = 0;
      long flags;
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SignInViewModel model = this.viewModel;
      // Example: after setVariable, flags is 2, and 2 & 7 is nonzero, so terms and loading are
      // refreshed. 2 & 4 is 0, so the listeners and images are not set again.
      if ((flags & 7L) != 0L) {
         // The terms text is read only when bit 2 or 4 is set. A change to loading alone (bit 1)
         // leaves the text as it is.
         termsText = (flags & 6L) != 0L && model != null ? model.getTermsText() : null;
         if (model != null) {
            isLoading = model.getIsLoading();
         }

         // Moves the listener to the current loading object, so a new view model's flag is
         // observed. A null value unregisters.
         this.updateRegistration(0, isLoading);
         boolean loading;
         if (isLoading != null) {
            loading = isLoading.get();
         } else {
            loading = false;
         }

         if ((flags & 7L) != 0L) {
            if (loading) {
               flags |= 0x10L;
            } else {
               flags |= 8L;
            }
         }

         // 0 is View.VISIBLE and 8 is View.GONE. The overlay shows only while loading is true, and
         // a null model counts as not loading.
         loadingVisibility = loading ? 0 : 8;
      }

      // Bit 4 is set only by invalidateAll, so click listeners and drawables are applied once per
      // full rebind.
      if ((flags & 4L) != 0L) {
         this.signInBtn.setOnClickListener(this.clickCallback1);
         this.etEmail.setOnClickListener(this.clickCallback2);
         this.ivTopImage.setImageDrawable(getDrawableFromResource(this.ivTopImage, R.drawable.login_top));
         this.backgroundImage.setImageDrawable(getDrawableFromResource(this.backgroundImage, R.drawable.app_background));
      }

      if ((flags & 7L) != 0L) {
         this.loadingLayout.setVisibility(loadingVisibility);
         this.catLoaderView.setVisibility(loadingVisibility);
      }

      // Bits 2 and 4 refresh the terms; a null model clears the text.
      if ((flags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.termsView, termsText);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      SignInViewModel model;
      boolean hasModel;
      TransferListener navigator;
      Bundle params;
      GameApp app;
      switch(sourceId) {
      // Email field click calls the navigator's chooseAccount. Any failure, including a navigator that
      // is not a TransferListener, is ignored.
      case 1:
         model = this.viewModel;
         // With no view model bound, the click does nothing.
         if (model == null) {
            hasModel = false;
         } else {
            hasModel = true;
         }

         if (hasModel) {
            try {
               navigator = (TransferListener)model.getNavigator();
               navigator.chooseAccount();
            } catch (Throwable e) {
            }
         }
         break;
      // Sign-in button click calls attemptSignIn and then logs the OTP request. An analytics failure
      // does not stop the later Singular event.
      case 2:
         model = this.viewModel;
         if (model == null) {
            hasModel = false;
         } else {
            hasModel = true;
         }

         if (hasModel) {
            try {
               navigator = (TransferListener)model.getNavigator();
               navigator.attemptSignIn();

               try {
                  params = new Bundle();
                  app = GameApp.getInstance();
                  // Creates the shared FirebaseAnalytics instance on first use, from the GameApp
                  // instance, and reuses it after that.
                  if (AnalyticsLogger.analytics == null) {
                     AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(app);
                  }

                  // replaceAll removes any character other than letters, digits and underscore.
                  // "Reg_OTP_Request" has none, so it is logged unchanged.
                  AnalyticsLogger.analytics.logEvent("Reg_OTP_Request".replaceAll("[^A-Za-z0-9_]+", ""), params);
               } catch (Throwable e) {
               }

               // This sits in the outer try, so a failure in attemptSignIn skips both events.
               Singular.event("OTP_Request");
            } catch (Throwable e) {
            }
         }
         break;
      default:
      }

   }
}
