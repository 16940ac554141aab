/*
 * Concrete binding for the countdown item. It maps the root and ten id-only views into slots,
 * passes them to the base class, and binds no variables or fields. A parent layout drives it
 * through invalidateAll, hasPendingBindings and executeBindings, and binding here only clears the
 * dirty flag.
 */
package com.common.cd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.cd.R;

public class ItemMainCountdownBindingImpl extends ItemMainCountdownBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    // No layouts are included.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 1 to 10; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_timing_text, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
    sViewsWithIds.put(R.id.tv_hour, 3);
    sViewsWithIds.put(R.id.tv_min, 4);
    sViewsWithIds.put(R.id.tv_sec, 5);
    sViewsWithIds.put(R.id.tv_colon_first, 6);
    sViewsWithIds.put(R.id.tv_colon_second, 7);
    sViewsWithIds.put(R.id.tv_start_time, 8);
    sViewsWithIds.put(R.id.tv_charge, 9);
    sViewsWithIds.put(R.id.group_time, 10);
  }

  public ItemMainCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root plus ten id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemMainCountdownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root itself, becomes the base class's rootLayout field, so this class needs no
    // separate root field.
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Uses the inherited rootLayout to clear the root's binding tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports every id as set without storing anything, so a parent that passes a variable sees
    // success.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all binding does; no view gets a value from here.
      mDirtyFlags = 0;
    }
  }
}
