/*
 * Carries a task action string, stored as given and returned by getAction.
 */
package com.pelsalio.moyuapp.event;

public class TaskActionEvent {

    private String action;

    public TaskActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
