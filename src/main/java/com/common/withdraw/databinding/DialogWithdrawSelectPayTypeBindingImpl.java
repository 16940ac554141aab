/*
 * Builds the pay-type selection binding. A static table gives each of the seven ids a slot from 1
 * to 7, with slot 0 reserved for the root. The constructor maps the inflated views through that
 * table and passes them to the parent in slot order, so the table and the cast order must stay in
 * step.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.common.withdraw.R;

public class DialogWithdrawSelectPayTypeBindingImpl extends DialogWithdrawSelectPayTypeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots are numbered from 1, because mapBindings keeps slot 0 for the root.
    sViewsWithIds.put(R.id.min_money_text, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.first_pay_type, 3);
    sViewsWithIds.put(R.id.first_pay_type_content, 4);
    sViewsWithIds.put(R.id.second_pay_type, 5);
    sViewsWithIds.put(R.id.second_pay_type_content, 6);
    sViewsWithIds.put(R.id.confirm_button, 7);
  }

  public DialogWithdrawSelectPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogWithdrawSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot that its id received above.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // Tags the root so that later lookups on the view resolve to this binding.
    setRootTag(root);
  }
}
