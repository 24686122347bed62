/*
 * Mutable holder of one flag, canShow, which is false until set.
 */
package com.pelsalio.moyuapp.bean.message;

public class NotifyRemindBean {

    private boolean canShow;

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }
}
