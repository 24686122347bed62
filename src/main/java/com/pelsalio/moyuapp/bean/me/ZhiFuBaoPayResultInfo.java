/*
 * Mirrors the nesting of a JSON response: the alipay_trade_app_pay_response object, of which only
 * out_trade_no is read.
 */
package com.pelsalio.moyuapp.bean.me;

public class ZhiFuBaoPayResultInfo {

    private TradeResponseBean alipay_trade_app_pay_response;

    public TradeResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeResponseBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
