/*
 * A titled screen for rating the call that just ended, with the title 通话评价 and a static starter
 * that needs no arguments.
 */
package com.pelsalio.moyuapp.ui.evaluate.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Rating the call that just ended.
 */
public class CallEvaluateActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "通话评价";
    }

    public static void toActivity() {
        ActivityUtils.startActivity(CallEvaluateActivity.class);
    }
}
