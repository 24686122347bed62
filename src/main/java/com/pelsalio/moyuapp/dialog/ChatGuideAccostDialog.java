package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;

/**
 * Server code 3000003 on starting a chat: the greeting has not been set up yet.
 */
public class ChatGuideAccostDialog extends BaseDialog {

    public ChatGuideAccostDialog(Context context) {
        super(context, R.layout.dialog_chat_guide_accost);
        click(R.id.tv_ok, () -> ActivityUtils.startActivity(SayHelloSettingActivity.class));
    }
}
