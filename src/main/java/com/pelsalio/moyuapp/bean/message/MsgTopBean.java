/*
 * Plain mutable holder for one conversation entry: target id, name, image and unread count, each
 * with its own getter and setter. Only the unread count has a non-null default.
 */
package com.pelsalio.moyuapp.bean.message;

public class MsgTopBean {

    private String targetId;
    private String name;
    private String img;
    /**
     * 0 until set.
     */
    private int unReadCount;

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
