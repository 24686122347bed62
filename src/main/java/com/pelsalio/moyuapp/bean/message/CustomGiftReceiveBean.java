/*
 * Message content announcing a received gift: its name, icon and count, the income it brought, and
 * the sender's user info. encode writes these as UTF-8 JSON, the byte[] constructor parses it
 * back, and the Parcel path reuses both through a single string. The set of keys in encode and in
 * the byte[] constructor must match, or a value is lost in the round trip.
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
 * 收礼提示: a gift was received and what it earned.
 * JSON: {gift_name, gift_icon, gift_num, income, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:GIFT_RECEIVE_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomGiftReceiveBean extends MessageContent {

    private String gift_name;
    private String gift_icon;
    private int gift_num;
    private String income;

    public CustomGiftReceiveBean() {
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

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * income stays a string, so a value such as "12.5" is kept exactly as sent. Missing string
     * keys decode to "" and a missing gift_num decodes to 0. A parse error goes to a.d and leaves
     * the fields not yet read at their Java defaults.
     */
    public CustomGiftReceiveBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            gift_name = json.optString("gift_name");
            gift_icon = json.optString("gift_icon");
            gift_num = json.optInt("gift_num");
            income = json.optString("income");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("CustomGiftReceiveBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt omits null strings while put always writes gift_num, so a bean with only a
            // count set encodes as {"gift_num":n} plus any user info.
            json.putOpt("gift_name", gift_name);
            json.putOpt("gift_icon", gift_icon);
            json.put("gift_num", gift_num);
            json.putOpt("income", income);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomGiftReceiveBean", "encode: " + e.getMessage());
        }
        // Failures are caught above, so whatever JSON was built is returned.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the one string that writeToParcel stored and decodes it through the byte[]
     * constructor.
     */
    public CustomGiftReceiveBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomGiftReceiveBean> CREATOR = new Creator<CustomGiftReceiveBean>() {

        @Override
        public CustomGiftReceiveBean createFromParcel(Parcel source) {
            return new CustomGiftReceiveBean(source);
        }

        @Override
        public CustomGiftReceiveBean[] newArray(int size) {
            return new CustomGiftReceiveBean[size];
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
