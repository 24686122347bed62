/*
 * A titled screen for the daily red packet. It supplies only its fixed title and a static starter
 * that opens it through ActivityUtils.
 */
package com.pelsalio.moyuapp.ui.redPack;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * The daily red packet.
 */
public class EveryRedPackActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "每日红包";
    }

    public static void toActivity() {
        ActivityUtils.startActivity(EveryRedPackActivity.class);
    }
}
