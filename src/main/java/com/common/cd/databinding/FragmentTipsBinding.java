/*
 * Declares what fragment_tips exposes: the included item_tips binding and two variables, a view
 * model and an open-list handler. The getters return the stored fields directly. The setters are
 * abstract, so the implementation can mark itself dirty and schedule a rebind whenever either
 * value changes.
 */
package com.common.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.cd.R;
import com.garrilix.qjcd.ui.fragment.TipsFragment;
import com.garrilix.qjcd.viewmodel.TipsViewModel;

/**
 * Typed view holder for fragment_tips: the included item_tips, and the variables vm and click.
 */
public abstract class FragmentTipsBinding extends ViewDataBinding {
  @NonNull
  public final ItemTipsBinding itemTips;

  @Nullable
  protected TipsViewModel mVm;

  @Nullable
  protected TipsFragment.OpenListHandler mClick;

  protected FragmentTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTipsBinding itemTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTips = itemTips;
  }

  /**
   * The implementation stores the value, sets dirty bit 0 and requests a rebind.
   */
  public abstract void setVm(@Nullable TipsViewModel vm);

  @Nullable
  public TipsViewModel getVm() {
    return mVm;
  }

  /**
   * The implementation stores the value. The click listener reads it when a click happens, so a
   * handler set after the first bind still receives clicks.
   */
  public abstract void setClick(@Nullable TipsFragment.OpenListHandler click);

  @Nullable
  public TipsFragment.OpenListHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same path that DataBindingUtil inflation takes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
