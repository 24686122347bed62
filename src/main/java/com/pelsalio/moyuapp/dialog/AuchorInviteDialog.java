package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogAuchorInviteBean;
import com.pelsalio.moyuapp.ui.home.AuchorInviteActivity;

/**
 * Startup queue entry host_invite: the server's invitation text; its button opens the invite
 * screen. The close listener runs when it closes.
 */
public class AuchorInviteDialog extends BaseDialog {

    public AuchorInviteDialog(Context context, DialogAuchorInviteBean bean) {
        super(context, R.layout.dialog_auchor_invite);
        fill(R.id.tv_title, bean.getTitle());
        fill(R.id.tv_content, bean.getContent());
        click(R.id.tv_ok, AuchorInviteActivity::toActivity);
    }
}
