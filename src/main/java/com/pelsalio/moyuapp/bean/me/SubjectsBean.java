/*
 * Lists what can be bought: a protocol string, the purchasable items in list, and the payment
 * channels in pay_channel as PayTypeBean entries. Every field has a getter and no setter.
 */
package com.pelsalio.moyuapp.bean.me;

import com.pelsalio.moyuapp.bean.pay.PayTypeBean;

import java.util.List;

public class SubjectsBean {

    private String protocol;
    private List<ListBean> list;
    private List<PayTypeBean> pay_channel;

    public String getProtocol() {
        return protocol;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    /**
     * One item: subject_id identifies it, rmb holds its price as text, coin is an int and extra is
     * free text.
     */
    public static class ListBean {
        private int subject_id;
        private String rmb;
        private int coin;
        private String extra;

        public int getSubject_id() {
            return subject_id;
        }

        public String getRmb() {
            return rmb;
        }

        public int getCoin() {
            return coin;
        }

        public String getExtra() {
            return extra;
        }
    }
}
