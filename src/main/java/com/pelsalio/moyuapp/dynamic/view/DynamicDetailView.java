package com.pelsalio.moyuapp.dynamic.view;

import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;

/**
 * What DynamicPresenter hands to the moment detail screen.
 */
public interface DynamicDetailView {
    void getDetail(DynamicListBean.ListBean bean);
}
