/*
 * Callbacks UserDetailPresenter makes after its requests: a success and an error method for each
 * of the detail, extra-section and follow requests, with errors passed as display text.
 */
package com.pelsalio.moyuapp.ui.home.mvp;

import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;

/**
 * What UserDetailPresenter hands to the profile screen.
 */
public interface UserDetailView {
    void showUserDetailError(String error);

    void getUserDetailData(UserDetailsBean bean);

    void attentionSuccess(int liked);

    void attentionError(String error);

    void showExtraError(String error);

    void getExtraData(UserDetailExtraBean bean);
}
