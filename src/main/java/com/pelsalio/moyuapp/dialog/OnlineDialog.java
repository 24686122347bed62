package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.MaleOnline;

/**
 * A man the user knows has come online (IM message msg_online_tip).
 */
public class OnlineDialog extends BaseDialog {

    public OnlineDialog(Context context, MaleOnline user) {
        super(context, R.layout.dialog_online);
        image(R.id.iv_image, user == null ? null : user.getAvatar());
        text(R.id.tv_content, (user == null ? "" : user.getNick_name()) + " 上线了，快去和TA打个招呼吧");
        click(R.id.tv_ok, null);
    }
}
