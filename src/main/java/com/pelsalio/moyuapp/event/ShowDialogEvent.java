/*
 * Carries an int type code, set once in the constructor.
 */
package com.pelsalio.moyuapp.event;

public class ShowDialogEvent {

    private int type;

    public ShowDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
