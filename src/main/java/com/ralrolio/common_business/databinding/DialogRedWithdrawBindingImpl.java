/*
 * Finds dialog_red_withdraw's views and hands them to DialogRedWithdrawBinding: a static table
 * gives each view id a slot, mapBindings fills those slots from the inflated tree, and the private
 * constructor casts them.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralrolio.common_business.R;

public class DialogRedWithdrawBindingImpl extends DialogRedWithdrawBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pay_type_view, 1);
    sViewsWithIds.put(R.id.ensure_tv, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
  }

  public DialogRedWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // The size 4 is slot 0 plus the three id slots; it must exceed the largest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogRedWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
