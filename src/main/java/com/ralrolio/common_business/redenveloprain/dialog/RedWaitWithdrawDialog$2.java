package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of RedWaitWithdrawDialog (binary name of its woven anonymous listener). */
public class RedWaitWithdrawDialog$2 extends WovenClickListener {
    public RedWaitWithdrawDialog$2(View.OnClickListener body) {
        super(body);
    }
}
