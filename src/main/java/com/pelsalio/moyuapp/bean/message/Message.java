package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the chat list: wraps an io.rong.imlib.model.Message and draws it into a recycled
 * ChatAdapter.ChatViewHolder. Bubble rows go through clearView, getBubbleView and showStatus; tip
 * rows show one line in systemMessage (showTip). Rows are made from IM messages by
 * MessageFactory.
 */
public abstract class Message {

    /** getBubbleView types; voice, text and call hints keep the coloured bubble. */
    public static final int TYPE_VOICE = 0, TYPE_TEXT = 1, TYPE_IMAGE = 2, TYPE_VIDEO = 3,
            TYPE_GIFT = 4, TYPE_HINT = 5, TYPE_SVGA = 6;

    /** More than this gap to the previous message puts the send time above the row. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected io.rong.imlib.model.Message message;

    private boolean hasTime;

    public abstract void showMessage(ChatAdapter.ChatViewHolder holder, Context context);

    /** Text for the conversation list and the copy menu. */
    public abstract String getSummary();

    /** Keeps a local copy of what the row sent (drafts); the rows here keep nothing. */
    public abstract void save();

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /** A message built here and not yet sent has no direction and counts as sent by me. */
    public boolean isSelf() {
        return message.getMessageDirection() != io.rong.imlib.model.Message.MessageDirection.RECEIVE;
    }

    public String getSender() {
        return message.getSenderUserId() == null ? "" : message.getSenderUserId();
    }

    public boolean isSendFail() {
        return message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }

    public boolean hasTime() {
        return hasTime;
    }

    /** Shows the time when there is no previous message or it is more than 5 minutes older. */
    public void setHasTime(io.rong.imlib.model.Message previous) {
        hasTime = previous == null || Math.abs(message.getSentTime() - previous.getSentTime()) > TIME_GAP;
    }

    /** Resets everything a previous message may have left in the recycled holder. */
    public void clearView(ChatAdapter.ChatViewHolder holder) {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.leftMessage.removeAllViews();
        holder.rightMessage.removeAllViews();
        holder.leftMessage.setOnClickListener(null);
        holder.rightMessage.setOnClickListener(null);
        holder.rl_custom.setVisibility(View.GONE);
        holder.rl_custom.setOnClickListener(null);
        holder.systemMessage.setOnClickListener(null);
        holder.rl_content.setVisibility(View.VISIBLE);
        holder.sending.setVisibility(View.GONE);
        holder.error.setVisibility(View.GONE);
        holder.tv_read.setVisibility(View.GONE);
        if (hasTime) {
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(getTimeText(message.getSentTime()));
        } else {
            holder.systemMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows my panel or the other side's and returns its bubble. Calling it twice returns the
     * same bubble without clearing it.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ChatViewHolder holder, int type) {
        holder.rl_content.setVisibility(View.VISIBLE);
        boolean self = isSelf();
        holder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        RelativeLayout bubble = self ? holder.rightMessage : holder.leftMessage;
        if (type == TYPE_VOICE || type == TYPE_TEXT || type == TYPE_HINT) {
            int pad = (int) (10 * bubble.getResources().getDisplayMetrics().density);
            bubble.setBackgroundColor(Color.parseColor(self ? "#F55363" : "#F2F2F2"));
            bubble.setPadding(pad, pad, pad, pad);
        } else {
            bubble.setBackground(null);
            bubble.setPadding(0, 0, 0, 0);
        }
        showHead(self ? holder.iv_head_right : holder.iv_head_lelf);
        return bubble;
    }

    private void showHead(ImageView head) {
        UserInfo user = message.getContent() == null ? null : message.getContent().getUserInfo();
        if (user != null && user.getPortraitUri() != null) {
            ImageLoadeUtils.loadImage(head.getContext(), user.getPortraitUri().toString(), head);
        } else {
            head.setImageResource(R.mipmap.icon_normal_bg);
        }
    }

    /** Sending spinner, failure mark and read state of my own messages. */
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        if (!isSelf()) {
            return;
        }
        io.rong.imlib.model.Message.SentStatus status = message.getSentStatus();
        holder.sending.setVisibility(status == io.rong.imlib.model.Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        holder.error.setVisibility(status == io.rong.imlib.model.Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        if (status == io.rong.imlib.model.Message.SentStatus.READ) {
            holder.tv_read.setVisibility(View.VISIBLE);
            holder.tv_read.setText("已读");
        } else if (status == io.rong.imlib.model.Message.SentStatus.SENT) {
            holder.tv_read.setVisibility(View.VISIBLE);
            holder.tv_read.setText("未读");
        }
    }

    /** A recalled message shows only a tip line; returns true when it did. */
    public boolean checkRevoke(ChatAdapter.ChatViewHolder holder) {
        String summary = getRevokeSummary();
        if (summary == null) {
            return false;
        }
        showTip(holder, summary);
        return true;
    }

    /** The recall tip, or null when the message was not recalled. */
    public String getRevokeSummary() {
        if (message != null && message.getContent() instanceof RecallNotificationMessage) {
            return isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
        }
        return null;
    }

    /** A centred grey line in systemMessage instead of a bubble. */
    protected void showTip(ChatAdapter.ChatViewHolder holder, CharSequence tip) {
        clearView(holder);
        holder.rl_content.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        holder.systemMessage.setText(tip);
    }

    private static String getTimeText(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
