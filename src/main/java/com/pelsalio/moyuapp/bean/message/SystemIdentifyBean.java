/*
 * Message content for an identification notice, carried as UTF-8 JSON with a tip, an action string
 * and the sender's user info. encode writes the JSON and the byte[] constructor reads it.
 * Parcelling writes the encode output as a string, and the Parcel constructor returns those bytes
 * to the byte[] constructor, so both routes share one format.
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
 * 认证提示: the tip and the task action it leads to.
 * JSON: {tip, action, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:SYS_IDENTIFY_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class SystemIdentifyBean extends MessageContent {

    private String tip;
    private String action;

    public SystemIdentifyBean() {
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public SystemIdentifyBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing tip or action keys decode as empty strings, not null.
            tip = json.optString("tip");
            action = json.optString("action");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            // A malformed payload lands here before any field is read, leaving tip and action
            // null.
            a.d("SystemIdentifyBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("tip", tip);
            // putOpt leaves out a null action, so a receiver then reads it back as an empty
            // string.
            json.putOpt("action", action);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("SystemIdentifyBean", "encode: " + e.getMessage());
        }
        // Returned even after a caught failure, holding only the keys put before it.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public SystemIdentifyBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<SystemIdentifyBean> CREATOR = new Creator<SystemIdentifyBean>() {

        @Override
        public SystemIdentifyBean createFromParcel(Parcel source) {
            return new SystemIdentifyBean(source);
        }

        @Override
        public SystemIdentifyBean[] newArray(int size) {
            return new SystemIdentifyBean[size];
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
