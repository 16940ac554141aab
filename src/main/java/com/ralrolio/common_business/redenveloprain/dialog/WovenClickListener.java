package com.ralrolio.common_business.redenveloprain.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * A dialog's click listener whose click body is handed to it. The woven closures call the static
 * onClick / onClickThrowing of the named subclasses, which run the body for the saved listener and view.
 */
public abstract class WovenClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    protected WovenClickListener(View.OnClickListener body) {
        this.body = body;
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }

    public static void onClick(WovenClickListener listener, View view, JoinPoint joinPoint) {
        listener.body.onClick(view);
    }

    public static void onClickThrowing(WovenClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        listener.body.onClick(view);
    }
}
