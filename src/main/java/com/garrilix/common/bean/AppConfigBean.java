package com.garrilix.common.bean;

/** The app's configuration as the backend sends it at start. */
public class AppConfigBean {
    private String rta_money;
    private boolean rta_is_tx;
    private boolean is_show_zfb_sign_in;
    private String wx_smallest_money = "";
    private AdCddnList ad_cddn_list;

    public static class AdCddnList {
        /** When leaving the lottery screen triggers an ad: 1 once, 2 every time. */
        private Integer cddn_ad_ccxjdjymfhcdy;

        public Integer getCddn_ad_ccxjdjymfhcdy() { return cddn_ad_ccxjdjymfhcdy; }
    }

    public String getRta_money() { return rta_money; }

    public boolean isRta_is_tx() { return rta_is_tx; }

    public void setRta_is_tx(boolean rta_is_tx) { this.rta_is_tx = rta_is_tx; }

    public boolean isIs_show_zfb_sign_in() { return is_show_zfb_sign_in; }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) { this.is_show_zfb_sign_in = is_show_zfb_sign_in; }

    public String getWx_smallest_money() { return wx_smallest_money; }

    public AdCddnList getAd_cddn_list() { return ad_cddn_list; }
}
