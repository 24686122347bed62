package com.pelsalio.moyuapp.ui.login;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Binding a phone number to the account.
 */
public class BindPhoneActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "绑定手机号";
    }
}
