/*
 * Abstract binding for the target-withdraw dialog, exposing the money text and withdraw button and
 * holding the click handler that the subclass wires to the views.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

/** Typed view holder for dialog_target_withdraw; its close and withdraw views call clickHandler. */
public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  public final TextView tvMoney;
  public final View btnWithdraw;
  /**
   * Set only by the subclass's setClickHandler and null until then.
   */
  protected TargetWithdrawDialog.ClickHandler mClickHandler;

  protected DialogTargetWithdrawBinding(Object component, View root, TextView tvMoney, View btnWithdraw) {
    // 0 observed fields: nothing in this layout is watched for changes.
    super(component, root, 0);
    this.tvMoney = tvMoney;
    this.btnWithdraw = btnWithdraw;
  }

  public TargetWithdrawDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(TargetWithdrawDialog.ClickHandler clickHandler);
}
