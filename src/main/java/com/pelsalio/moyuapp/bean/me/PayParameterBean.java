/*
 * Carries the parameters for starting a payment: payFrom as an int, an Alipay order string, a
 * WeChatBean holding the WeChat pay request fields, and pay_info as an untyped value. Every field
 * is private and has a getter but no setter.
 */
package com.pelsalio.moyuapp.bean.me;

import com.google.gson.annotations.SerializedName;

public class PayParameterBean {

    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here: a map for an object, a
     * list for an array, a Double for a number or a String.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    /**
     * Every WeChat request field, the timestamp included, is kept as a String.
     */
    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so this Gson annotation maps the JSON key "package" onto
         * packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
