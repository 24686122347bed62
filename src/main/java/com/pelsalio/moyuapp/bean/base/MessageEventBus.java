/*
 * Immutable pair of a String tag and an untyped payload, so receivers must check the tag and cast
 * getData() themselves.
 */
package com.pelsalio.moyuapp.bean.base;

/** EventBus event with a tag. */
public class MessageEventBus {

    private String tag;
    private Object data;

    public MessageEventBus(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
