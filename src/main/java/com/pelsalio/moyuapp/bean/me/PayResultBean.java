/*
 * Read-only payment outcome: an int status, its text description and the paid amount, which is
 * kept as a string rather than a number.
 */
package com.pelsalio.moyuapp.bean.me;

public class PayResultBean {

    private int status;
    private String status_desc;
    private String pay_money;

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getPay_money() {
        return pay_money;
    }
}
