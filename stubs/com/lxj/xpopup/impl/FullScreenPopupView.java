// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup filling the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int defaultWidth() { return LayoutParams.MATCH_PARENT; }

    @Override
    protected int defaultHeight() { return LayoutParams.MATCH_PARENT; }
}
