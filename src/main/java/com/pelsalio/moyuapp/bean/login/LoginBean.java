/*
 * Result of a sign-in. It holds a token, two int switches, IM credentials in ImInfoBean, and the
 * user's profile and counts in UserInfoBean. All fields are read-only and stay null or 0 until
 * filled. im_info and user_info can each be null, so check them before reading their members.
 */
package com.pelsalio.moyuapp.bean.login;

public class LoginBean {

    private String token;
    /**
     * fix_profile and show_invitecode are ints, not booleans, and nothing here limits their
     * values.
     */
    private int fix_profile;
    private int show_invitecode;
    private ImInfoBean im_info;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public int getFix_profile() {
        return fix_profile;
    }

    public int getShow_invitecode() {
        return show_invitecode;
    }

    public ImInfoBean getIm_info() {
        return im_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class ImInfoBean {
        private String im_account;
        /**
         * The IM account and its token arrive together in this nested object, and either may be
         * null.
         */
        private String im_token;

        public String getIm_account() {
            return im_account;
        }

        public String getIm_token() {
            return im_token;
        }
    }

    public static class UserInfoBean {
        /**
         * user_id is an int and user_profile_id a separate string; the follow, fans and visit
         * counts are ints that read 0 when never filled.
         */
        private int user_id;
        private String user_profile_id;
        private String nick_name;
        private String avatar;
        private int gender;
        private String invite_link;
        private int follow_num;
        private int fans_num;
        private int visit_num;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getVisit_num() {
            return visit_num;
        }
    }
}
