package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The users I follow.
 */
public class MyAttentionActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "我的关注";
    }
}
