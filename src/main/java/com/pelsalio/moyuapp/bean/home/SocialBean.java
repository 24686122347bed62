/*
 * A pair of type and value strings, read-only and null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

public class SocialBean {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
