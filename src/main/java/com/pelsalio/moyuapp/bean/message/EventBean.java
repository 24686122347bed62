package com.pelsalio.moyuapp.bean.message;

/** EventBus event about gift messages. */
public class EventBean {

    private String tag;

    public EventBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
