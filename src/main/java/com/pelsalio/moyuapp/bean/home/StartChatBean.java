/*
 * Carries an IM account string and a list of ChatAutoBean messages; either may be null when never
 * filled.
 */
package com.pelsalio.moyuapp.bean.home;

import com.pelsalio.moyuapp.eventbean.ChatAutoBean;

import java.util.List;

public class StartChatBean {

    private String im_account;
    private List<ChatAutoBean> autoMsgs;

    public String getIm_account() {
        return im_account;
    }

    public List<ChatAutoBean> getAutoMsgs() {
        return autoMsgs;
    }
}
