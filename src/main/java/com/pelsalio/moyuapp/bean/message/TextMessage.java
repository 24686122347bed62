package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import io.rong.imlib.model.Conversation;

/**
 * Chat row for a plain text message (io.rong.message.TextMessage): the text in the bubble.
 */
public class TextMessage extends Message {

    private View.OnLongClickListener onLongClickListener;

    /** Builds an outgoing text to targetId in a private conversation. */
    public TextMessage(String text, String targetId) {
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE,
                io.rong.message.TextMessage.obtain(text));
    }

    public TextMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /** Set on the text view too, so a long press on the text also feeds the context menu. */
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public String getText() {
        return message.getContent() instanceof io.rong.message.TextMessage
                ? ((io.rong.message.TextMessage) message.getContent()).getContent() : "";
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        return summary != null ? summary : getText();
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor(isSelf() ? "#FFFFFF" : "#333333"));
        tv.setText(getText());
        if (onLongClickListener != null) {
            tv.setOnLongClickListener(onLongClickListener);
        }
        getBubbleView(holder, TYPE_TEXT).addView(tv);
        showStatus(holder);
    }
}
