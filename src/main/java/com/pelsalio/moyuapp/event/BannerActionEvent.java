/*
 * Carries a banner's action string, read back unchanged through getAction.
 */
package com.pelsalio.moyuapp.event;

public class BannerActionEvent {

    private String action;

    public BannerActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
