/*
 * Draws video-call records and holds showHint, the drawing that voice-call rows also use. showHint
 * clears the recycled holder and stops if a recall tip was shown. Otherwise it puts one styled
 * TextView into a hint-type bubble and refreshes the send status.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import java.util.Locale;

/**
 * Chat row for a video-call record (CustomVideoHintBean): its hint and duration in the bubble.
 */
public class CustomVideoHintMessage extends Message {

    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        return summary != null ? summary : "[视频通话]";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomVideoHintBean bean = (CustomVideoHintBean) message.getContent();
        showHint(this, holder, context, bean.getHint(), bean.getDuration());
    }

    /** Shared with CustomTellHintMessage: "hint mm:ss" (no time when duration is 0). */
    static void showHint(Message row, ChatAdapter.ChatViewHolder holder, Context context, String hint, int duration) {
        // Must come first, because the holder may still hold another message's views and
        // listeners.
        row.clearView(holder);
        if (row.checkRevoke(holder)) {
            return;
        }
        String text = TextUtils.isEmpty(hint) ? "" : hint;
        if (duration > 0) {
            // Example: duration 125 gives 125/60 = 2 and 125%60 = 5, so " 02:05" is appended.
            // Locale.US keeps the digits ASCII.
            text += String.format(Locale.US, " %02d:%02d", duration / 60, duration % 60);
        }
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // White text on my red bubble and dark text on the other side's grey bubble, matching the
        // colours getBubbleView sets for TYPE_HINT.
        tv.setTextColor(Color.parseColor(row.isSelf() ? "#FFFFFF" : "#333333"));
        tv.setText(text);
        row.getBubbleView(holder, TYPE_HINT).addView(tv);
        row.showStatus(holder);
    }
}
