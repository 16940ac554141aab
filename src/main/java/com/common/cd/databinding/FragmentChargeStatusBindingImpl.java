/*
 * Builds the charge-status binding by finding the two tagged views once and handing them to the
 * typed parent. There are no variables or observed fields, so construction is the whole job. The
 * first constructor maps the views and the private one unpacks the resulting array.
 */
package com.common.cd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.cd.R;

/**
 * Holds views only.
 */
public class FragmentChargeStatusBindingImpl extends FragmentChargeStatusBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids fill slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rcl_data, 2);
  }

  public FragmentChargeStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 for the root plus the two ids. There are no included layouts, hence the null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentChargeStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because this binding observes nothing.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Tagging the root lets later lookups on this view find this binding.
    setRootTag(root);
  }
}
