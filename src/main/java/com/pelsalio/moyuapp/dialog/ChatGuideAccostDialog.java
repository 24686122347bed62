package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Server code 3000003 on starting a chat: the greeting has not been set up yet.
 */
public class ChatGuideAccostDialog extends BaseDialog {

    public ChatGuideAccostDialog(Context context) {
        super(context, R.layout.dialog_chat_guide_accost);
        click(R.id.tv_ok, null);
    }
}
