/*
 * Maps the layout dialog_game_task to its binding: the constructor registers it under its tag
 * name, and create builds DialogGameTaskBindingImpl on the inflated view.
 */
package com.garrilix.answer;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.databinding.*;
import com.garrilix.mvvm.base.LayoutTagMapper;

/** The binding classes of this package's layouts. */
public class DataBinderMapperImpl extends LayoutTagMapper {
    public DataBinderMapperImpl() {
        layout(R.layout.dialog_game_task, "dialog_game_task");
    }

    @Override
    protected ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
        // Built for whatever layoutId is passed, since the constructor registers no other layout.
        return new DialogGameTaskBindingImpl(component, view);
    }
}
