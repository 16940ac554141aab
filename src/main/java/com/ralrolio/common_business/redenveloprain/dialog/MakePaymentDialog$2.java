package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

/** Click listener of MakePaymentDialog (binary name of its woven anonymous listener). */
public class MakePaymentDialog$2 extends WovenClickListener {
    public MakePaymentDialog$2(View.OnClickListener body) {
        super(body);
    }
}
