/*
 * Holds the three text views of dialog_red_withdraw as final typed fields, set once by the
 * constructor that DialogRedWithdrawBindingImpl calls.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.TextView;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/** Typed view holder for dialog_red_withdraw. */
public abstract class DialogRedWithdrawBinding extends ViewsOnlyBinding {
  public final TextView payTypeView;
  public final TextView ensureTv;
  public final TextView btnCancel;

  /**
   * All three are TextViews, so arguments passed in the wrong order would not fail any cast.
   */
  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payTypeView,
      TextView ensureTv,
      TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payTypeView = payTypeView;
    this.ensureTv = ensureTv;
    this.btnCancel = btnCancel;
  }
}
