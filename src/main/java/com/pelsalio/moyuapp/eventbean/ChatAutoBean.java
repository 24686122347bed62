package com.pelsalio.moyuapp.eventbean;

import java.io.Serializable;

/** One automatic greeting message: text, or the URL of an image, voice or video. */
public class ChatAutoBean implements Serializable {

    private String msg_type;
    private String content;
    private int duration;

    public String getMsg_type() {
        return msg_type;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
