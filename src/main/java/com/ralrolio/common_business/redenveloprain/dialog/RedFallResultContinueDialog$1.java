package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of RedFallResultContinueDialog (binary name of its woven anonymous listener). */
public class RedFallResultContinueDialog$1 extends WovenClickListener {
    public RedFallResultContinueDialog$1(View.OnClickListener body) {
        super(body);
    }
}
