/*
 * Read-only title and content pair; both stay null until set from outside.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogNewRechargeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
