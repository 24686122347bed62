/*
 * A banner list whose entries pair an image string with an action string; the list may be null
 * when never filled.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String action;

        public String getImage() {
            return image;
        }

        public String getAction() {
            return action;
        }
    }
}
