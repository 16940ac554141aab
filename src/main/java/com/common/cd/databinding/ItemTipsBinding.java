/*
 * Exposes the tips item's root, image, text and button views, plus static helpers to inflate
 * item_tips or bind an existing view of it. Overloads without a component use DataBindingUtil's
 * default. They delegate to the overloads that pass the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.common.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.cd.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemTipsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the view passed in as tvBtn.
   */
  @NonNull
  public final ShapeTextView shapeTextView;

  protected ItemTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout rootLayout, ShapeFrameLayout shapeFrameLayout, ImageView imageView,
      TextView textView, ShapeTextView tvBtn) {
    // Passes through the subclass's count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The frame layout argument is accepted but not kept as a field.
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
    // The tvBtn argument is stored under the name shapeTextView.
    this.shapeTextView = tvBtn;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no layout params come from one and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tips, null, false, component);
  }

  public static ItemTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_tips.
    return (ItemTipsBinding)bind(component, view, R.layout.item_tips);
  }
}
