/*
 * Carries one int index, fixed at construction and read through getIndex.
 */
package com.pelsalio.moyuapp.event;

public class RefreshCallListEvent {

    private int index;

    public RefreshCallListEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
