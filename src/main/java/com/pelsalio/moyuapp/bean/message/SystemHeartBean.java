/*
 * Message content for a heart-level notice, carried as UTF-8 JSON holding level, tip and the
 * sender's user info. encode writes that JSON and the byte[] constructor parses it. Parcelling
 * writes the encode output as a string, which the Parcel constructor passes back through the
 * byte[] constructor.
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
 * 心动等级提示: the new intimacy level and its tip.
 * JSON: {level, tip, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:SYS_HEART_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class SystemHeartBean extends MessageContent {

    private int level;
    private String tip;

    public SystemHeartBean() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public SystemHeartBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing level decodes as 0, and a missing tip as an empty string.
            level = json.optInt("level");
            tip = json.optString("tip");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            // A malformed payload lands here before any field is read, so level stays 0 and tip
            // stays null.
            a.d("SystemHeartBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // level is a primitive, so it is always written, 0 included, while putOpt below drops
            // a null tip or user info.
            json.put("level", level);
            json.putOpt("tip", tip);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("SystemHeartBean", "encode: " + e.getMessage());
        }
        // Returned even after a caught failure, holding only the keys put before it.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public SystemHeartBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<SystemHeartBean> CREATOR = new Creator<SystemHeartBean>() {

        @Override
        public SystemHeartBean createFromParcel(Parcel source) {
            return new SystemHeartBean(source);
        }

        @Override
        public SystemHeartBean[] newArray(int size) {
            return new SystemHeartBean[size];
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
