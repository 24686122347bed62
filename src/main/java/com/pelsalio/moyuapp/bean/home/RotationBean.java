package com.pelsalio.moyuapp.bean.home;

/** One page of the profile banner: type 1 video, 0 image. */
public class RotationBean {

    private int type;
    private String link;

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
