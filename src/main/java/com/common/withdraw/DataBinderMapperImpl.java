/*
 * Maps the four withdraw dialog layouts to their binding classes. The constructor registers each
 * resource id with its tag name through the inherited layout() call. create() then returns the
 * matching implementation. Unlike the cd package's mapper, this one adds no dependency mappers of
 * its own.
 */
package com.common.withdraw;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.withdraw.databinding.*;
import com.garrilix.mvvm.base.LayoutTagMapper;

/** The binding classes of this package's layouts. */
public class DataBinderMapperImpl extends LayoutTagMapper {
    /**
     * Each tag name must match the tag on the inflated root for the parent mapper to resolve this
     * layout.
     */
    public DataBinderMapperImpl() {
        layout(R.layout.dialog_withdraw_bind_pay, "dialog_withdraw_bind_pay");
        layout(R.layout.dialog_withdraw_success_new, "dialog_withdraw_success_new");
        layout(R.layout.dialog_withdraw_tip, "dialog_withdraw_tip");
        layout(R.layout.dialog_withdraw_select_pay_type, "dialog_withdraw_select_pay_type");
    }

    @Override
    protected ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
        if (layoutId == R.layout.dialog_withdraw_bind_pay) return new DialogWithdrawBindPayBindingImpl(component, view);
        if (layoutId == R.layout.dialog_withdraw_success_new) return new DialogWithdrawSuccessNewBindingImpl(component, view);
        if (layoutId == R.layout.dialog_withdraw_tip) return new DialogWithdrawTipBindingImpl(component, view);
        // dialog_withdraw_select_pay_type is the registered layout without its own test, so it
        // takes this return.
        return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
    }
}
