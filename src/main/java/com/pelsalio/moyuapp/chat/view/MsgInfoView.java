package com.pelsalio.moyuapp.chat.view;

import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.message.FllowHeartBean;

/**
 * What ChatPresenter hands to its screen.
 */
public interface MsgInfoView {
    void getFllowInfo(FllowHeartBean bean);

    void getOneAccostList(RecListBean bean);
}
