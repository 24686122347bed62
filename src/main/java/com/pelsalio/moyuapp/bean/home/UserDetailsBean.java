/*
 * Read-only profile of one user. It holds ids, the IM account, nick name and city, and media: a
 * voice clip, a video link and a big_poster list. It also holds three coin prices, a can_chat int,
 * social entries and ChatLockBean functions. Only is_liked has a setter, so it alone can be
 * changed in place once loaded. Each list and nested object is null when never filled.
 */
package com.pelsalio.moyuapp.bean.home;

import com.pelsalio.moyuapp.bean.message.ChatLockBean;

import java.util.List;

public class UserDetailsBean {

    /**
     * user_id is an int while user_profile_id is a separate string, so one can't stand in for the
     * other.
     */
    private int user_id;
    private String user_profile_id;
    private String im_account;
    private String nick_name;
    private String city;
    private int is_liked;
    private VoiceBean voice;
    private String video_link;
    private List<String> big_poster;
    /**
     * The three coin settings are doubles, so compare them with a tolerance rather than by exact
     * equality.
     */
    private double coin_setting;
    private double video_coin_setting;
    private double chat_coin_setting;
    private int can_chat;
    private List<SocialBean> social_profile;
    private List<ChatLockBean> functions;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_profile_id() {
        return user_profile_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCity() {
        return city;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public String getVideo_link() {
        return video_link;
    }

    public List<String> getBig_poster() {
        return big_poster;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    public double getVideo_coin_setting() {
        return video_coin_setting;
    }

    public double getChat_coin_setting() {
        return chat_coin_setting;
    }

    public int getCan_chat() {
        return can_chat;
    }

    public List<SocialBean> getSocial_profile() {
        return social_profile;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public static class VoiceBean {
        private String link;
        private int duration;

        public String getLink() {
            return link;
        }

        public int getDuration() {
            return duration;
        }
    }
}
