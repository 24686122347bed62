/*
 * Pair of a search choice type and its value, both fixed by the constructor with no setters.
 */
package com.pelsalio.moyuapp.bean.search;

public class SearchChoiceBean {

    private String type;
    private String value;

    public SearchChoiceBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
