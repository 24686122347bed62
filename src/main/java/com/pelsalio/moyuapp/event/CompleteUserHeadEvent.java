/*
 * Carries an avatar string to subscribers, returned unchanged by getAvatar.
 */
package com.pelsalio.moyuapp.event;

public class CompleteUserHeadEvent {

    private String avatar;

    public CompleteUserHeadEvent(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
