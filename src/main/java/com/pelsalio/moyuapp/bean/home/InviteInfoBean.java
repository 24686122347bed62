/*
 * Read-only pair of invite link and invite code strings, each null until filled.
 */
package com.pelsalio.moyuapp.bean.home;

public class InviteInfoBean {

    private String invite_link;
    private String invite_code;

    public String getInvite_link() {
        return invite_link;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
