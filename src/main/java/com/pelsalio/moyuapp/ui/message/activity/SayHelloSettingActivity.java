package com.pelsalio.moyuapp.ui.message.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The greeting a user sends first.
 */
public class SayHelloSettingActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "打招呼设置";
    }
}
