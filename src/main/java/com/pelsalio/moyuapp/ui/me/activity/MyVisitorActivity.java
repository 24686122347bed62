/*
 * Lists the users who visited my profile through the shared list screen, using the non-fans row
 * layout.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.base.api.ApiPaths;

/**
 * Who visited my profile.
 */
public class MyVisitorActivity extends MyUserListActivity {

    public MyVisitorActivity() {
        super(ApiPaths.MY_VISITOR_LIST, false);
    }

    @Override
    protected String getTitleText() {
        return "我的访客";
    }
}
