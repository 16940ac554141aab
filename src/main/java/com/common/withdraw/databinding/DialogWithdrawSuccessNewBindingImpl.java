/*
 * Builds the withdraw-success binding. A static table gives the six ids slots 1 to 6, leaving 0
 * for the root. The constructor maps the views once through that table and passes them to the
 * parent in slot order. The binding has no variables, so there is nothing to rebind after
 * construction.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.common.withdraw.R;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is kept for the root, so numbering starts at 1.
    sViewsWithIds.put(R.id.money_text, 1);
    sViewsWithIds.put(R.id.pay_type_text, 2);
    sViewsWithIds.put(R.id.detail_text_view, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.close_button, 5);
    sViewsWithIds.put(R.id.confirm_button, 6);
  }

  public DialogWithdrawSuccessNewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogWithdrawSuccessNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers given above, so the table and this call must change
    // together.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Tags the root so that later lookups on the view resolve to this binding.
    setRootTag(root);
  }
}
