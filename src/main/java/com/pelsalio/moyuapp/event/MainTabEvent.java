/*
 * Carries a tag string in a public field, with no getter.
 */
package com.pelsalio.moyuapp.event;

public class MainTabEvent {

    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
