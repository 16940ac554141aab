/*
 * Exposes the line, description and title views of the item_charge_status layout, plus static
 * helpers to inflate it or bind an existing view. Each overload without a component uses
 * DataBindingUtil's default and delegates to the overload that takes one. That overload calls
 * ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.common.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.cd.R;

public abstract class ItemChargeStatusBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected ItemChargeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvDesc, TextView tvTitle) {
    // Passes through the subclass's count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no layout params come from one and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_status, null, false, component);
  }

  public static ItemChargeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_charge_status.
    return (ItemChargeStatusBinding)bind(component, view, R.layout.item_charge_status);
  }
}
