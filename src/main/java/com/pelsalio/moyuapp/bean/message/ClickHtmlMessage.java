package com.pelsalio.moyuapp.bean.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;

/**
 * Chat row for a notice with a link (ClickHtmlBean): the content and its click_text in red; a tap
 * opens the url in CommonWebViewActivity.
 */
public class ClickHtmlMessage extends Message {

    public ClickHtmlMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    private ClickHtmlBean getBean() {
        return (ClickHtmlBean) message.getContent();
    }

    @Override
    public String getSummary() {
        // Null or empty content becomes "", so the combined text below never gains a literal
        // "null".
        return TextUtils.isEmpty(getBean().getContent()) ? "" : getBean().getContent();
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        if (checkRevoke(holder)) {
            return;
        }
        String content = getSummary();
        String click = TextUtils.isEmpty(getBean().getClick_text()) ? "" : getBean().getClick_text();
        SpannableString text = new SpannableString(content + click);
        // Only the appended click text is coloured. Content "See " with click text "details" gives
        // a span from 4 to 11.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF505F")), content.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showTip(holder, text);
        // Without a url the row shows its text only, and the code returns before any listener is
        // set.
        if (TextUtils.isEmpty(getBean().getUrl())) {
            return;
        }
        holder.systemMessage.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("url", getBean().getUrl());
            // Android refuses to start an activity from a non-Activity context unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }
}
