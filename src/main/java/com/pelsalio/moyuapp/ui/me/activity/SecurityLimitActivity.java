package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Youth mode.
 */
public class SecurityLimitActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "青少年模式";
    }
}
