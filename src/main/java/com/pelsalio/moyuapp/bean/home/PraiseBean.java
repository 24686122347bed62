/*
 * Describes one recent like on a moment: who liked it, when, and the liked moment's content and
 * type, with plain getters and setters.
 */
package com.pelsalio.moyuapp.bean.home;

/**
 * 最近点赞
 */
public class PraiseBean {

    /** 头像 */
    private String avatar;
    /** 点赞时间*/
    private String like_time;
    /** 点赞的动态内容*/
    private String moment_content;
    /** 点赞的动态类型*/
    private String moment_type;
    /** 昵称 */
    private String nick_name;
    /** 用户id */
    private int user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getLike_time() {
        return like_time;
    }

    /**
     * moment_content and moment_type fall back to an empty string when null; the other String
     * getters, including like_time, return the stored value unchanged and so can return null.
     */
    public String getMoment_content() {
        return moment_content == null ? "" : moment_content;
    }

    public String getMoment_type() {
        return moment_type == null ? "" : moment_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLike_time(String like_time) {
        this.like_time = like_time;
    }

    public void setMoment_content(String moment_content) {
        this.moment_content = moment_content;
    }

    public void setMoment_type(String moment_type) {
        this.moment_type = moment_type;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
