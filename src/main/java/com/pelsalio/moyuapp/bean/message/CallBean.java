/*
 * Reply about a call: permit and support_face as int values, a tip text and a ConversationBean
 * user_info, all read-only.
 */
package com.pelsalio.moyuapp.bean.message;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class CallBean {

    private int permit;
    private int support_face;
    private String tip;
    private ConversationBean user_info;

    public int getPermit() {
        return permit;
    }

    public int getSupport_face() {
        return support_face;
    }

    public String getTip() {
        return tip;
    }

    public ConversationBean getUser_info() {
        return user_info;
    }
}
