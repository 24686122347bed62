/*
 * Read-only WeChat account, QR code string and cost_coin. The cost is a string, so parse it before
 * doing any arithmetic.
 */
package com.pelsalio.moyuapp.bean.home;

public class WeChatLookBean {

    private String wechat_account;
    private String wechat_qrcode;
    private String cost_coin;

    public String getWechat_account() {
        return wechat_account;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public String getCost_coin() {
        return cost_coin;
    }
}
