/*
 * Shows an HQVoiceMessage as a voice bubble with a line-wave animation. Playback state lives in
 * the message's extra string ("playing" or "stop"). showMessage reads it to restore the animation
 * on rebind, and the click handler toggles it. playAudio marks the message as played in its
 * expansion, pushes that update remotely, plays the local file or remote URL through the shared
 * AudioUtil, and reverts to "stop" when AudioUtil reports onStop.
 */
package com.pelsalio.moyuapp.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

import f.m.b.a;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HighVoiceMessage extends Message {


    /**
     * Reassigned on every showMessage, so the click handler and the stop listener act on the wave
     * view from this object's most recent bind.
     */
    private LineWaveVoiceView lvv;

    private static final String TAG = "VoiceMessage";


    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, takes precedence over the voice label.
        String summary = getRevokeSummary();
        if (summary != null){
            return summary;
        }
        return MyApplication.getInstance().getString(R.string.summary_voice);
    }

    @Override
    public void save() {

    }

    /**
     * Durations of 5 seconds or less get the short dimension; 6 seconds and more get the long one.
     */
    private void setVoiceBubbleWidth(Context context, ImageView ivVoice, int voiceTime) {
        if (voiceTime <= 5){
            ivVoice.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.item_voide_length);
        }else {
            ivVoice.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.item_voide_length_nn);
        }
    }

    /**
     * Follows the same rules as the image message: it applies only to others' messages, when the
     * stored profile has gender 0 or there is none. It shows only when MSG_EXTRA_FREE is "1".
     */
    public void showFreeView(View view, boolean isSelf){
        if (view == null)return;

        if (isSelf) return;

        if (Shareds.getInstance().getMyInfo()!=null) {
            if (Shareds.getInstance().getMyInfo().getGender()!=0){
                return;
            }
        }

        TextView tv_free = view.findViewById(R.id.tv_is_free_msg);

        if (tv_free == null){
            a.d(" showFreeView null ");
            return;
        }

        if (message!=null && message.getExpansion()!=null){
            Map<String, String> x_extra = message.getExpansion();
            if (!x_extra.isEmpty()){
                String value = x_extra.get("MSG_EXTRA_FREE");
                if (!TextUtils.isEmpty(value) && value.equals("1")){
                    tv_free.setVisibility(View.VISIBLE);
                }else {
                    tv_free.setVisibility(View.GONE);
                }
            }
        }

        tv_free.setSelected(isSelf);
    }

    @Override
    public void showMessage(final ChatAdapter.ChatViewHolder holder, final Context context) {

        if(checkRevoke(holder)){
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_voice, null);
        lvv = view.findViewById(R.id.lvv);
        TextView tv_time = view.findViewById(R.id.tv_time);
        ImageView iv_voice_bg = view.findViewById(R.id.iv_voice_bg);

        // The label is the duration in seconds with an "s" suffix, for example "12s"; the cast
        // requires HQVoiceMessage content.
        tv_time.setText(((HQVoiceMessage)message.getContent()).getDuration() + "s");
        setVoiceBubbleWidth(context, iv_voice_bg, ((HQVoiceMessage)message.getContent()).getDuration());
        if (isSelf()) {
            tv_time.setTextColor(Color.parseColor("#FFFFFF"));
            lvv.setUpdateLineColor(Color.parseColor("#FFFFFF"));
        }else {
            tv_time.setTextColor(Color.parseColor("#212121"));
            lvv.setUpdateLineColor(Color.parseColor("#212121"));
        }

        // Restores the animation from the extra flag so a rebound row keeps showing playback in
        // progress.
        if (!TextUtils.isEmpty(message.getExtra()) && message.getExtra().equals("playing")) {
            lvv.startPlay();
        } else {
            lvv.stopPlay();
        }

        // Here clearView runs after the new view is built but before it is added to the bubble.
        clearView(holder);

        getBubbleView(holder, TYPE_VOICE).addView(view);

        getBubbleView(holder, TYPE_VOICE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while playing stops both the animation and the shared player, and
                // marks the message "stop".
                if (!TextUtils.isEmpty(message.getExtra()) && message.getExtra().equals("playing")) {
                    message.setExtra("stop");
                    lvv.stopPlay();
                    AudioUtil.getInstance().stop();
                } else {
                    // Hides the holder's stvrdian view before starting playback.
                    holder.stvrdian.setVisibility(View.GONE);
                    playAudio();
                }
            }
        });
        showStatus(holder);
        showFreeView(view, isSelf());
    }


    private void playAudio(){

        Map<String, String> extra;
        extra = new HashMap<>();
        // The "playing" flag is set before playback starts, so a rebind during playback restores
        // the animation.
        message.setExtra("playing");

        message.setCanIncludeExpansion(true);

        // A new map replaces the expansion and sets play_audio to "1". With no expansion, the two
        // other keys become "". Otherwise their current values are copied, and a key missing from
        // the old map is stored as null.
        if (message.getExpansion() == null){
            extra.put("play_audio","1");
            extra.put("MSG_EXTRA_FREE","");
            extra.put("msg_extra_income", "");

        }else {
            extra.put("MSG_EXTRA_FREE", message.getExpansion().get("MSG_EXTRA_FREE"));
            extra.put("play_audio","1");
            extra.put("msg_extra_income", message.getExpansion().get("msg_extra_income"));
        }

        message.setExpansion(extra);
        // The expansion was already set locally before this remote update; the update's outcome is
        // only logged.
        RongIMClient.getInstance().updateMessageExpansion(extra, "" + message.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                a.i("HighVoiceMessage","onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                a.i("HighVoiceMessage");
            }
        });

        MediaMessageContent voiceMessage = (HQVoiceMessage) message.getContent();

        //播放语音的时候如果没有，就用网址;如果有就用本地
        if (voiceMessage.getLocalPath() !=null){
            // A local file that still exists is played directly; a missing file or null local path
            // falls back to the media URL.
            if (new File(voiceMessage.getLocalPath().getPath()).exists()){
                AudioUtil.getInstance().playLocal(
                        MyApplication.getInstance(), voiceMessage.getLocalPath().getPath());
            }else {
                AudioUtil.getInstance().play(
                        MyApplication.getInstance(), voiceMessage.getMediaUrl());
            }
        }else {
            AudioUtil.getInstance().play(
                    MyApplication.getInstance(), voiceMessage.getMediaUrl());
        }

        // The animation starts as soon as the play call returns, without waiting for any player
        // callback.
        lvv.startPlay();

        // The listener is attached after the play call. Its onStop resets the extra to "stop" and
        // stops the wave view held in lvv.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void haveWindowPermission(boolean success) { }

            @Override
            public void onDuration(int duration) { }

            @Override
            public void onStop() {
                a.i("okgo","EventListener-onStop");
                message.setExtra("stop");
                lvv.stopPlay();
            }
        });
    }


}
