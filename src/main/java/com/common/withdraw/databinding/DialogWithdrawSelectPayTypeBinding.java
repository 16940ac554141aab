/*
 * Gives dialog_withdraw_select_pay_type typed access to its seven text views: the minimum-money
 * text, two pay-type rows with their contents, and the cancel and confirm buttons. The
 * implementation fills every field once from the mapped views.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for dialog_withdraw_select_pay_type. */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewsOnlyBinding {
  public final TextView minMoneyText;
  public final TextView cancelButton;
  public final TextView firstPayType;
  public final TextView firstPayTypeContent;
  public final TextView secondPayType;
  public final TextView secondPayTypeContent;
  public final TextView confirmButton;

  /**
   * The argument order matches slots 1 to 7 of the implementation's id table, from minMoneyText
   * through confirmButton.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minMoneyText,
      TextView cancelButton,
      TextView firstPayType,
      TextView firstPayTypeContent,
      TextView secondPayType,
      TextView secondPayTypeContent,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minMoneyText = minMoneyText;
    this.cancelButton = cancelButton;
    this.firstPayType = firstPayType;
    this.firstPayTypeContent = firstPayTypeContent;
    this.secondPayType = secondPayType;
    this.secondPayTypeContent = secondPayTypeContent;
    this.confirmButton = confirmButton;
  }
}
