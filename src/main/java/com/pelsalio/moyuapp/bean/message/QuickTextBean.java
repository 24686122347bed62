/*
 * Wraps a string list that the class itself never assigns.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class QuickTextBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
