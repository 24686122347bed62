package com.pelsalio.moyuapp.bean.accost;

/** Extra JSON carried by the sender's UserInfo of a greeting. */
public class AccostExtraBean {

    private int auto_msg;

    public void setAuto_msg(int auto_msg) {
        this.auto_msg = auto_msg;
    }
}
