/*
 * Custom message content for system tips, carried as JSON bytes. The byte constructor decodes
 * sys_tip and sys_msg_type from the top level of the JSON into an ExtInfo, plus an optional user
 * object. encode writes the same keys back, so a round trip keeps them. The Parcel form carries
 * only the ExtInfo.
 */
package com.pelsalio.moyuapp.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import f.m.b.a;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  系统提示消息
 *
 */
@MessageTag(value = "VC:SYS_TIP_MSG", flag = 3)
@SuppressLint(value = "ParcelCreator")
public class CustomSystemBean extends MessageContent {

    public CustomSystemBean(){
    }


    /**
     * Stays null when the bytes fail to parse as JSON; encode then writes no tip keys.
     */
    private ExtInfo ext_info;

    public void setExtInfo(ExtInfo extInfo){
        this.ext_info = extInfo;
    }

    public ExtInfo getExtInfo(){
        return ext_info;
    }


    /**
     * Both getters turn null into "", so toJson, parcel writing and encode never see a null
     * string.
     */
    public static class ExtInfo implements Parcelable {
        private String sys_tip;

        private String sys_msg_type;

        public ExtInfo(){
        }

        public String getSys_msg_type() {
            return sys_msg_type == null ? "":sys_msg_type;
        }

        public String getSys_tip() {
            return sys_tip==null?"":sys_tip;
        }

        public void setSys_msg_type(String sys_msg_type) {
            this.sys_msg_type = sys_msg_type;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        /**
         * Reads in the same order writeToParcel writes, tip first and then type; changing one side
         * needs the same change on the other.
         */
        public ExtInfo(Parcel in) {
            setSys_tip(ParcelUtils.readFromParcel(in));
            setSys_msg_type(ParcelUtils.readFromParcel(in));
        }


        /**
         * Uses the same key names that encode writes at the top level.
         */
        public JSONObject toJson(){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sys_tip",getSys_tip() );
                jsonObject.put("sys_msg_type",getSys_msg_type() );
            }catch (Exception e){
                a.d("Exception = " + e.getMessage());
            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            ParcelUtils.writeToParcel(parcel, getSys_tip());
            ParcelUtils.writeToParcel(parcel, getSys_msg_type());
        }

        public static final Parcelable.Creator<ExtInfo> CREATOR = new Parcelable.Creator<ExtInfo>() {

            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };
    }

    public CustomSystemBean(byte[] data) {
        // Decoded with the platform default charset, the same one encode uses for getBytes.
        String jsonStr = new String(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            a.d( "CustomSystemBean = " ,jsonObject.toString());
            // optString yields "" for a missing key, so absent fields become empty strings, not
            // null.
            setExtInfo(parseJsonToExtInfoBean(jsonObject));
            // User info is set only when a "user" key is present. An exception from the
            // constructor, parsing or the user parse is logged; fields already set stay set.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (Exception e) {
            a.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    private ExtInfo parseJsonToExtInfoBean(JSONObject jsonObj){
        ExtInfo extInfo = new ExtInfo();
        extInfo.setSys_tip(jsonObj.optString("sys_tip"));
        extInfo.setSys_msg_type(jsonObj.optString("sys_msg_type"));
        a.d( "parseJsonToExtInfoBean -->> " );
        return extInfo;
    }


    /**
     * The tip fields (at the top level, where the decoder reads them) and user are written only
     * when present. The result is encoded with the platform default charset.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (getExtInfo() != null) {
                // putOpt skips null values, but the getters never return null, so both keys are
                // written whenever an ExtInfo exists.
                jsonObject.putOpt("sys_tip", getExtInfo().getSys_tip());
                jsonObject.putOpt("sys_msg_type", getExtInfo().getSys_msg_type());
            }

            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user",getJSONUserInfo());
            }

        }catch (JSONException e){
            Log.getStackTraceString(e);
        }

        a.d("CustomSystemBean = " ,"encode: " + jsonObject.toString());
        return jsonObject.toString().getBytes();
    }

    /**
     * writeToParcel writes only the ExtInfo, so user info does not survive a parcel round trip.
     */
    public CustomSystemBean(Parcel in) {
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }

    public static final Creator<CustomSystemBean> CREATOR = new Creator<CustomSystemBean>() {

        @Override
        public CustomSystemBean createFromParcel(Parcel source) {
            return new CustomSystemBean(source);
        }

        @Override
        public CustomSystemBean[] newArray(int size) {
            return new CustomSystemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, getExtInfo());
    }
}
