/*
 * Message content for an image: msg_type, plus an ExtInfoBean with the remote URLs, a local path
 * and the pixel size, plus the sender's user info. encode nests ext_info as a JSON object produced
 * by Gson, and the byte[] constructor parses it back with Gson. The Parcel path reuses the same
 * encode and constructor through one string, so all three stay in step only if encode and the
 * constructor change together.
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
 * 图片消息: the image URLs, the sender's local file and the image size.
 * JSON: {msg_type, ext_info, user}; the parcel carries the same JSON.
 */
@MessageTag(value = "JT:USER_IMAGE", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomImageBean extends MessageContent {

    private int msg_type;
    private ExtInfoBean ext_info;

    public CustomImageBean() {
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Gson maps these fields by name, so renaming a field changes the JSON keys image, thumbnail,
     * localityImage, width and height.
     */
    public static class ExtInfoBean {
        private String image;
        private String thumbnail;
        private String localityImage;
        private int width;
        private int height;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getLocalityImage() {
            return localityImage;
        }

        public void setLocalityImage(String localityImage) {
            this.localityImage = localityImage;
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

    public CustomImageBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            msg_type = json.optInt("msg_type");
            // When ext_info is missing, optJSONObject returns null, String.valueOf turns that into
            // "null", and Gson parses "null" as null. ext_info therefore ends up null rather than
            // empty, and callers must check it.
            ext_info = new Gson().fromJson(String.valueOf(json.optJSONObject("ext_info")), ExtInfoBean.class);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (Exception e) {
            // A failure after msg_type has been read keeps msg_type, but it can leave ext_info and
            // the user info unset.
            a.d("CustomImageBean", "decode: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_type", msg_type);
            // A null ext_info is omitted through putOpt. Gson leaves out null strings but always
            // writes the ints, so an info with only image set encodes as an object with image,
            // width 0 and height 0.
            json.putOpt("ext_info", ext_info == null ? null : new JSONObject(new Gson().toJson(ext_info)));
            json.putOpt("user", getJSONUserInfo());
        } catch (Exception e) {
            a.d("CustomImageBean", "encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public CustomImageBean(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public static final Creator<CustomImageBean> CREATOR = new Creator<CustomImageBean>() {

        @Override
        public CustomImageBean createFromParcel(Parcel source) {
            return new CustomImageBean(source);
        }

        @Override
        public CustomImageBean[] newArray(int size) {
            return new CustomImageBean[size];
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
