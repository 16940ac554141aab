// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    /** The view inflated from getImplLayoutId(), set when the popup is first shown. */
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupImplView();
    }

    /** The builder's max width, else 80% of the screen. */
    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
