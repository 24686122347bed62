/*
 * One function entry, described only by its type string.
 */
package com.pelsalio.moyuapp.bean.me;

public class VestMeFunctionBean {

    private String type;

    public String getType() {
        return type;
    }
}
