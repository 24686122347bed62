/*
 * Greeting-gift content for the IM library, marked by tag flag 3 as stored and counted toward
 * unread messages. One ext_info object (gift id, name, icon, count) is mapped by Gson inside an
 * org.json envelope with the sender's user info, as UTF-8 bytes. encode and the byte[] constructor
 * define the format. The Parcel constructor and writeToParcel carry that JSON as one string.
 * MessageFactory turns this content into a CustomSVGAMessage row.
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
 * 打招呼礼物: the greeting gift; its row reads the gift from the message expansion.
 * JSON: {ext_info, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:SVGA_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class SvgaMessage extends MessageContent {

    private ExtInfoBean ext_info;

    public SvgaMessage() {
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Gson uses the field names gift_id, name, icon and num as the JSON keys, so they are the wire
     * format.
     */
    public static class ExtInfoBean {
        private int gift_id;
        private String name;
        private String icon;
        /**
         * A missing key leaves it 0, the same as gift_id.
         */
        private int num;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    public SvgaMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing ext_info becomes the text "null", which Gson reads as a null bean, so
            // callers must null-check getExt_info.
            ext_info = new Gson().fromJson(String.valueOf(json.optJSONObject("ext_info")), ExtInfoBean.class);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("SvgaMessage", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // The Gson string is reparsed into a JSONObject so that ext_info nests as an object.
            // putOpt drops it when it is null.
            json.putOpt("ext_info", ext_info == null ? null : new JSONObject(new Gson().toJson(ext_info)));
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("SvgaMessage", "encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public SvgaMessage(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<SvgaMessage> CREATOR = new Creator<SvgaMessage>() {

        @Override
        public SvgaMessage createFromParcel(Parcel source) {
            return new SvgaMessage(source);
        }

        @Override
        public SvgaMessage[] newArray(int size) {
            return new SvgaMessage[size];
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
