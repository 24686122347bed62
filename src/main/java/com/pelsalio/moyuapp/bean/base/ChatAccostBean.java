/*
 * Carries gift_show_image; no setter or constructor sets it, so it stays null until filled.
 */
package com.pelsalio.moyuapp.bean.base;

public class ChatAccostBean {

    private String gift_show_image;

    public String getGift_show_image() {
        return gift_show_image;
    }
}
