/*
 * Chat row for an identification notice. It shows the tip as a system line unless the message was
 * revoked, and exposes the content's action string to callers.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/**
 * Chat row for an identity-check notice (SystemIdentifyBean): its tip as a grey line.
 */
public class SystemIdentifyMessage extends Message {

    public SystemIdentifyMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public String getAction() {
        // The content must be a SystemIdentifyBean, or the cast throws. Returns null when the
        // bean's payload failed to decode.
        return ((SystemIdentifyBean) message.getContent()).getAction();
    }

    @Override
    public String getSummary() {
        String tip = ((SystemIdentifyBean) message.getContent()).getTip();
        return tip == null ? "" : tip;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        if (checkRevoke(holder)) {
            return;
        }
        showTip(holder, getSummary());
    }
}
