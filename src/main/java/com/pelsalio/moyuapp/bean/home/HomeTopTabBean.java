/*
 * One tab holding a type string, a name and a sub_title, all read-only and null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

public class HomeTopTabBean {

    private String type;
    private String name;
    private String sub_title;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSub_title() {
        return sub_title;
    }
}
