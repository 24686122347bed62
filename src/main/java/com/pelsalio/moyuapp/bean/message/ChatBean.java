/*
 * Chat screen data: the user_info ConversationBean, can_call and can_video as int values, and the
 * list of ChatLockBean function entries.
 */
package com.pelsalio.moyuapp.bean.message;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

import java.util.List;

public class ChatBean {

    private ConversationBean user_info;
    private int can_call;
    private int can_video;
    /**
     * Each entry carries a type string with its locked and show values.
     */
    private List<ChatLockBean> functions;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public int getCan_call() {
        return can_call;
    }

    public int getCan_video() {
        return can_video;
    }

    public List<ChatLockBean> getFunctions() {
        return functions;
    }
}
