package com.pelsalio.moyuapp.bean.guide;

/** When a guide was last shown to a user; kept as JSON in SpUtils. */
public class GuideCacheBean {

    private int userId;
    private long time;

    public GuideCacheBean(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
