package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Account cancellation.
 */
public class CancelPhoneActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "注销账号";
    }
}
