package com.garrilix.answer;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;

/**
 * Finds the binding class of a layout of this package by the root tag "layout/<name>_0" that each
 * binding layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.dialog_game_task && "layout/dialog_game_task_0".equals(tag)) return new DialogGameTaskBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_game_task_0".equals(tag)) return R.layout.dialog_game_task;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
