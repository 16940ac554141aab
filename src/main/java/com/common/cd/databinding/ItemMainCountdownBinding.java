/*
 * Exposes the countdown item's views: the root, the time group, the charge and empty texts, the
 * hour, minute and second boxes, and the start time. Static helpers inflate item_main_countdown or
 * bind an existing view of it. Overloads without a component fall back to DataBindingUtil's
 * default and lead to ViewDataBinding's inflateInternal or bind with that layout id. The tool-main
 * binding holds this same type for its included countdown layout.
 */
package com.common.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.cd.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemMainCountdownBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMin;

  @NonNull
  public final ShapeTextView tvSec;

  @NonNull
  public final TextView tvStartTime;

  protected ItemMainCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout rootLayout, Group groupTime, TextView tvCharge, TextView tvColonFirst,
      TextView tvColonSecond, TextView tvEmpty, ShapeTextView tvHour, ShapeTextView tvMin,
      ShapeTextView tvSec, TextView tvStartTime, TextView tvTimingText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Eight of the eleven views passed in are kept; the two colon texts and the timing text are
    // not stored.
    this.rootLayout = rootLayout;
    this.groupTime = groupTime;
    this.tvCharge = tvCharge;
    this.tvEmpty = tvEmpty;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ItemMainCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_countdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_countdown, null, false, component);
  }

  public static ItemMainCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_main_countdown.
    return (ItemMainCountdownBinding)bind(component, view, R.layout.item_main_countdown);
  }
}
