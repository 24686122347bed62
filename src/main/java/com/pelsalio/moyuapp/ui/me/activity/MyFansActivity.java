/*
 * Lists my fans through the shared list screen; the true flag picks the fans row layout with its
 * mutual-follow mark.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.base.api.ApiPaths;

/**
 * The users who follow me.
 */
public class MyFansActivity extends MyUserListActivity {

    public MyFansActivity() {
        super(ApiPaths.MY_FANS_LIST, true);
    }

    @Override
    protected String getTitleText() {
        return "我的粉丝";
    }
}
