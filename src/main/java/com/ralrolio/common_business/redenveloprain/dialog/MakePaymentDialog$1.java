package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of MakePaymentDialog (binary name of its woven anonymous listener). */
public class MakePaymentDialog$1 extends WovenClickListener {
    public MakePaymentDialog$1(View.OnClickListener body) {
        super(body);
    }
}
