/*
 * Holds one ConversationBean, msg_obj, exposed read-only.
 */
package com.pelsalio.moyuapp.bean.message;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class CallToPayBean {

    private ConversationBean msg_obj;

    public ConversationBean getMsg_obj() {
        return msg_obj;
    }
}
