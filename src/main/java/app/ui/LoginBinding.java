/*
 * Binding class whose only bound view is the root FrameLayout. It stores a LoginViewModel variable
 * but copies nothing from it into views. A nonzero dirty flag means a rebind is pending: the
 * constructor and invalidateAll set it and request a rebind, and executeBindings clears it.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.talvaro.ui.login.LoginViewModel;

public final class LoginBinding extends ViewDataBinding {

  /**
   * Read and written only under this object's lock.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  @Nullable
  private LoginViewModel viewModel;

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // One binding slot is mapped, and slot 0 holds the root layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);

    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Stays 2 until executeBindings runs, so hasPendingBindings reports true in the meantime.
      dirtyFlags = 2;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false for an unknown id tells the caller this binding has no such variable.
    boolean variableSet = true;

    // 16 is the binding variable id of the view model
    if (16 == variableId) {
      // A value of any other type throws ClassCastException.
      viewModel = (LoginViewModel) variable;
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
