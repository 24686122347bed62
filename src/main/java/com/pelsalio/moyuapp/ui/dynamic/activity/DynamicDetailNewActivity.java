package com.pelsalio.moyuapp.ui.dynamic.activity;

import com.pelsalio.moyuapp.bean.dynamic.DynamicListBean;
import com.pelsalio.moyuapp.dynamic.presenter.DynamicPresenter;
import com.pelsalio.moyuapp.dynamic.view.DynamicDetailView;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * One moment; extras moment_id and show_comment. Shows the moment's author and words.
 */
public class DynamicDetailNewActivity extends TitleActivity implements DynamicDetailView {

    @Override
    protected String getTitleText() {
        return "动态详情";
    }

    @Override
    protected void initData() {
        new DynamicPresenter(this, this, getIntent().getIntExtra("moment_id", 0)).getDynamicData();
    }

    @Override
    public void getDetail(DynamicListBean.ListBean bean) {
        if (isFinishing() || isDestroyed()) return;
        showText(bean.getNick_name() + "\n\n" + (bean.getWords() == null ? "" : bean.getWords()));
    }
}
