/*
 * EventBus message carrying a gift image URL, a type code and an on-screen location.
 */
package com.pelsalio.moyuapp.event;

public class AccostGiftEvent {

    private String giftUrl;
    private int type;
    private int[] location;

    public AccostGiftEvent(String giftUrl, int type, int[] location) {
        this.giftUrl = giftUrl;
        this.type = type;
        this.location = location;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the very array passed to the constructor, so later edits to it show through.
     */
    public int[] getLocation() {
        return location;
    }
}
