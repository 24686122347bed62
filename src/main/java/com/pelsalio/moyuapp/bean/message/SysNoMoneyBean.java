/*
 * Message content for a not-enough-balance notice, carried as UTF-8 JSON with a tip and the
 * sender's user info. encode builds the JSON and the byte[] constructor parses it. writeToParcel
 * writes the same encode output as a string, and the Parcel constructor hands those bytes back to
 * the byte[] constructor, so both transports go through one decode path.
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
 * 余额不足提示.
 * JSON: {tip, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:SYS_NO_MONEY_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class SysNoMoneyBean extends MessageContent {

    private String tip;

    public SysNoMoneyBean() {
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public SysNoMoneyBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing tip key decodes as an empty string rather than null.
            tip = json.optString("tip");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("SysNoMoneyBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so an unset tip or user info is left out of the JSON
            // instead of being written.
            json.putOpt("tip", tip);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("SysNoMoneyBean", "encode: " + e.getMessage());
        }
        // Still reached after a caught failure, so the bytes then hold only the keys put before
        // it.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public SysNoMoneyBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<SysNoMoneyBean> CREATOR = new Creator<SysNoMoneyBean>() {

        @Override
        public SysNoMoneyBean createFromParcel(Parcel source) {
            return new SysNoMoneyBean(source);
        }

        @Override
        public SysNoMoneyBean[] newArray(int size) {
            return new SysNoMoneyBean[size];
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
