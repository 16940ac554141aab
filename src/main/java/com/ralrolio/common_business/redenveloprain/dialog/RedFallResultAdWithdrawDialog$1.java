package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of RedFallResultAdWithdrawDialog (binary name of its woven anonymous listener). */
public class RedFallResultAdWithdrawDialog$1 extends WovenClickListener {
    public RedFallResultAdWithdrawDialog$1(View.OnClickListener body) {
        super(body);
    }
}
