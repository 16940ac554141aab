package com.common.withdraw;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.withdraw.databinding.*;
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
        if (layoutId == R.layout.dialog_withdraw_bind_pay) return new DialogWithdrawBindPayBindingImpl(component, view);
        if (layoutId == R.layout.dialog_withdraw_success_new) return new DialogWithdrawSuccessNewBindingImpl(component, view);
        if (layoutId == R.layout.dialog_withdraw_tip) return new DialogWithdrawTipBindingImpl(component, view);
        return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) return R.layout.dialog_withdraw_bind_pay;
        if ("layout/dialog_withdraw_success_new_0".equals(tag)) return R.layout.dialog_withdraw_success_new;
        if ("layout/dialog_withdraw_tip_0".equals(tag)) return R.layout.dialog_withdraw_tip;
        if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) return R.layout.dialog_withdraw_select_pay_type;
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
