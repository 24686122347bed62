package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.view.View;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

/**
 * Chat row for a profile card (CustomCardBean). The card is drawn once at the top of the chat by
 * ChatAdapter, so this row itself shows nothing.
 */
public class CustomCardMessage extends Message {

    public CustomCardMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public int getUserId() {
        return ((CustomCardBean) message.getContent()).getUser_id();
    }

    @Override
    public String getSummary() {
        return "[名片]";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        clearView(holder);
        holder.itemView.setVisibility(View.GONE);
    }
}
