package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of RedFallResultAdDialog (binary name of its woven anonymous listener). */
public class RedFallResultAdDialog$1 extends WovenClickListener {
    public RedFallResultAdDialog$1(View.OnClickListener body) {
        super(body);
    }
}
