/*
 * Draws a voice-call record by passing its content's hint and duration to
 * CustomVideoHintMessage.showHint, so voice and video call rows look alike. The summary is the
 * recall tip, or a fixed label when the message was not recalled.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/**
 * Chat row for a voice-call record (CustomTellHintBean): its hint and duration in the bubble.
 */
public class CustomTellHintMessage extends Message {

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        return summary != null ? summary : "[语音通话]";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The cast relies on the content being a CustomTellHintBean, which is how MessageFactory
        // pairs them.
        CustomTellHintBean bean = (CustomTellHintBean) message.getContent();
        CustomVideoHintMessage.showHint(this, holder, context, bean.getHint(), bean.getDuration());
    }
}
