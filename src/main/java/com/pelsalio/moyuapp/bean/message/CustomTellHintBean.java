/*
 * Message content recording a voice call: the hint text, its duration and the sender's user info.
 * encode writes them as UTF-8 JSON and the byte[] constructor reads them back. Parceling stores
 * that same JSON as one string and rebuilds the bean through the byte[] constructor, so any key
 * added to encode must also be read there.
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
 * 语音通话记录: the call's hint text and its length in seconds.
 * JSON: {hint, duration, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:TELL_HINT_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomTellHintBean extends MessageContent {

    private String hint;
    private int duration;

    public CustomTellHintBean() {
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

    /**
     * A missing hint decodes to "" and a missing or non-numeric duration decodes to 0. A parse
     * error goes to a.d and leaves the fields not yet read at their Java defaults.
     */
    public CustomTellHintBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            hint = json.optString("hint");
            duration = json.optInt("duration");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomTellHintBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt omits a null hint, while put always writes duration. A bean with only a
            // duration of 45 therefore encodes as {"duration":45} plus any user info.
            json.putOpt("hint", hint);
            json.put("duration", duration);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomTellHintBean", "encode: " + e.getMessage());
        }
        // Failures are caught above, so the JSON built so far is returned.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the string that writeToParcel stored and decodes it like network bytes.
     */
    public CustomTellHintBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomTellHintBean> CREATOR = new Creator<CustomTellHintBean>() {

        @Override
        public CustomTellHintBean createFromParcel(Parcel source) {
            return new CustomTellHintBean(source);
        }

        @Override
        public CustomTellHintBean[] newArray(int size) {
            return new CustomTellHintBean[size];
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
