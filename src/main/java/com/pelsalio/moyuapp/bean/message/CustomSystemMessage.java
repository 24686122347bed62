/*
 * Shows a CustomSystemBean's sys_tip as a tip row and uses the same text as its summary.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/**
 * Chat row for a system tip (CustomSystemBean): its sys_tip as a grey line.
 */
public class CustomSystemMessage extends Message {

    public CustomSystemMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        CustomSystemBean bean = (CustomSystemBean) message.getContent();
        // A missing ext info gives "", so showTip and previews still receive text. When ext info
        // is present, sys_tip is returned as it is.
        return bean.getExtInfo() == null ? "" : bean.getExtInfo().getSys_tip();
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
