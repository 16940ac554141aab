/*
 * Gives dialog_withdraw_success_new typed access to its six text views: amount, pay type, detail,
 * title, and the close and confirm buttons. The implementation fills each field once from the
 * mapped views.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for dialog_withdraw_success_new. */
public abstract class DialogWithdrawSuccessNewBinding extends ViewsOnlyBinding {
  public final TextView moneyText;
  public final TextView payTypeText;
  public final TextView detailTextView;
  public final TextView titleText;
  public final TextView closeButton;
  public final TextView confirmButton;

  /**
   * The arguments arrive in slot order, 1 to 6, from the implementation's id table.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyText,
      TextView payTypeText,
      TextView detailTextView,
      TextView titleText,
      TextView closeButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText;
    this.payTypeText = payTypeText;
    this.detailTextView = detailTextView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
}
