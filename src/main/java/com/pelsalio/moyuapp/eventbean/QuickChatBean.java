package com.pelsalio.moyuapp.eventbean;

import java.util.List;

/** Greetings to send to a list of IM accounts; also posted on EventBus. */
public class QuickChatBean {

    private boolean fromMan;
    private List<String> list;
    private List<ChatAutoBean> auto_msgs;

    public boolean isFromMan() {
        return fromMan;
    }

    public List<String> getList() {
        return list;
    }

    public List<ChatAutoBean> getAuto_msgs() {
        return auto_msgs;
    }
}
