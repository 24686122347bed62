/*
 * Profile card data for a chat: name, city, gender, age and intro as public fields, plus a user
 * id, a follow state, show_wechat and three string lists behind accessors.
 */
package com.pelsalio.moyuapp.bean.message;

import java.util.List;

public class ChatCardBean {

    /**
     * These five fields are public and have no accessors, so callers read and write them directly.
     */
    public String nick_name;
    public String city;
    public int gender;
    public int age;
    public String self_intro;
    private int user_id;
    private int followed;
    private int show_wechat;
    private List<String> tags;
    private List<String> love_tags;
    private List<String> posters;

    public int getUser_id() {
        return user_id;
    }

    public int getFollowed() {
        return followed;
    }

    public int getShow_wechat() {
        return show_wechat;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public List<String> getPosters() {
        return posters;
    }

    /**
     * followed, tags and love_tags are the only private fields that can be changed after the card
     * is loaded.
     */
    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }
}
