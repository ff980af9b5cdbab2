/*
 * Keeps the OTP verification screen in step with an OTPVerifyViewModel and turns its two clicks
 * into actions. setVariable stores the view model and onFieldChange marks which observable
 * changed; each sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the values they cover and pushes them into the views. The bits
 * are 1 isLoading, 2 phoneNumber, 4 resendEnabled, 8 the view model itself and 16 a full rebind.
 * The back click calls the navigator's goBack, and the resend click logs analytics events, turns
 * on loading and sends the resend request off the main thread.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.BlockPackage;
import com.talvaro.ui.login.otp.OTPVerifyViewModel;
import com.talvaro.ui.login.otp.ResendObserver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import io.reactivex.Single;

import java.util.ArrayList;

public final class OtpVerifyBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, until the constructor's invalidateAll replaces it with the
    * full-rebind bit 16.
    */
   private long dirtyFlags = -1L;
   @NonNull
   private TextView textResend;
   @NonNull
   private Group groupTimer;
   @NonNull
   private Group groupResend;
   @NonNull
   private ImageView imageLogo;
   @NonNull
   private final ConstraintLayout rootLayout;
   @NonNull
   private final RelativeLayout layoutLoading;
   @NonNull
   private CatLoaderView loadingOverlay;
   @NonNull
   private TextView textNotReceived;
   @NonNull
   private TextView textTimeRemain;
   @NonNull
   private TextView textPhone;
   @NonNull
   private TextView textVerifying;
   @NonNull
   private TextView textClose;
   @NonNull
   public final TextView tvPhone;
   @Nullable
   private final View.OnClickListener resendClickListener;
   @Nullable
   private OTPVerifyViewModel viewModel;
   @Nullable
   private final View.OnClickListener backClickListener;

   static {
      sViewsWithIds.put(R.id.textVerifying, 9);
      sViewsWithIds.put(R.id.tv_phone, 10);
      sViewsWithIds.put(R.id.textTimeRemain, 11);
      sViewsWithIds.put(R.id.textNotReceived, 12);
   }

   public OtpVerifyBinding(@NonNull DataBindingComponent component, @NonNull View root) {
      // The 3 is the number of observables this binding listens to, matching slots 0 to 2 used by
      // updateRegistration and onFieldChange.
      super(component, root, 3);
      // Fills 13 slots, one per bound view; the casts below rely on the layout placing each view
      // type at these indexes.
      Object[] bindings = mapBindings(component, root, 13, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds);
      this.textResend = (TextView)bindings[4];
      this.textResend.setTag((Object)null);
      this.groupTimer = (Group)bindings[5];
      this.groupTimer.setTag((Object)null);
      this.groupResend = (Group)bindings[6];
      this.groupResend.setTag((Object)null);
      this.imageLogo = (ImageView)bindings[1];
      this.imageLogo.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.layoutLoading = (RelativeLayout)bindings[7];
      this.layoutLoading.setTag((Object)null);
      this.loadingOverlay = (CatLoaderView)bindings[8];
      this.loadingOverlay.setTag((Object)null);
      this.textNotReceived = (TextView)bindings[12];
      this.textTimeRemain = (TextView)bindings[11];
      this.textPhone = (TextView)bindings[3];
      this.textPhone.setTag((Object)null);
      this.textVerifying = (TextView)bindings[9];
      this.textClose = (TextView)bindings[2];
      this.textClose.setTag((Object)null);
      this.tvPhone = (TextView)bindings[10];
      this.setRootTag(root);
      // Source ids 2 and 1 come back as sourceId in _internalCallbackOnClick, where 1 is back and
      // 2 is resend.
      this.resendClickListener = new OnClickListener(this, 2);
      this.backClickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 16 is part of every mask tested in executeBindings, so the next pass re-reads all
         // values and also runs the one-time setup for clicks and the logo.
         this.dirtyFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         pending = this.dirtyFlags != 0L;
      }
      return pending;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Only variable id 18 is accepted; any other id returns false so the caller knows it was not
      // handled.
      if(18 == variableId) {
         this.viewModel = (OTPVerifyViewModel)variable;
         synchronized(this) {
            // Bit 8 is in all three value masks, so a new view model makes the next pass re-read
            // and re-register isLoading, phoneNumber and resendEnabled.
            this.dirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(18);
         super.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // localFieldId is the slot given to updateRegistration: 0 isLoading, 1 phoneNumber, 2
      // resendEnabled. An unknown slot reports no change.
      switch(localFieldId) {
      case 0:
         changed = this.onIsLoadingChanged(fieldId);
         break;
      case 1:
         changed = this.onPhoneChanged(fieldId);
         break;
      case 2:
         changed = this.onResendEnabledChanged(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onIsLoadingChanged(int fieldId) {
      boolean changed;
      // Only fieldId 0, a change of the whole observable value, marks a bit; other field ids
      // return false. The two handlers below follow the same rule.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onPhoneChanged(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onResendEnabledChanged(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // The bits are copied and cleared under the lock, so a change arriving during this pass
         // sets new bits for a later pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ObservableBoolean isLoading = null;
      OTPVerifyViewModel model = this.viewModel;
      int loadingVisibility = 0;
      String phone;
      int timerVisibility;
      int resendVisibility;
      // Example: only isLoading changes, so dirty is 0x01. Of the tests below only 0x19 matches,
      // and the phone text and resend groups keep their values because their setters are guarded
      // by the same masks that skip their reads.
      if((0x1fL & dirty) != 0L) {
         if((0x19L & dirty) != 0L) {
            if(model != null) {
               isLoading = model.getIsLoading();
            }
            // Re-registering moves the slot 0 listener to whatever isLoading the current model
            // has, or drops it when there is no model.
            this.updateRegistration(0, isLoading);
            boolean loading;
            if(isLoading != null) {
               loading = isLoading.get();
            } else {
               loading = false;
            }
            if((0x19L & dirty) != 0L) {
               if(loading) {
                  dirty |= 0x400L;
               } else {
                  dirty |= 0x200L;
               }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; with no model or no isLoading the loading
            // views are hidden.
            loadingVisibility = loading ? 0 : 8;
         }
         if((0x1aL & dirty) != 0L) {
            ObservableField<String> phoneField;
            if(model != null) {
               phoneField = model.phoneNumber;
            } else {
               phoneField = null;
            }
            this.updateRegistration(1, phoneField);
            if(phoneField != null) {
               phone = phoneField.get();
            } else {
               phone = null;
            }
         } else {
            phone = null;
         }
         if((0x1cL & dirty) != 0L) {
            ObservableBoolean resendEnabled;
            if(model != null) {
               resendEnabled = model.resendEnabled;
            } else {
               resendEnabled = null;
            }
            this.updateRegistration(2, resendEnabled);
            boolean enabled;
            if(resendEnabled != null) {
               enabled = resendEnabled.get();
            } else {
               enabled = false;
            }
            if((0x1cL & dirty) != 0L) {
               if(enabled) {
                  dirty = 0x40L | dirty | 0x100L;
               } else {
                  dirty = 0x20L | dirty | 0x80L;
               }
            }
            // The timer and resend groups take turns: when resend is enabled the resend group is
            // visible and the timer is gone, and the reverse otherwise.
            timerVisibility = enabled ? 8 : 0;
            resendVisibility = enabled ? 0 : 8;
         } else {
            // These defaults are never applied, since the group visibilities are only set when the
            // 0x1c mask matches.
            resendVisibility = 0;
            timerVisibility = 0;
         }
      } else {
         loadingVisibility = 0;
         phone = null;
         resendVisibility = 0;
         timerVisibility = 0;
      }
      // Only invalidateAll sets bit 16, so the click listeners and the logo drawable are set on a
      // full rebind, not on each value change.
      if((0x10L & dirty) != 0L) {
         this.textResend.setOnClickListener(this.resendClickListener);
         this.imageLogo.setImageDrawable(getDrawableFromResource(this.imageLogo, R.drawable.login_top));
         this.textClose.setOnClickListener(this.backClickListener);
      }
      if((0x1cL & dirty) != 0L) {
         this.groupTimer.setVisibility(timerVisibility);
         this.groupResend.setVisibility(resendVisibility);
      }
      if((0x19L & dirty) != 0L) {
         this.layoutLoading.setVisibility(loadingVisibility);
         this.loadingOverlay.setVisibility(loadingVisibility);
      }
      if((0x1aL & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.textPhone, phone);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      switch(sourceId) {
      case 1: {
         // The navigator is cast to AuthNavigator before goBack; if the cast or the call throws,
         // it is caught and the click does nothing.
         BaseViewModel backModel = this.viewModel;
         if(backModel != null) {
            try {
               ((AuthNavigator)backModel.getNavigator()).goBack();
            } catch (Throwable e) {}
         }
         break;
      }
      case 2: {
         OTPVerifyViewModel resendModel = this.viewModel;
         if(resendModel != null) {
            try {
               try {
                  Bundle params = new Bundle();
                  GameApp app = GameApp.getInstance();
                  // The FirebaseAnalytics instance is created on first use and kept in a static
                  // field for later calls.
                  if(AnalyticsLogger.analytics == null) {
                     AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(app);
                  }
                  // The regex removes every character outside letters, digits and underscore;
                  // Reg_Resend_OTP has none, so the event name is logged unchanged.
                  AnalyticsLogger.analytics.logEvent("Reg_Resend_OTP".replaceAll("[^A-Za-z0-9_]+", ""), params);
               } catch (Throwable e) {}
               // Each analytics call has its own catch, so a failure in logging does not stop the
               // resend request below.
               try {
                  Singular.event("Resend_OTP");
               } catch (Throwable e) {}
               // Loading is switched on before the request is built and subscribed.
               resendModel.setIsLoading(true);
               // The request is built from the mobile number, request id and block package list
               // already stored on the view model.
               UserRepository dataManager = resendModel.getDataManager();
               ArrayList<BlockPackage> packages = resendModel.packageData.blockPackages;
               String mobile = resendModel.mobile;
               String requestId = resendModel.requestId;
               // Resend request followed by the data manager's follow-up step
               Single request = Single.create(new RegisterRequestEmitter(dataManager, mobile, requestId, packages))
                     .flatMap(new LoginMapper(dataManager));
               resendModel.getSchedulerProvider();
               // The request runs on the io scheduler, and ResendObserver receives the
               // result on the ui scheduler.
               Single subscribed = request.subscribeOn(SchedulerProvider.io());
               resendModel.getSchedulerProvider();
               subscribed.observeOn(SchedulerProvider.ui()).subscribe(new ResendObserver(resendModel));
            } catch (Throwable e) {}
         }
         break;
      }
      default:
         break;
      }

   }
}
