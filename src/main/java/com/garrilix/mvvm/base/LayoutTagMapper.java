package com.garrilix.mvvm.base;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * A package's data-binding mapper: finds the binding class of each of its layouts by the root tag
 * "layout/<name>_0" that the layout carries.
 */
public abstract class LayoutTagMapper extends DataBinderMapper {
    private final SparseArray<String> tags = new SparseArray<>();

    /** Registers [layoutId], the layout file [name]. */
    protected void layout(int layoutId, String name) {
        tags.put(layoutId, "layout/" + name + "_0");
    }

    /** The binding of a view inflated from one of the registered layouts. */
    protected abstract ViewDataBinding create(int layoutId, DataBindingComponent component, View view);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = tags.get(layoutId);
        return tag != null && tag.equals(view.getTag()) ? create(layoutId, component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.valueAt(i).equals(tag)) return tags.keyAt(i);
        }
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
