/*
 * Shows the conversation's avatar and name with a notice, above a button that only closes the
 * dialog.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.db.ConversationBean;

/**
 * A conversation with unread messages waiting.
 */
public class UnReadMsgDialog extends BaseDialog {

    public UnReadMsgDialog(Context context, ConversationBean conversation) {
        super(context, R.layout.dialog_unread_msg);
        // The conversation must not be null. An empty avatar url hides the picture.
        image(R.id.iv_image, conversation.getAvatar());
        text(R.id.tv_content, conversation.getNick_name() + " 给你发来了消息，快去看看吧");
        click(R.id.tv_ok, null);
    }
}
