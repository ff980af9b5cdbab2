/*
 * Binds the bonus wheel layout by looking up the root RelativeLayout and the spin-win FrameLayout
 * and accepting a BonusWheelViewModel, but no view property is driven by that model. invalidateAll
 * marks the binding dirty, and executeBindings only clears the mark, so a rebind changes nothing
 * on screen.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talvaro.ui.daily_reward.BonusWheelViewModel;

public final class BonusWheelBinding extends ViewDataBinding{
  private long dirtyFlags = -1;
  /**
   * Maps the container's view id to binding slot 1, since slot 0 is the tagged root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.talvaro.R.id.frml_spin_win_container, 1);
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private FrameLayout spinWinContainer;
  @Nullable
  private BonusWheelViewModel viewModel;

  public BonusWheelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two slots are filled in one pass over the view tree, so the indices read below must match
    // the slots given in viewIdMap.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdMap);
    this.spinWinContainer = (FrameLayout) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
      case 4 :
        // The model is stored without setting a dirty bit or requesting a rebind, because no
        // expression in executeBindings reads it.
        this.viewModel = (BonusWheelViewModel) variable;
        return true;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
