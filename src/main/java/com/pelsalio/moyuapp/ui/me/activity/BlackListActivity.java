/*
 * Gives TitleActivity only its title text; nothing else is added here.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The blocked users.
 */
public class BlackListActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "黑名单";
    }
}
