package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of RedWaitFirstWithdrawDialog (binary name of its woven anonymous listener). */
public class RedWaitFirstWithdrawDialog$2 extends WovenClickListener {
    public RedWaitFirstWithdrawDialog$2(View.OnClickListener body) {
        super(body);
    }
}
