/*
 * Wraps the list of PraiseBean likes; getList returns null until setList or deserialization
 * assigns it.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class PraiseListBean {
    /**
     * 点赞列表
     */
    private List<PraiseBean> list;

    public List<PraiseBean> getList() {
        return list;
    }

    public void setList(List<PraiseBean> list) {
        this.list = list;
    }
}
