/*
 * Builds item_tips as a binding with no variables or observers. The constructor maps five views
 * once and invalidates. Each rebind only clears the dirty flag, so hasPendingBindings is true from
 * construction until the first executeBindings and false afterwards. FragmentTipsBindingImpl
 * invalidates and executes this binding through its include.
 */
package com.common.cd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.cd.R;

/**
 * Holds views only: a rebind just clears the flags.
 */
public class ItemTipsBindingImpl extends ItemTipsBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, then the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1;

  static {
    // Slot 0 is the root; the ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root itself, so the four ids take slots 1 to 4. That gives the five slots
    // requested below.
    sViewsWithIds.put(R.id.fl_collect, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.tv_btn, 4);
  }

  public ItemTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is passed as a typed view along with the four id-mapped children.
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
        , (com.hjq.shape.layout.ShapeFrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        );
    // rootLayout here is slot 0 of the array, so its tag is cleared just as the other bindings
    // clear bindings[0].
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to set, so every id is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so this clears the flag and leaves hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
