/*
 * Official-notice content for the IM library: title, body text, image and url strings plus the
 * sender's user info, as UTF-8 JSON. Its tag flag 3 marks it as stored and counted toward unread
 * messages. The byte[] constructor decodes the same keys that encode writes. The Parcel path wraps
 * that JSON as one string, so there is a single format to keep in step.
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
 * 官方消息: a notice with title, text, picture and link.
 * JSON: {title, content, image, url, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:OFFICIAL_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class OfficialMessageBean extends MessageContent {

    private String title;
    private String content;
    private String image;
    private String url;

    public OfficialMessageBean() {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public OfficialMessageBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString fills absent keys with an empty string, so after a full parse no field is
            // null.
            title = json.optString("title");
            content = json.optString("content");
            image = json.optString("image");
            url = json.optString("url");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("OfficialMessageBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out null fields, which decode back as empty strings, so null and empty
            // cannot be told apart after a round trip.
            json.putOpt("title", title);
            json.putOpt("content", content);
            json.putOpt("image", image);
            json.putOpt("url", url);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("OfficialMessageBean", "encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public OfficialMessageBean(Parcel in) {
        // Reads the single string writeToParcel wrote; both sides must keep moving exactly one
        // value.
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<OfficialMessageBean> CREATOR = new Creator<OfficialMessageBean>() {

        @Override
        public OfficialMessageBean createFromParcel(Parcel source) {
            return new OfficialMessageBean(source);
        }

        @Override
        public OfficialMessageBean[] newArray(int size) {
            return new OfficialMessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, new String(encode(), StandardCharsets.UTF_8));
    }
}
