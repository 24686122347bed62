/*
 * Immutable pair of an AccostAutoBean and a success flag, fixed at construction. The bean may be
 * null, since the constructor doesn't check it.
 */
package com.pelsalio.moyuapp.bean.me;

public class AccostAutoEvent {

    private AccostAutoBean bean;
    private boolean success;

    public AccostAutoEvent(AccostAutoBean bean, boolean success) {
        this.bean = bean;
        this.success = success;
    }

    public AccostAutoBean getBean() {
        return bean;
    }

    public boolean isSuccess() {
        return success;
    }
}
