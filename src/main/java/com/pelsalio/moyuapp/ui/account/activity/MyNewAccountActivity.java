/*
 * A TitleActivity page titled 我的账户, started without a Context through ActivityUtils.
 */
package com.pelsalio.moyuapp.ui.account.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * My coin account.
 */
public class MyNewAccountActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "我的账户";
    }

    /**
     * ActivityUtils chooses the Context that starts the page.
     */
    public static void toActivity() {
        ActivityUtils.startActivity(MyNewAccountActivity.class);
    }
}
