package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The users who follow me.
 */
public class MyFansActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "我的粉丝";
    }
}
