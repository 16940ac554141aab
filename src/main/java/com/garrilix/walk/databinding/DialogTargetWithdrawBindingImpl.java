/*
 * Binds dialog_target_withdraw. The constructor maps the views by id and marks the binding dirty;
 * the next rebind sets two fixed ClickListeners on the close and withdraw views, and these call
 * back into _internalCallbackOnClick with source 1 or 2. That method forwards to the current
 * handler, so replacing the handler needs no new listeners.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.common.cd.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

/** Binds dialog_target_withdraw: close → clickHandler.onCloseClick(), withdraw → clickHandler.onWithdrawClick(). */
public class DialogTargetWithdrawBindingImpl extends DialogTargetWithdrawBinding implements unnamed.ClickListener.ClickCallback {
  /**
   * Slots 1 to 3 of the array from mapBindings hold the close, money and withdraw views; slot 0 is
   * the root, hence 4 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvMoney, 2);
    sViewsWithIds.put(R.id.btnWithdraw, 3);
  }

  private final View closeView;
  /**
   * The source ids 1 and 2 are what _internalCallbackOnClick branches on.
   */
  private final View.OnClickListener closeListener = new unnamed.ClickListener(this, 1);
  private final View.OnClickListener withdrawListener = new unnamed.ClickListener(this, 2);
  private boolean dirty;

  public DialogTargetWithdrawBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private DialogTargetWithdrawBindingImpl(DataBindingComponent component, View root, Object[] b) {
    super(component, root, (TextView) b[2], (View) b[3]);
    closeView = (View) b[1];
    // The layout tag that selected this binding is cleared, then setRootTag attaches this binding
    // to the root view.
    root.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind sets the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only clickHandler is accepted; a value of another type for it throws ClassCastException on
    // the cast.
    if (variableId != BR.clickHandler) return false;
    setClickHandler((TargetWithdrawDialog.ClickHandler) variable);
    return true;
  }

  @Override
  public void setClickHandler(TargetWithdrawDialog.ClickHandler clickHandler) {
    mClickHandler = clickHandler;
    notifyPropertyChanged(BR.clickHandler);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    // The same listener objects are set on every rebind, so repeated rebinds leave the wiring as
    // it was.
    closeView.setOnClickListener(closeListener);
    btnWithdraw.setOnClickListener(withdrawListener);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once, so the handler is the one set at click time.
    TargetWithdrawDialog.ClickHandler handler = mClickHandler;
    // Clicks before a handler is set, or after it is set to null, do nothing.
    if (handler == null) return;
    // Source 1 is close; any other source, here only 2, is withdraw.
    if (sourceId == 1) handler.onCloseClick();
    else handler.onWithdrawClick();
  }
}
