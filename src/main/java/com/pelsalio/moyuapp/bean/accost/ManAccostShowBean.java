/*
 * Holds one remind flag, read and written through its getter and setter.
 */
package com.pelsalio.moyuapp.bean.accost;

public class ManAccostShowBean {

    private boolean remind;

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }
}
