// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup shown in a full-screen
// dialog over the activity. It is a LifecycleOwner: created on the first show, resumed on each show,
// stopped on dismiss (it can be shown again), destroyed with the activity it was shown over.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Set by XPopup.Builder. */
    public int maxWidthLimit;
    public int maxHeightLimit;
    public FullScreenDialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() { return 0; }

    protected int getMaxWidth() { return maxWidthLimit; }

    protected int getMaxHeight() { return maxHeightLimit; }

    protected int getPopupWidth() { return 0; }

    protected int getPopupHeight() { return 0; }

    protected int contentGravity() { return Gravity.CENTER; }

    protected int defaultWidth() { return LayoutParams.WRAP_CONTENT; }

    protected int defaultHeight() { return LayoutParams.WRAP_CONTENT; }

    /** The container of the inflated layout. */
    public View getPopupContentView() { return getChildAt(0); }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() { return ((ViewGroup) getPopupContentView()).getChildAt(0); }

    /** Inflates getImplLayoutId() into a container sized by the popup width/height, else the max, else the default. */
    protected void initPopupContent() {
        int width = getPopupWidth() > 0 ? getPopupWidth() : getMaxWidth() > 0 ? getMaxWidth() : defaultWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : getMaxHeight() > 0 ? getMaxHeight() : defaultHeight();
        FrameLayout container = new FrameLayout(getContext());
        addView(container, new LayoutParams(width, height, contentGravity()));
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
    }

    public BasePopupView show() {
        if (dialog != null) return this;
        if (!created) initPopupContent();
        dialog = new FullScreenDialog(getContext(), this);
        dialog.show();
        if (!created) {
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event != Lifecycle.Event.ON_DESTROY) return;
                    dismiss();
                    onDestroy();
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                });
            }
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    public void dismiss() {
        FullScreenDialog shown = dialog;
        if (shown == null) return;
        dialog = null;
        shown.dismiss();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
    }

    public boolean isShow() { return dialog != null; }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    protected void onDestroy() {}
}
