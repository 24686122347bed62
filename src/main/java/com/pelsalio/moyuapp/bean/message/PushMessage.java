/*
 * Push content for the IM library: a title and body text with the sender's user info, as UTF-8
 * JSON. Its tag flag 0 sets neither the stored nor the counted bit. Decoding happens only in the
 * byte[] constructor. The Parcel constructor feeds it the string that writeToParcel made from
 * encode.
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
 * 自定义推送消息: only raises a notification (MessageEvent), so it is not stored.
 * JSON: {title, content, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:PUSH_MSG", flag = 0)
@SuppressLint(value = "ParcelCreator")
public class PushMessage extends MessageContent {

    private String title;
    private String content;

    public PushMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PushMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Absent keys become empty strings.
            title = json.optString("title");
            content = json.optString("content");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("PushMessage", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves null fields out rather than writing JSON null.
            json.putOpt("title", title);
            json.putOpt("content", content);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("PushMessage", "encode: " + e.getMessage());
        }
        // UTF-8 here matches the charset the decoder uses.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public PushMessage(Parcel in) {
        // Same single-string layout as writeToParcel; changing only one side breaks unparceling.
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, new String(encode(), StandardCharsets.UTF_8));
    }
}
