/*
 * Message content for a text whose last part links to a web page. encode turns content,
 * click_text, url and the sender's user info into UTF-8 JSON, and the byte[] constructor parses it
 * back. CREATOR builds an instance from a Parcel by reading one string and handing its bytes to
 * the byte[] constructor, so network bytes and parcels share one decoder. A key added to encode
 * must also be read in the byte[] constructor.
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
 * 可点击的链接消息: text, the clickable part and its web page.
 * JSON: {content, click_text, url, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "VC:CLICK_HTML_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class ClickHtmlBean extends MessageContent {

    private String content;
    private String click_text;
    private String url;

    public ClickHtmlBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClick_text() {
        return click_text;
    }

    public void setClick_text(String click_text) {
        this.click_text = click_text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The byte[] constructor catches every Exception. A parse error goes to a.d, and any field not
     * yet read stays null. optString turns a missing key into "", so JSON without a url decodes to
     * url "" rather than null.
     */
    public ClickHtmlBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            click_text = json.optString("click_text");
            url = json.optString("url");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            a.d("ClickHtmlBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // putOpt skips null values, so an unset field is simply absent from the JSON. For example,
        // a null url gives no "url" key, which then decodes back as "".
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("click_text", click_text);
            json.putOpt("url", url);
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("ClickHtmlBean", "encode: " + e.getMessage());
        }
        // The JSON built before any failure is still returned, so encoding never propagates an
        // error.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the single string that writeToParcel stored and decodes it exactly like network bytes,
     * so the two methods must stay paired.
     */
    public ClickHtmlBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<ClickHtmlBean> CREATOR = new Creator<ClickHtmlBean>() {

        @Override
        public ClickHtmlBean createFromParcel(Parcel source) {
            return new ClickHtmlBean(source);
        }

        @Override
        public ClickHtmlBean[] newArray(int size) {
            return new ClickHtmlBean[size];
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
