/*
 * Declares the typed holder of dialog_game_task. The list and its refresh layout are fixed when
 * the binding is built. The four bound variables sit in protected fields that the subclass's
 * setters fill and the getters here read back unchanged.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.Resource;

/**
 * Typed view holder for dialog_game_task: the task list in its pull-to-refresh layout, and the
 * variables the tabs are bound to.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Selects the tab of the same number; the subclass unboxes null to 0, and then neither tab is
   * selected.
   */
  @Nullable
  protected Integer mType;

  @Nullable
  protected AnswerHomeViewModel mViewModel;

  @Nullable
  protected GameTaskDialog.TabClickHandler mClickHandler;

  @Nullable
  protected Resource<GameTaskBean.Result> mResult;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Only this setter makes the subclass schedule a rebind; the other three only store their value.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler);

  @Nullable
  public GameTaskDialog.TabClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResult(@Nullable Resource<GameTaskBean.Result> result);

  @Nullable
  public Resource<GameTaskBean.Result> getResult() {
    return mResult;
  }
}
