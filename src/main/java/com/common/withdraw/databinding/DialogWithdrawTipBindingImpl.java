/*
 * Builds the withdraw-tip binding. Four ids get slots 1 to 4 in a static table, with slot 0
 * reserved for the root. The constructor maps the views once and passes them to the parent in that
 * slot order.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.common.withdraw.R;

public class DialogWithdrawTipBindingImpl extends DialogWithdrawTipBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Numbering starts at 1 because the root occupies slot 0.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.content_text, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
  }

  public DialogWithdrawTipBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogWithdrawTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slot numbers given above.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }
}
