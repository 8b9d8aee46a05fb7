package com.qualerel.main.bean;

/**
 * A cash-out option: integral points give coin (coins, or money in money mode), less the
 * serviceCharge, so that daozhang arrives; showVip is false when the option is for VIP users only
 * and the user is not one.
 */
public class PointListBean {

    private int integral;
    private String coin;
    private String serviceCharge;
    private String daozhang;
    private boolean showVip;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getDaozhang() {
        return daozhang;
    }

    public void setDaozhang(String daozhang) {
        this.daozhang = daozhang;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }
}
