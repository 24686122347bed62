package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Server code 400005 on starting a chat: the real-person check is not done.
 */
public class ChatGuideRealDialog extends BaseDialog {

    public ChatGuideRealDialog(Context context) {
        super(context, R.layout.dialog_chat_guide_real);
        click(R.id.tv_ok, null);
    }
}
