/*
 * Chat row for a low-balance notice: the tip followed by a red recharge link. A tap on the
 * system-message view opens the payment screen.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;

/**
 * Chat row for a "not enough coins" notice (SysNoMoneyBean): the tip and a red "去充值" that opens
 * the recharge page.
 */
public class SysNoMoneyMessage extends Message {

    private static final String RECHARGE = " 去充值";

    public SysNoMoneyMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        // The cast requires this message's content to be a SysNoMoneyBean. A null tip becomes
        // empty so that showMessage can measure its length.
        String tip = ((SysNoMoneyBean) message.getContent()).getTip();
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
        String tip = getSummary();
        SpannableString text = new SpannableString(tip + RECHARGE);
        // Colours only the appended link. For a 5-character tip the text is 9 characters long and
        // the span covers 5 to 9, which is the space and the three link characters.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF505F")), tip.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showTip(holder, text);
        holder.systemMessage.setOnClickListener(v -> PayMoneyActivity.toActivity());
    }
}
