/*
 * A list of call entries. Each entry names a user by user_id, nick name and avatar, and gives
 * call_type as an int. The list itself may be null, and nothing here rejects call_type values
 * other than the two documented ones.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class LeakCallBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_id;
        private int call_type;
        private String nick_name;
        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        /** 0 voice, 1 video. */
        public int getCall_type() {
            return call_type;
        }
    }
}
