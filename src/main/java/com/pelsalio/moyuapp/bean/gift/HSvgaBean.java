/*
 * Holds one gift's data as public fields with accessors and carries it between Android components
 * as a Parcelable. writeToParcel writes coin, id and num as ints, then name, icon and show_image
 * as strings. The Parcel constructor and readFromParcel read them back in exactly that order, so
 * all three must change together. image_host and gift_tip are not part of the parcel, so a copy
 * rebuilt through CREATOR has them null.
 */
package com.pelsalio.moyuapp.bean.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class HSvgaBean implements Parcelable {
    /**礼物金币*/
    public int coin;
    /**礼物id */
    public int id;
    /**礼物图标*/
    public String icon;
    /**礼物名称 */
    public String name;
    /**礼物数量 */
    public int num;
    /** 礼物显示图 */
    public String show_image;
    /** 前缀 */
    public String image_host;
    /**tips*/
    public String gift_tip;
    /**
     * No-arg constructor for building the bean field by field; every field starts at 0 or null.
     */
    public HSvgaBean() {
    }

    public int getCoin() {
        return coin;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage_host() {
        return image_host;
    }

    /**
     * Returns an empty string instead of null, so callers can use the name in text without a null
     * check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public String getShow_image() {
        return show_image;
    }

    /**
     * Refills an existing instance from a parcel in the same field order writeToParcel uses;
     * image_host and gift_tip keep whatever they held before.
     */
    public void readFromParcel(Parcel source) {
        coin = source.readInt();
        id = source.readInt();
        num = source.readInt();
        name = source.readString();
        icon = source.readString();
        show_image = source.readString();
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_host(String image_host) {
        this.image_host = image_host;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShow_image(String show_image) {
        this.show_image = show_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coin);
        dest.writeInt(this.id);
        dest.writeInt(this.num);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.show_image);
    }

    protected HSvgaBean(Parcel in) {
        this.coin = in.readInt();
        this.id = in.readInt();
        this.num = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.show_image = in.readString();
    }

    public static final Parcelable.Creator<HSvgaBean> CREATOR = new Parcelable.Creator<HSvgaBean>() {
        @Override
        public HSvgaBean createFromParcel(Parcel source) {
            return new HSvgaBean(source);
        }

        @Override
        public HSvgaBean[] newArray(int size) {
            return new HSvgaBean[size];
        }
    };
}
