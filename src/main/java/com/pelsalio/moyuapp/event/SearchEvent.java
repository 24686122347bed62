/*
 * Carries a list of SearchChoiceBean; getList hands back the same list reference the constructor
 * stored.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;

import java.util.List;

public class SearchEvent {

    private List<SearchChoiceBean> list;

    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }

    public List<SearchChoiceBean> getList() {
        return list;
    }
}
