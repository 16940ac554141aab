/*
 * Gives fragment_charge_status typed access to its back image and its data list. The concrete
 * subclass fills both fields from the array of mapped views. inflate() goes through
 * ViewDataBinding with the default component, so the object it returns is the implementation that
 * the registered mapper creates for this layout.
 */
package com.common.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.cd.R;
import com.garrilix.mvvm.base.ViewsOnlyBinding;

/**
 * Typed view holder for fragment_charge_status. The fields are set once and are never null.
 */
public abstract class FragmentChargeStatusBinding extends ViewsOnlyBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rclData;

  /**
   * The subclass passes the views in the same order as the slots of its id table, so ivBack comes
   * from slot 1 and rclData from slot 2.
   */
  protected FragmentChargeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rclData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rclData = rclData;
  }

  @NonNull
  public static FragmentChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. With false, the root is only used for layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charge_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
