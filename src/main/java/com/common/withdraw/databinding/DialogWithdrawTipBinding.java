/*
 * Gives dialog_withdraw_tip typed access to its title, content, and close and confirm buttons. All
 * four are filled once by the implementation.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for dialog_withdraw_tip. */
public abstract class DialogWithdrawTipBinding extends ViewsOnlyBinding {
  public final TextView titleText;
  public final TextView contentText;
  public final TextView closeButton;
  public final TextView confirmButton;

  /**
   * The parameters arrive in the order of slots 1 to 4 of the implementation's id table.
   */
  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView contentText,
      TextView closeButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
}
