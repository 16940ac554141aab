/*
 * Maps this package's two layouts to their binding classes: the constructor registers each layout
 * id with its tag name, and create() builds the matching Impl over the inflated view.
 */
package com.ralrolio.common_business;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralrolio.common_business.databinding.*;
import com.garrilix.mvvm.base.LayoutTagMapper;

/** The binding classes of this package's layouts. */
public class DataBinderMapperImpl extends LayoutTagMapper {
    public DataBinderMapperImpl() {
        layout(R.layout.fragment_nine_lottery, "fragment_nine_lottery");
        layout(R.layout.dialog_red_withdraw, "dialog_red_withdraw");
    }

    @Override
    protected ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
        // Any id but fragment_nine_lottery gets the withdraw dialog binding, so a newly registered
        // layout also needs its own branch here.
        if (layoutId == R.layout.fragment_nine_lottery) return new FragmentNineLotteryBindingImpl(component, view);
        return new DialogRedWithdrawBindingImpl(component, view);
    }
}
