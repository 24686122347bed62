/*
 * Title and content strings without setters, so they are null until filled.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogVideoCallDetailBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
