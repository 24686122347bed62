/*
 * Carries one int user id, set in the constructor and never changed.
 */
package com.pelsalio.moyuapp.bean.message;

public class RemindAccostBean {

    private int userId;

    public RemindAccostBean(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
