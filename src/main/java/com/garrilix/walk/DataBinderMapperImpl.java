/*
 * Registers this package's three layouts with LayoutTagMapper and creates the matching binding for
 * each of them.
 */
package com.garrilix.walk;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.databinding.*;
import com.garrilix.mvvm.base.LayoutTagMapper;

/** The binding classes of this package's layouts. */
public class DataBinderMapperImpl extends LayoutTagMapper {
    public DataBinderMapperImpl() {
        // The name must match the layout file, because the mapper builds the expected tag
        // "layout/<name>_0" from it.
        layout(R.layout.fragment_wallpaper_detail, "fragment_wallpaper_detail");
        layout(R.layout.item_dialog_home_float, "item_dialog_home_float");
        layout(R.layout.dialog_target_withdraw, "dialog_target_withdraw");
    }

    @Override
    protected ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
        // create runs only after a registered id and its tag matched, so any id other than the
        // first two is dialog_target_withdraw.
        if (layoutId == R.layout.fragment_wallpaper_detail) return new FragmentWallpaperDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_dialog_home_float) return new ItemDialogHomeFloatBindingImpl(component, view);
        return new DialogTargetWithdrawBindingImpl(component, view);
    }
}
