/*
 * Carries one user shown in a home list: profile fields, presence, flags and an optional voice
 * intro, with plain getters and setters. It is Serializable so it can be passed whole. As a
 * MultiItemEntity it reports itemType, which a multi-type adapter from the same library reads to
 * pick the row layout for each item. Flag fields are ints where 1 means yes. No field has a
 * default beyond Java's 0 or null, except that getNick_name turns a null name into an empty
 * string.
 */
package com.pelsalio.moyuapp.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页用户
 */
public class ItemUserInfoBean implements Serializable, MultiItemEntity {

    /** 年龄*/
    private int age;
    /** 头像 */
    private String avatar;
    /** 性别 */
    private int gender;
    /** 昵称 */
    private String nick_name;
    /**
     * The list fields are stored as given and start null, so a caller should check them before
     * iterating.
     */
    private List<String> tags_personal;
    private List<String> love_tags;
    private List<String> moment_pics;
    private int online_status;
    private String online_time;
    private String city;
    /** 视频地址 */
    private String video;
    /** 视频开关 1:开启 */
    private int show_video;
    /** 用户ID */
    private int user_id;
    /** 是否头像认证 */
    private int real_avatar;
    /**
     * These yes/no flags are plain ints rather than booleans, so callers compare them against 1.
     */
    private int is_vip; //是否是vip 1:是 0:不是
    private VoiceBean voice; //语音介绍
    private int role; //角色
    private String distance; //距离
    private int is_followed; //是否关注 1
    private int chat_type; //是否可聊天 1
    /**
     * Kept as a double, so a price read from data can carry a fractional part.
     */
    private double coin_setting; //打招呼价格
    private String im_account; //im
    private int real_name;//是否实名 1是
    private int is_recommend;//是否推荐 1是
    private String self_intro;//自我介绍
    /**
     * level is an int, while rich_value below is held as a String and returned unparsed.
     */
    private int level; //等级
    private List<String> tags;
    private String rich_value;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChat_type() {
        return chat_type;
    }

    public String getCity() {
        return city;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    public String getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public String getIm_account() {
        return im_account;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }

    /**
     * Falls back to an empty string when nick_name is null, so the name can be set into text or
     * concatenated without a null check; the other String getters return null as stored.
     */
    public String getNick_name() {
        return nick_name == null ? "" :  nick_name;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getOnline_time() {
        return online_time;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getReal_name() {
        return real_name;
    }

    public String getRich_value() {
        return rich_value;
    }

    public int getRole() {
        return role;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getShow_video() {
        return show_video;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTags_personal() {
        return tags_personal;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin_setting(double coin_setting) {
        this.coin_setting = coin_setting;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }

    public void setMoment_pics(List<String> moment_pics) {
        this.moment_pics = moment_pics;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setReal_avatar(int real_avatar) {
        this.real_avatar = real_avatar;
    }

    public void setReal_name(int real_name) {
        this.real_name = real_name;
    }

    public void setRich_value(String rich_value) {
        this.rich_value = rich_value;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public void setShow_video(int show_video) {
        this.show_video = show_video;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTags_personal(List<String> tags_personal) {
        this.tags_personal = tags_personal;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    /**
     * 列表条目类型
     */
    private int itemType;

    /**
     * Returns whatever setItemType stored, 0 until set; the adapter uses it to choose a layout, so
     * the list code must set it before the item is shown unless 0 is the intended type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * itemType is not tied to any data field, so the code that fills the list sets it per item.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * VoiceBean is a non-static inner class, so each instance holds a reference to its enclosing
     * ItemUserInfoBean and must be created through one, as outer.new VoiceBean(); Java
     * serialization of a VoiceBean also writes that enclosing bean.
     */
    public class VoiceBean implements Serializable {

        private int duration;//时长
        private String link;//地址

        /**
         * Playback state kept on the bean apart from duration and link; because it is not
         * transient, serialization copies it along with the rest.
         */
        private boolean isPlaying;

        public int getDuration() {
            return duration;
        }

        public String getLink() {
            return link;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }

}
