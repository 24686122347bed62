package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Turning youth mode off.
 */
public class CloseQsnActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "关闭青少年模式";
    }
}
