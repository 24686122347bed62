/*
 * Draws a short-video message as its cover picture. A tap on the bubble hands the video URL to any
 * app that can view video. showMessage reads ext_info once, and the click listener captures that
 * same object, so play uses what was drawn. A recalled message shows only its tip line.
 */
package com.pelsalio.moyuapp.bean.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/**
 * Chat row for a short video (CustomVideoMessageContent): its cover; a tap hands the video url to
 * the system player.
 */
public class CustomVideoMessage extends Message {

    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * The cast relies on the content being CustomVideoMessageContent, as MessageFactory arranges.
     * The result may be null.
     */
    private CustomVideoMessageContent.ExtInfoBean getInfo() {
        return ((CustomVideoMessageContent) message.getContent()).getExt_info();
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        return summary != null ? summary : "[视频]";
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_img, null);
        ImageView img = view.findViewById(R.id.iv_img);
        CustomVideoMessageContent.ExtInfoBean info = getInfo();
        // A missing ext_info or an empty cover falls back to the default picture. This also
        // replaces any image a recycled view may still show.
        if (info != null && !TextUtils.isEmpty(info.getCover())) {
            ImageLoadeUtils.loadImage(context, info.getCover(), img);
        } else {
            img.setImageResource(R.mipmap.icon_normal_bg);
        }
        getBubbleView(holder, TYPE_VIDEO).addView(view);
        // getBubbleView returns the same bubble again without clearing it. clearView removes this
        // listener when the holder is bound next.
        getBubbleView(holder, TYPE_VIDEO).setOnClickListener(v -> play(context, info));
        showStatus(holder);
    }

    private void play(Context context, CustomVideoMessageContent.ExtInfoBean info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getVideo())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(info.getVideo()), "video/*");
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // If no installed app can open the URL, the tap does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
