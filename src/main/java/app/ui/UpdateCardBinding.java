/*
 * Binds a static update card whose button calls back into the view model. The icon and the click
 * listener are set when a full rebind is pending, and setting the view model changes no view. On a
 * press, the click path reads the view model and asks its navigator to go back.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.ui.update_card.UpdateCardViewModel;

public final class UpdateCardBinding extends ViewDataBinding implements OnClickListener.Listener {
   @Nullable
   private static final SparseIntArray sViewIdMap = new SparseIntArray();
   @Nullable
   private UpdateCardViewModel viewModel;
   private long dirtyFlags = -1L;
   @NonNull
   private CardView cardView;
   @NonNull
   private ImageView iconView;
   @NonNull
   private final ConstraintLayout rootLayout;
   @NonNull
   private TextView headLabel;
   @NonNull
   private TextView textLabel;
   @NonNull
   private Button blockButton;
   @Nullable
   private final View.OnClickListener clickListener;

   static {
      sViewIdMap.put(R.id.cv_block_card, 3);
      sViewIdMap.put(R.id.tv_block_head, 4);
      sViewIdMap.put(R.id.tv_block_text, 5);
   }

   public UpdateCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewIdMap);
      this.cardView = (CardView) bindings[3];
      this.iconView = (ImageView) bindings[1];
      this.iconView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag((Object)null);
      this.headLabel = (TextView) bindings[4];
      this.textLabel = (TextView) bindings[5];
      this.blockButton = (Button) bindings[2];
      this.blockButton.setTag((Object)null);
      this.setRootTag(root);
      // Created before invalidateAll schedules the first binding pass, which attaches it to
      // blockButton; source id 1 is the value _internalCallbackOnClick receives.
      this.clickListener = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){ this.dirtyFlags = 2L;}

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){ return this.dirtyFlags != 0L;}
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Id 33 is the view model; any other id returns false.
      if (33 == variableId) {
         this.viewModel = (UpdateCardViewModel) variable;
         synchronized(this){ this.dirtyFlags |= 1L;}

         this.notifyPropertyChanged(33);
         super.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L;}

      // Only bit 2, set by invalidateAll, reaches this block; bit 1 from setVariable alone leaves
      // the views as they are.
      if ((dirtyFlags & 2L) != 0L) {
         this.iconView.setImageDrawable(getDrawableFromResource(this.iconView, R.drawable.download));
         this.blockButton.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // The view model is read at click time, so one set after binding is still used. With none
      // set, the click does nothing, and any Throwable from the navigator call is dropped.
      BaseViewModel model = this.viewModel;
      if (model != null) {
         try {
            ((Navigator) model.getNavigator()).navigateBack();
         } catch (Throwable t) {
         }
      }
   }
}
