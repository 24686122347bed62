/*
 * Title and content strings, read-only and null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

public class WelfareBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
