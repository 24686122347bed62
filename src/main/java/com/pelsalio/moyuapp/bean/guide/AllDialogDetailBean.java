/*
 * Groups five dialog details, one field per kind. Four share the same title-and-content shape, and
 * host_new instead holds a task list. Any field not filled stays null, so check each getter's
 * result before use.
 */
package com.pelsalio.moyuapp.bean.guide;

public class AllDialogDetailBean {

    private DialogVideoCallDetailBean call_video;
    private DialogAuchorInviteBean host_invite;
    private DialogNewRechargeBean new_recharge;
    private DialogGuideNewBean host_new;
    private DialogNewCallDetailBean new_call;

    public DialogVideoCallDetailBean getCall_video() {
        return call_video;
    }

    public DialogAuchorInviteBean getHost_invite() {
        return host_invite;
    }

    public DialogNewRechargeBean getNew_recharge() {
        return new_recharge;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public DialogNewCallDetailBean getNew_call() {
        return new_call;
    }
}
