package com.ralrolio.common_business;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralrolio.common_business.databinding.*;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the binding class of a layout of this package by the root tag "layout/<name>_0" that each
 * binding layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == 0 || getLayoutId(String.valueOf(view.getTag())) != layoutId) return null;
        if (layoutId == R.layout.fragment_nine_lottery) return new FragmentNineLotteryBindingImpl(component, view);
        return new DialogRedWithdrawBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_nine_lottery_0".equals(tag)) return R.layout.fragment_nine_lottery;
        if ("layout/dialog_red_withdraw_0".equals(tag)) return R.layout.dialog_red_withdraw;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
