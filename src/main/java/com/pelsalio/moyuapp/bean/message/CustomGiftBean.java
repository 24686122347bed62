/*
 * Message content describing a sent gift: its id, name, icon, price and count, plus the sender's
 * user info. encode serializes these to UTF-8 JSON and the byte[] constructor parses that back.
 * The Parcel constructor and writeToParcel route through the same two methods using a single
 * string. A field added in one place must therefore be added to encode and to the byte[]
 * constructor together.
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
 * 礼物消息: the gift sent in a chat.
 * JSON: {gift_id, gift_name, gift_icon, gift_price, gift_num, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:GIFT_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomGiftBean extends MessageContent {

    private int gift_id;
    private String gift_name;
    private String gift_icon;
    private int gift_price;
    private int gift_num;

    public CustomGiftBean() {
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public int getGift_price() {
        return gift_price;
    }

    public void setGift_price(int gift_price) {
        this.gift_price = gift_price;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    /**
     * Missing keys decode to defaults: {"gift_id":7,"gift_name":"Rose"} yields price 0, count 0
     * and icon "". On a parse error the exception goes to a.d and every field not yet read keeps
     * its Java default.
     */
    public CustomGiftBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            gift_id = json.optInt("gift_id");
            gift_name = json.optString("gift_name");
            gift_icon = json.optString("gift_icon");
            gift_price = json.optInt("gift_price");
            gift_num = json.optInt("gift_num");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomGiftBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // The int fields are written with put, so zeros are sent. The string fields use
            // putOpt, which leaves out null values, so a null name is absent from the JSON and
            // decodes as "".
            json.put("gift_id", gift_id);
            json.putOpt("gift_name", gift_name);
            json.putOpt("gift_icon", gift_icon);
            json.put("gift_price", gift_price);
            json.put("gift_num", gift_num);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomGiftBean", "encode: " + e.getMessage());
        }
        // Encoding failures never propagate; the JSON built so far is returned.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the single string that writeToParcel stored and decodes it like network bytes.
     */
    public CustomGiftBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomGiftBean> CREATOR = new Creator<CustomGiftBean>() {

        @Override
        public CustomGiftBean createFromParcel(Parcel source) {
            return new CustomGiftBean(source);
        }

        @Override
        public CustomGiftBean[] newArray(int size) {
            return new CustomGiftBean[size];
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
