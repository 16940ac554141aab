/*
 * Base for data bindings that only keep references to views: each rebinding hook does nothing, no
 * rebind is ever reported as pending, and setVariable refuses every variable.
 */
package com.garrilix.mvvm.base;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Base of the bindings that hold views only: no variables, nothing to rebind. */
public abstract class ViewsOnlyBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observed fields; ItemDialogHomeFloatBinding passes 0, as it
   * observes nothing.
   */
  protected ViewsOnlyBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {}

  @Override
  public boolean hasPendingBindings() { return false; }

  /**
   * Returning false tells the caller the variable does not belong to this binding.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  protected void executeBindings() {}
}
