// Stand-in for the XPopup library (com.lxj.xpopup, not served): a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() { return Gravity.BOTTOM; }

    @Override
    protected int defaultWidth() { return LayoutParams.MATCH_PARENT; }
}
