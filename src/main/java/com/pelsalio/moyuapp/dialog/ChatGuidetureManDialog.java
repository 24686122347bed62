package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Server code 400011 on starting a chat: a real photo of oneself is needed first.
 */
public class ChatGuidetureManDialog extends BaseDialog {

    public ChatGuidetureManDialog(Context context) {
        super(context, R.layout.dialog_chat_guideture_man);
        click(R.id.tv_ok, null);
    }
}
