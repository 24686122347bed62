/*
 * Chat row for a heart-level notice that shows its tip as a plain system line unless the message
 * was revoked.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/**
 * Chat row for a heart-level notice (SystemHeartBean): its tip as a grey line.
 */
public class SystemHeartMessage extends Message {

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public int getLevel() {
        // Requires the content to be a SystemHeartBean; any other content type throws
        // ClassCastException here and in getSummary.
        return ((SystemHeartBean) message.getContent()).getLevel();
    }

    @Override
    public String getSummary() {
        String tip = ((SystemHeartBean) message.getContent()).getTip();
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
