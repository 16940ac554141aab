package com.common.cd;

/** Data-binding ids of the app's binding variables (BR.all is the whole-binding id). */
public class BR {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int click = 1;
    public static final int clickHandler = 2;
    public static final int result = 3;
    public static final int type = 4;
    public static final int viewModel = 5;
    public static final int vm = 6;
}
