/*
 * Video-call record content for the IM library: a hint string and a duration in seconds, sent as
 * UTF-8 JSON together with the sender's user info. Its tag flag 3 marks it as stored and counted
 * toward unread messages. The byte[] constructor is the one decoder. The Parcel constructor reads
 * back the string that writeToParcel made from encode, so the Parcel path and the network use one
 * format.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import f.m.b.a;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 视频通话记录: the call's hint text and its length in seconds.
 * JSON: {hint, duration, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:VIDEO_HINT_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomVideoHintBean extends MessageContent {

    private String hint;
    /**
     * Seconds; showHint splits it into minutes and seconds.
     */
    private int duration;

    public CustomVideoHintBean() {
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public CustomVideoHintBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key gives an empty string, not null.
            hint = json.optString("hint");
            // A missing or non-numeric duration becomes 0, which showHint treats as no time.
            duration = json.optInt("duration");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomVideoHintBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out a null hint, and the decoder then reads it back as an empty
            // string.
            json.putOpt("hint", hint);
            json.put("duration", duration);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomVideoHintBean", "encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public CustomVideoHintBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomVideoHintBean> CREATOR = new Creator<CustomVideoHintBean>() {

        @Override
        public CustomVideoHintBean createFromParcel(Parcel source) {
            return new CustomVideoHintBean(source);
        }

        @Override
        public CustomVideoHintBean[] newArray(int size) {
            return new CustomVideoHintBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, new String(encode(), StandardCharsets.UTF_8));
    }
}
