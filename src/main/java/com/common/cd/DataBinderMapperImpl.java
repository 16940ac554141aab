/*
 * Maps this package's seven layouts to their binding classes. The constructor registers each
 * layout resource with its tag name through the inherited layout() call. create() then builds the
 * binding implementation for a layout id. collectDependencies() adds the base-adapters mapper to
 * whatever list the parent returns.
 */
package com.common.cd;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.cd.databinding.*;
import com.garrilix.mvvm.base.LayoutTagMapper;
import java.util.List;

/** The binding classes of this package's layouts. */
public class DataBinderMapperImpl extends LayoutTagMapper {
    /**
     * Each layout pairs a resource id with the tag name its inflated root carries, so the parent
     * mapper can match a view back to its layout.
     */
    public DataBinderMapperImpl() {
        layout(R.layout.fragment_tool_main, "fragment_tool_main");
        layout(R.layout.item_main_countdown, "item_main_countdown");
        layout(R.layout.item_charge_status, "item_charge_status");
        layout(R.layout.fragment_charge_status, "fragment_charge_status");
        layout(R.layout.fragment_tips, "fragment_tips");
        layout(R.layout.fragment_tips_list, "fragment_tips_list");
        layout(R.layout.item_tips, "item_tips");
    }

    /**
     * item_tips is the only registered layout without a test of its own, so it is the one that
     * takes the final return.
     */
    @Override
    protected ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
        if (layoutId == R.layout.fragment_tool_main) return new FragmentToolMainBindingImpl(component, view);
        if (layoutId == R.layout.item_main_countdown) return new ItemMainCountdownBindingImpl(component, view);
        if (layoutId == R.layout.item_charge_status) return new ItemChargeStatusBindingImpl(component, view);
        if (layoutId == R.layout.fragment_charge_status) return new FragmentChargeStatusBindingImpl(component, view);
        if (layoutId == R.layout.fragment_tips) return new FragmentTipsBindingImpl(component, view);
        if (layoutId == R.layout.fragment_tips_list) return new FragmentTipsListBindingImpl(component, view);
        return new ItemTipsBindingImpl(component, view);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The parent's list is extended in place and returned, so the base-adapters mapper comes
        // after any dependencies the parent already collected.
        List<DataBinderMapper> result = super.collectDependencies();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
