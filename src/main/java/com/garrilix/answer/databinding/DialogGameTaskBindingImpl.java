/*
 * Wires dialog_game_task to its two tab views. executeBindings reads the dirty flags set by
 * invalidateAll or setType, refreshes which tab is selected and, on a full rebind, attaches the
 * listeners. Their clicks come back through _internalCallbackOnClick with the tab's number.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.cd.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.Resource;

/**
 * Binds the game task dialog: the tab of the current type is shown selected, and a tab click calls
 * the click handler set last (read at click time) to switch to type 1 or 2. No expression reads
 * the view model or the result: they are only kept.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements unnamed.ClickListener.ClickCallback {
  /**
   * Maps view ids to slots of the bindings array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slots 1 and 2 the tabs (binding_1, binding_2); the ids fill 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  private final TextView tabOne;
  private final TextView tabTwo;
  /**
   * Each listener carries its tab's number, which comes back as sourceId on click.
   */
  private final View.OnClickListener tabOneListener = new unnamed.ClickListener(this, 1);
  private final View.OnClickListener tabTwoListener = new unnamed.ClickListener(this, 2);
  // bit 0: type changed, bit 1: full rebind
  private long mDirtyFlags = -1;

  public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    this.tabOne = (TextView) bindings[1];
    this.tabOne.setTag(null);
    this.tabTwo = (TextView) bindings[2];
    this.tabTwo.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which selects the tab and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 with the full-rebind bit alone; 0x2 also passes the type check, so
      // both blocks of executeBindings run.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, telling the caller the variable is not in this layout.
    if (BR.type == variableId) setType((Integer) variable);
    else if (BR.viewModel == variableId) setViewModel((AnswerHomeViewModel) variable);
    else if (BR.clickHandler == variableId) setClickHandler((GameTaskDialog.TabClickHandler) variable);
    else if (BR.result == variableId) setResult((Resource<GameTaskBean.Result>) variable);
    else return false;
    return true;
  }

  @Override
  public void setType(@Nullable Integer type) {
    this.mType = type;
    synchronized(this) {
      // Bit 0 alone reruns only the tab selection, not the listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AnswerHomeViewModel viewModel) {
    // Sets no dirty bit and asks for no rebind, so changing the view model leaves the views as
    // they are.
    this.mViewModel = viewModel;
  }

  @Override
  public void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
  }

  @Override
  public void setResult(@Nullable Resource<GameTaskBean.Result> result) {
    this.mResult = result;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copy and clear under the lock, so a setType during binding sets a fresh bit and asks for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, type 2 selects tabTwo and deselects tabOne; null unboxes to 0 and leaves both
      // unselected.
      int type = safeUnbox(mType);
      tabOne.setSelected(type == 1);
      tabTwo.setSelected(type == 2);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The listeners are final fields, so setting them once per full rebind is enough.
      tabOne.setOnClickListener(tabOneListener);
      tabTwo.setOnClickListener(tabTwoListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once, so the handler is the one set at click time.
    GameTaskDialog.TabClickHandler clickHandler = mClickHandler;
    // With no handler set, a tab click does nothing.
    if (clickHandler == null) return;
    // Only 1 means tabOne; every other id goes to the type-two handler.
    if (sourceId == 1) clickHandler.onTypeOneClick();
    else clickHandler.onTypeTwoClick();
  }
}
