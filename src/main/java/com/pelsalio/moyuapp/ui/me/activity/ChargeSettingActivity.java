package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The call and message prices a host sets.
 */
public class ChargeSettingActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "收费设置";
    }
}
