package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Who visited my profile.
 */
public class MyVisitorActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "我的访客";
    }
}
