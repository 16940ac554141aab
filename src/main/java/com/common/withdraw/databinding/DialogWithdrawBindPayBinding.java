/*
 * Gives dialog_withdraw_bind_pay typed access to its icon, title, content and two buttons. Its
 * implementation fills these fields once from the mapped views.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for dialog_withdraw_bind_pay. */
public abstract class DialogWithdrawBindPayBinding extends ViewsOnlyBinding {
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final TextView btnCancel;
  public final TextView btnConfirm;

  /**
   * The parameter order is the slot order in the implementation's id table, slots 1 to 5.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvTitle,
      TextView tvContent,
      TextView btnCancel,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
