/*
 * Binds fragment_tips with a dirty-flag cycle. invalidateAll or either setter sets a bit and
 * requests a rebind. executeBindings then takes the flags under the lock and clears them. The
 * open-list click listener is attached only on a full rebind (bit 1). The included item_tips
 * binding is invalidated, queried and executed together with this one. Clicks come back through
 * _internalCallbackOnClick, which reads the current handler.
 */
package com.common.cd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.cd.BR;
import com.common.cd.R;
import com.garrilix.qjcd.ui.fragment.TipsFragment;
import com.garrilix.qjcd.viewmodel.TipsViewModel;

/**
 * Binds fragment_tips: the slot 1 view calls click.openList(), and the included item_tips is run
 * with this binding.
 */
public class FragmentTipsBindingImpl extends FragmentTipsBinding implements unnamed.ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The view in slot 1, whose clicks are routed to the handler.
   */
  @NonNull
  private final View openListView;

  @NonNull
  private final View.OnClickListener clickListener;

  // bit 0: vm or click changed, bit 1: full rebind
  private long mDirtyFlags = -1;

  static {
    // Slot 0 is the root holding the include, slot 1 the open-list view, slot 2 the included binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Layout slot 0, the root, holds one include tagged item_tips. Its binding is stored in slot
    // 2, and slot 1 is left for the open-list view.
    sIncludes.setIncludes(0,
        new String[] {"item_tips"},
        new int[] {2},
        new int[] {R.layout.item_tips});
  }

  public FragmentTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, matching the IncludedLayouts size set above. No plain id table is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private FragmentTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 already holds the included ItemTipsBinding, created by mapBindings.
    super(bindingComponent, root, 1, (ItemTipsBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.openListView = (View) bindings[1];
    this.openListView.setTag(null);
    // Registers item_tips as contained, so it shares this binding's lifecycle handling.
    setContainedBinding(this.itemTips);
    setRootTag(root);
    // This binding passes itself as the callback with source id 1. Clicks therefore land in
    // _internalCallbackOnClick.
    clickListener = new unnamed.ClickListener(this, 1);
    // The initial value of -1 is replaced by 0x2 here, so the first executeBindings attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment replaces the flags rather than OR-ing them. Any pending bit 0 is absorbed,
      // because a full rebind covers it.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the included binding as well keeps the two from binding out of step.
    itemTips.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The lock guards only the flags. The check on the included binding runs outside the lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return itemTips.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Handles only vm and click. Any other id returns false, so a caller can tell that the
    // variable is unknown here.
    if (BR.vm == variableId) {
      setVm((TipsViewModel) variable);
    } else if (BR.click == variableId) {
      setClick((TipsFragment.OpenListHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setVm(@Nullable TipsViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // OR keeps a pending full-rebind bit. For example, 0x2 | 0x1 gives 0x3, and the listener is
      // still attached.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable TipsFragment.OpenListHandler click) {
    // The listener reads the handler at click time, so it is not reattached.
    this.mClick = click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemTips.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 1 attaches the listener. A rebind caused by setVm or setClick alone (flags 0x1)
    // skips this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.openListView.setOnClickListener(clickListener);
    }
    // The included binding is executed on every pass, whatever the flags are.
    executeBindingsOn(itemTips);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The field is read once into a local. A null handler means the click does nothing.
    TipsFragment.OpenListHandler click = mClick;
    if (click != null) {
      click.openList();
    }
  }
}
