package com.garrilix.common.bean.walk;

/** The result of a withdrawal as the backend sends it; payType 2 is Alipay. */
public class WithdrawResult {
    private int payType;
    private String withdraw_tips1;
    private String withdraw_tips2;
    private String money;
    private boolean is_big;
    private String detx_btn_text;
    private boolean showCalendarRemind;
    private String waiter_url;

    public int getPayType() { return payType; }
    public String getWithdraw_tips1() { return withdraw_tips1; }
    public String getWithdraw_tips2() { return withdraw_tips2; }
    public String getMoney() { return money; }
    /** A big amount: the user is sent to customer service to receive it. */
    public boolean isIs_big() { return is_big; }
    public String getDetx_btn_text() { return detx_btn_text; }
    /** Whether to offer the daily sign-in reminder. */
    public boolean isShowCalendarRemind() { return showCalendarRemind; }
    public String getWaiter_url() { return waiter_url; }
}
