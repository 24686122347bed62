/*
 * Wraps a list of HomeTopTabBean tabs, null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class HomeTopEntranceBean {

    private List<HomeTopTabBean> list;

    public List<HomeTopTabBean> getList() {
        return list;
    }
}
