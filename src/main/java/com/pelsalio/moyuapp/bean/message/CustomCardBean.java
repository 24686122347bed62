/*
 * Message content holding a profile card's user_id plus the sender's user info. encode writes both
 * as UTF-8 JSON and the byte[] constructor reads them back. Parcels go through the same pair by
 * way of one string, so both paths share the decoder, and any new key must be added to encode and
 * to the constructor together.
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
 * 资料卡片: the user whose card heads the chat; its row is hidden.
 * JSON: {user_id, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:CARD_MSG", flag = 1)
@SuppressLint(value = "ParcelCreator")
public class CustomCardBean extends MessageContent {

    private int user_id;

    public CustomCardBean() {
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * A missing or non-numeric user_id decodes to 0 through optInt. On a parse error the exception
     * goes to a.d, user_id stays 0 and no user info is set.
     */
    public CustomCardBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            user_id = json.optInt("user_id");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomCardBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put always writes the int, so a user_id of 0 is sent as 0 rather than omitted.
            // putOpt drops the user entry when it is null.
            json.put("user_id", user_id);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomCardBean", "encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public CustomCardBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomCardBean> CREATOR = new Creator<CustomCardBean>() {

        @Override
        public CustomCardBean createFromParcel(Parcel source) {
            return new CustomCardBean(source);
        }

        @Override
        public CustomCardBean[] newArray(int size) {
            return new CustomCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same JSON string that encode produces is what the Parcel constructor reads back.
        ParcelUtils.writeToParcel(parcel, new String(encode(), StandardCharsets.UTF_8));
    }
}
