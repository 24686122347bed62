/*
 * Wraps a list of ItemUserInfoBean entries, null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class HomeListBean {

    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
