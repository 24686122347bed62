/*
 * Draws a CustomGiftReceiveBean using the same gift layout as sent gifts, but the price slot shows
 * the income and the status label is fixed. The layout is inflated anew on each bind, so hiding
 * one of its views affects only this row. A revoked message shows the revoke text instead.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * Chat row for a received-gift notice (CustomGiftReceiveBean): icon, name with count and the
 * income it brought.
 */
public class CustomGiftReceiveMessage extends Message {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public CustomGiftReceiveBean getGift() {
        return (CustomGiftReceiveBean) message.getContent();
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        return summary != null ? summary : "[礼物]" + getGift().getGift_name();
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // clearView runs before the revoke check, so a revoked row is cleared too.
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        CustomGiftReceiveBean gift = getGift();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, null);
        ImageView img = view.findViewById(R.id.iv_img);
        TextView tvName = view.findViewById(R.id.tv_gift_name);
        TextView tvPrice = view.findViewById(R.id.tv_gift_price);
        TextView tvStatus = view.findViewById(R.id.tv_gift_status);
        view.findViewById(R.id.tv_tip).setVisibility(View.GONE);

        ImageLoadeUtils.loadImage(context, gift.getGift_icon(), img);
        // A count above 1 adds " x" and the count, so 2 gives "Rose x2".
        tvName.setText(gift.getGift_num() > 1 ? gift.getGift_name() + " x" + gift.getGift_num() : gift.getGift_name());
        // Empty or null income hides the price line; an income of "12.5" shows "收益 +12.5".
        if (TextUtils.isEmpty(gift.getIncome())) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText("收益 +" + gift.getIncome());
        }
        // Unlike the sent-gift row, this label does not depend on isSelf.
        tvStatus.setText("收到礼物");

        getBubbleView(holder, TYPE_GIFT).addView(view);
        showStatus(holder);
    }
}
