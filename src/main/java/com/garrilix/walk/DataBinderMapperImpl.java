package com.garrilix.walk;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.databinding.*;
import java.util.Collections;
import java.util.List;

/** Finds the binding class of a layout of this package by the root tag "layout/<name>_0" of each binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_wallpaper_detail && "layout/fragment_wallpaper_detail_0".equals(tag)) return new FragmentWallpaperDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_dialog_home_float && "layout/item_dialog_home_float_0".equals(tag)) return new ItemDialogHomeFloatBindingImpl(component, view);
        if (layoutId == R.layout.dialog_target_withdraw && "layout/dialog_target_withdraw_0".equals(tag)) return new DialogTargetWithdrawBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_wallpaper_detail_0".equals(tag)) return R.layout.fragment_wallpaper_detail;
        if ("layout/item_dialog_home_float_0".equals(tag)) return R.layout.item_dialog_home_float;
        if ("layout/dialog_target_withdraw_0".equals(tag)) return R.layout.dialog_target_withdraw;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
