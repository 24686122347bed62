/*
 * Shows the follow list by passing MyUserListActivity the follow-list path and false, and
 * supplying the page title.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.base.api.ApiPaths;

/**
 * The users I follow.
 */
public class MyAttentionActivity extends MyUserListActivity {

    public MyAttentionActivity() {
        super(ApiPaths.MY_FOLLOW_LIST, false);
    }

    @Override
    protected String getTitleText() {
        return "我的关注";
    }
}
