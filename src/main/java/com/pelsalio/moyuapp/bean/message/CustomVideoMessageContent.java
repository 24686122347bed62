/*
 * Short-video content for the IM library, marked by tag flag 3 as stored and counted toward unread
 * messages. One ext_info object (URLs, local path, duration, width, height) is mapped by Gson
 * inside an org.json envelope that also carries the sender's user info, as UTF-8 bytes. encode and
 * the byte[] constructor define the format. The Parcel constructor and writeToParcel carry that
 * JSON as one string. CustomVideoMessage reads cover and video from it.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.google.gson.Gson;

import f.m.b.a;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 小视频消息: the video and cover URLs, the sender's local file, length and size.
 * JSON: {ext_info, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:VIDEO_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomVideoMessageContent extends MessageContent {

    private ExtInfoBean ext_info;

    public CustomVideoMessageContent() {
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Gson maps JSON keys to these field names as written, so renaming a field changes the wire
     * format.
     */
    public static class ExtInfoBean {
        private String video;
        private String cover;
        /**
         * Travels in the JSON like the URLs; the row plays only the video URL.
         */
        private String localityVideo;
        private int duration;
        private int width;
        private int height;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLocalityVideo() {
            return localityVideo;
        }

        public void setLocalityVideo(String localityVideo) {
            this.localityVideo = localityVideo;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public CustomVideoMessageContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing ext_info gives null, which String.valueOf turns into "null". Gson parses
            // that to a null bean, and the row then shows the default cover.
            ext_info = new Gson().fromJson(String.valueOf(json.optJSONObject("ext_info")), ExtInfoBean.class);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomVideoMessageContent", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // The Gson string is reparsed into a JSONObject so that ext_info nests as an object
            // rather than a quoted string. putOpt skips it when it is null.
            json.putOpt("ext_info", ext_info == null ? null : new JSONObject(new Gson().toJson(ext_info)));
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomVideoMessageContent", "encode: " + e.getMessage());
        }
        // Built even after a failed put, so some JSON bytes are always returned.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public CustomVideoMessageContent(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomVideoMessageContent> CREATOR = new Creator<CustomVideoMessageContent>() {

        @Override
        public CustomVideoMessageContent createFromParcel(Parcel source) {
            return new CustomVideoMessageContent(source);
        }

        @Override
        public CustomVideoMessageContent[] newArray(int size) {
            return new CustomVideoMessageContent[size];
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
