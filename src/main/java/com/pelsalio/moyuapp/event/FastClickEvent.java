/*
 * Carries a tag string, readable through the public field or through getTag.
 */
package com.pelsalio.moyuapp.event;

public class FastClickEvent {

    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
