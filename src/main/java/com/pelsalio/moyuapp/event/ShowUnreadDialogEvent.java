/*
 * Wraps one ConversationBean; getConversation returns that object itself, so changes one
 * subscriber makes are seen by the others.
 */
package com.pelsalio.moyuapp.event;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

public class ShowUnreadDialogEvent {

    private ConversationBean conversation;

    public ShowUnreadDialogEvent(ConversationBean conversation) {
        this.conversation = conversation;
    }

    public ConversationBean getConversation() {
        return conversation;
    }
}
