/*
 * Holds apply_host, whose only data is an int show, plus a cancel_info string. apply_host is null
 * when never filled, so check it before calling getShow().
 */
package com.pelsalio.moyuapp.bean.home;

public class VoicePopDetailBean {

    private ApplyHostBean apply_host;
    private String cancel_info;

    public ApplyHostBean getApply_host() {
        return apply_host;
    }

    public String getCancel_info() {
        return cancel_info;
    }

    public static class ApplyHostBean {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
