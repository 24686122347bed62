/*
 * Read-only user summary of id, nick name and avatar; with no setters, the fields keep 0 or null
 * until filled.
 */
package com.pelsalio.moyuapp.bean.db;

public class ConversationBean {

    private int user_id;
    private String nick_name;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
