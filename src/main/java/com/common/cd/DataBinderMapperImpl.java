package com.common.cd;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.cd.databinding.*;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the binding class of a layout of this package by the root tag "layout/<name>_0" that each
 * binding layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_tool_main && "layout/fragment_tool_main_0".equals(tag)) return new FragmentToolMainBindingImpl(component, view);
        if (layoutId == R.layout.item_main_countdown && "layout/item_main_countdown_0".equals(tag)) return new ItemMainCountdownBindingImpl(component, view);
        if (layoutId == R.layout.item_charge_status && "layout/item_charge_status_0".equals(tag)) return new ItemChargeStatusBindingImpl(component, view);
        if (layoutId == R.layout.fragment_charge_status && "layout/fragment_charge_status_0".equals(tag)) return new FragmentChargeStatusBindingImpl(component, view);
        if (layoutId == R.layout.fragment_tips && "layout/fragment_tips_0".equals(tag)) return new FragmentTipsBindingImpl(component, view);
        if (layoutId == R.layout.fragment_tips_list && "layout/fragment_tips_list_0".equals(tag)) return new FragmentTipsListBindingImpl(component, view);
        if (layoutId == R.layout.item_tips && "layout/item_tips_0".equals(tag)) return new ItemTipsBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_tool_main_0".equals(tag)) return R.layout.fragment_tool_main;
        if ("layout/item_main_countdown_0".equals(tag)) return R.layout.item_main_countdown;
        if ("layout/item_charge_status_0".equals(tag)) return R.layout.item_charge_status;
        if ("layout/fragment_charge_status_0".equals(tag)) return R.layout.fragment_charge_status;
        if ("layout/fragment_tips_0".equals(tag)) return R.layout.fragment_tips;
        if ("layout/fragment_tips_list_0".equals(tag)) return R.layout.fragment_tips_list;
        if ("layout/item_tips_0".equals(tag)) return R.layout.item_tips;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
