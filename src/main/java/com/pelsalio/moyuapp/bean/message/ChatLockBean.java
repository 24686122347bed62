/*
 * One chat function entry: its type string, with locked and show as int values.
 */
package com.pelsalio.moyuapp.bean.message;

public class ChatLockBean {

    private String type;
    private int locked;
    private int show;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }

    public int getShow() {
        return show;
    }
}
