/*
 * Keeps the today-winners screen in step with a TodayWinnerViewModel through dirty bits.
 * setVariable and the six observable callbacks each set a bit and ask for a rebind.
 * executeBindings then takes the bits, re-reads only the values whose masks match and updates the
 * matching views. It drives the empty message text and visibility, the error layout, the loading
 * overlay, the amount text and the winners list, which goes to BindingAdapters.setWinners. The
 * single retry click reloads winners for the view model's selected game.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.WinnersResponse;
import com.talvaro.ui.dashboard.winners.today.TodayWinnerViewModel;

/**
 * Binds the today-winners screen to a TodayWinnerViewModel. Bits: 1 noWinners, 2 winners, 4
 * showError, 8 isLoading, 16 emptyMessage, 32 userAmount, 64 the view model, 128 full rebind.
 */
public final class TodayWinnersBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Holds -1 only until invalidateAll at the end of the constructor sets it to the full-rebind
    * bit.
    */
   private long dirtyFlags = -1L;
   @NonNull
   public final ImageView imageUserProfile;
   @NonNull
   private LinearLayout layoutYou;
   @NonNull
   private final ConstraintLayout rootLayout;
   @NonNull
   private final TextView textAmount;
   @NonNull
   private final TextView textWinnerName;
   @NonNull
   private final LinearLayout layoutContent;
   @NonNull
   private final ImageView imageEmpty;
   @NonNull
   private final Button buttonRetry;
   @NonNull
   private LoadingView loadingOverlay;
   @Nullable
   private final View.OnClickListener retryClickListener;
   @NonNull
   public final RecyclerView recyclerWinners;
   @NonNull
   public final SwipeRefreshLayout swipeRefresh;
   @NonNull
   private TextView textUserName;
   @Nullable
   private TodayWinnerViewModel viewModel;

   static {
      sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
      sViewsWithIds.put(R.id.ll_you, 9);
      sViewsWithIds.put(R.id.iv_user_profile_pic, 10);
      sViewsWithIds.put(R.id.tv_user_name, 11);
   }

   public TodayWinnersBinding(@NonNull DataBindingComponent component, @NonNull View root) {
      // Six observable slots, 0 to 5, one for each value re-registered in executeBindings.
      super(component, root, 6);
      Object[] bindings = mapBindings(component, root, 12, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds);
      this.imageUserProfile = (ImageView)bindings[10];
      this.layoutYou = (LinearLayout)bindings[9];
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.textAmount = (TextView)bindings[2];
      this.textAmount.setTag((Object)null);
      this.textWinnerName = (TextView)bindings[4];
      this.textWinnerName.setTag((Object)null);
      this.layoutContent = (LinearLayout)bindings[5];
      this.layoutContent.setTag((Object)null);
      this.imageEmpty = (ImageView)bindings[6];
      this.imageEmpty.setTag((Object)null);
      this.buttonRetry = (Button)bindings[7];
      this.buttonRetry.setTag((Object)null);
      this.loadingOverlay = (LoadingView)bindings[3];
      this.loadingOverlay.setTag((Object)null);
      this.recyclerWinners = (RecyclerView)bindings[1];
      this.recyclerWinners.setTag((Object)null);
      this.swipeRefresh = (SwipeRefreshLayout)bindings[8];
      this.textUserName = (TextView)bindings[11];
      this.setRootTag(root);
      // The only click source, id 1, belongs to the retry button, which is why
      // _internalCallbackOnClick does not look at sourceId.
      this.retryClickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 0x80 is in every mask used by executeBindings, so a full pass recomputes every value
         // and repeats the one-time setup.
         this.dirtyFlags = 128L;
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
      // Only variable id 34 is handled; other ids return false.
      if(34 == variableId) {
         this.viewModel = (TodayWinnerViewModel)variable;
         synchronized(this) {
            // Bit 0x40 is part of every value mask, so replacing the view model re-reads and
            // re-registers all six observables.
            this.dirtyFlags |= 0x40L;
         }
         this.notifyPropertyChanged(34);
         super.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Slots follow the updateRegistration calls in executeBindings: 0 noWinners, 1 winners, 2
      // showError, 3 isLoading, 4 emptyMessage, 5 userAmount.
      switch(localFieldId) {
      case 0:
         changed = this.onWinnerVisibleChanged(fieldId);
         break;
      case 1:
         changed = this.onWinnersChanged(fieldId);
         break;
      case 2:
         changed = this.onEmptyChanged(fieldId);
         break;
      case 3:
         changed = this.onLoadingChanged(fieldId);
         break;
      case 4:
         changed = this.onNameChanged(fieldId);
         break;
      case 5:
         changed = this.onAmountChanged(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onWinnerVisibleChanged(int fieldId) {
      boolean changed;
      // Only fieldId 0 counts as a change; the same rule holds in the five handlers below.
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

   private boolean onWinnersChanged(int fieldId) {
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

   private boolean onEmptyChanged(int fieldId) {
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

   private boolean onLoadingChanged(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onNameChanged(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onAmountChanged(int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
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
         // Copy and clear under the lock, so updates arriving mid-pass schedule a further rebind
         // instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ObservableBoolean winnerVisible = null;
      int winnerVisibility = 0;
      TodayWinnerViewModel model = this.viewModel;
      int loadingVisibility;
      String winnerName;
      ObservableList<WinnersResponse.Winner> winners;
      int emptyVisibility;
      String amountText;
      // Each value mask is its own bit plus 0x40 and 0x80. Example: only showError changes, so
      // dirty is 0x04; of the tests below only 0xc4 matches, and only layoutContent's visibility
      // is updated.
      if((0xffL & dirty) != 0L) {
         if((0xc1L & dirty) != 0L) {
            if(model != null) {
               winnerVisible = model.noWinners;
            }
            // Re-registering follows the current model's noWinners, or removes the listener when
            // there is no model.
            this.updateRegistration(0, winnerVisible);
            boolean visible;
            if(winnerVisible != null) {
               visible = winnerVisible.get();
            } else {
               visible = false;
            }
            if((0xc1L & dirty) != 0L) {
               if(visible) {
                  dirty = 0x200L | dirty;
               } else {
                  dirty = 0x100L | dirty;
               }
            }
            // The empty message is shown only while noWinners is true. With no model it is gone.
            winnerVisibility = visible ? 0 : 8;
         }
         if((0xc2L & dirty) != 0L) {
            if(model != null) {
               winners = model.winners;
            } else {
               winners = null;
            }
            this.updateRegistration(1, winners);
         } else {
            winners = null;
         }
         if((0xc4L & dirty) != 0L) {
            ObservableBoolean showEmpty;
            if(model != null) {
               showEmpty = model.showError;
            } else {
               showEmpty = null;
            }
            this.updateRegistration(2, showEmpty);
            boolean empty;
            if(showEmpty != null) {
               empty = showEmpty.get();
            } else {
               empty = false;
            }
            if((0xc4L & dirty) != 0L) {
               if(empty) {
                  dirty |= 0x2000L;
               } else {
                  dirty |= 0x1000L;
               }
            }
            // layoutContent (sad image and retry) is visible only while showError is true.
            emptyVisibility = empty ? 0 : 8;
         } else {
            // Not applied: layoutContent's visibility is only set under the same 0xc4 mask.
            emptyVisibility = 0;
         }
         if((0xc8L & dirty) != 0L) {
            ObservableBoolean isLoading;
            if(model != null) {
               isLoading = model.getIsLoading();
            } else {
               isLoading = null;
            }
            this.updateRegistration(3, isLoading);
            boolean loading;
            if(isLoading != null) {
               loading = isLoading.get();
            } else {
               loading = false;
            }
            if((0xc8L & dirty) != 0L) {
               if(loading) {
                  dirty |= 0x800L;
               } else {
                  dirty |= 0x400L;
               }
            }
            // The loading overlay follows isLoading directly: 0 visible, 8 gone.
            loadingVisibility = loading ? 0 : 8;
         } else {
            loadingVisibility = 0;
         }
         // emptyMessage supplies the text of textWinnerName, whose visibility comes from the
         // noWinners block above.
         if((0xd0L & dirty) != 0L) {
            ObservableField<String> nameField;
            if(model != null) {
               nameField = model.emptyMessage;
            } else {
               nameField = null;
            }
            this.updateRegistration(4, nameField);
            if(nameField != null) {
               winnerName = nameField.get();
            } else {
               winnerName = null;
            }
         } else {
            winnerName = null;
         }
         if((0xe0L & dirty) != 0L) {
            ObservableField<Integer> amountField;
            if(model != null) {
               amountField = model.userAmount;
            } else {
               amountField = null;
            }
            this.updateRegistration(5, amountField);
            // The amount is turned into a string and appended to a fixed prefix; for a userAmount
            // of 250 the text is that prefix followed by 250.
            amountText = "\u20b9".concat(String.valueOf(amountField != null ? (Integer) amountField.get() : null));
         } else {
            amountText = null;
         }
      } else {
         emptyVisibility = 0;
         loadingVisibility = 0;
         winnerVisibility = 0;
         winnerName = null;
         winners = null;
         amountText = null;
      }
      // Each view is written only when its own mask matches, so a single changed value touches
      // only its own views.
      if((0xe0L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.textAmount, amountText);
      }
      if((0xd0L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.textWinnerName, winnerName);
      }
      if((0xc1L & dirty) != 0L) {
         this.textWinnerName.setVisibility(winnerVisibility);
      }
      if((0xc4L & dirty) != 0L) {
         this.layoutContent.setVisibility(emptyVisibility);
      }
      // 0x80 comes only from invalidateAll, so the sad drawable and the retry listener are set
      // once per full rebind.
      if((0x80L & dirty) != 0L) {
         this.imageEmpty.setImageDrawable(getDrawableFromResource(this.imageEmpty, R.drawable.sad));
         this.buttonRetry.setOnClickListener(this.retryClickListener);
      }
      if((0xc8L & dirty) != 0L) {
         this.loadingOverlay.setVisibility(loadingVisibility);
      }
      if((0xc2L & dirty) != 0L) {
         // With no model, winners is null here and setWinners receives it as is.
         BindingAdapters.setWinners(this.recyclerWinners, winners);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      TodayWinnerViewModel model = this.viewModel;
      // Retry does nothing without a model or when selectedGameId is 0; otherwise it reloads
      // winners for that game id.
      if(model != null && model.selectedGameId != 0) {
         model.loadWinners(model.selectedGameId);
      }

   }
}
