/*
 * Holds typed view references for the fragment_tool_main layout and provides static ways to
 * inflate that layout or bind an already-inflated view. Every inflate and bind overload leads to
 * ViewDataBinding's inflateInternal or bind with the layout id. Overloads without a component pass
 * DataBindingUtil's default component. A concrete subclass supplies the view instances through the
 * protected constructor.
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
import com.hjq.shape.view.ShapeTextView;
import com.sch.calendar.CalendarView;

public abstract class FragmentToolMainBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ItemMainCountdownBinding itemMainCountdown;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ShapeTextView tvToStatus;

  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ShapeConstraintLayout clCalendar,
      ShapeConstraintLayout clCalendarTop, ItemMainCountdownBinding itemMainCountdown,
      ShapeConstraintLayout clTop, ImageView ivTop, TextView tvCount, TextView tvDetection,
      TextView tvDetectionText, TextView tvRecord, ShapeTextView tvToStatus, TextView tvTop) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Only five of the twelve views passed in are kept as fields; the rest are accepted and not
    // stored.
    this.calendarView = calendarView;
    this.itemMainCountdown = itemMainCountdown;
    this.tvCount = tvCount;
    this.tvRecord = tvRecord;
    this.tvToStatus = tvToStatus;
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout params from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
  }

  public static FragmentToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tool_main.
    return (FragmentToolMainBinding)bind(component, view, R.layout.fragment_tool_main);
  }
}
