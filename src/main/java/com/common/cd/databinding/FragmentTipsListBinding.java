/*
 * Declares what fragment_tips_list exposes: a data list, an empty-state text and a title text,
 * plus one variable, the close handler. The concrete binding implements the setter. The getter
 * returns whatever handler was last stored, or null before one is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.cd.R;
import com.garrilix.qjcd.ui.fragment.TipsListFragment;

/**
 * Typed view holder for fragment_tips_list, with the close handler as its variable click.
 */
public abstract class FragmentTipsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclData;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  protected TipsListFragment.CloseHandler mClick;

  /**
   * The local field count is passed to the base class unchanged, and the views arrive in the order
   * in which they are assigned below.
   */
  protected FragmentTipsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclData, TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclData = rclData;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  /**
   * A null value is accepted, as the annotation allows. Clearing the handler is therefore a valid
   * call.
   */
  public abstract void setClick(@Nullable TipsListFragment.CloseHandler click);

  @Nullable
  public TipsListFragment.CloseHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_tips_list with the default component. The registered mapper decides which
    // implementation is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tips_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
