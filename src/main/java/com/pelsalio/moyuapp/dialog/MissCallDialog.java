/*
 * Shows the caller's avatar and name, and calls them back through CallManager with the call's own
 * type.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.LeakCallBean;
import com.pelsalio.moyuapp.call.CallManager;

/**
 * One missed call from the LEAK_CALL_LIST reply; its button calls the user back.
 */
public class MissCallDialog extends BaseDialog {

    public MissCallDialog(Context context, LeakCallBean.ListBean call) {
        super(context, R.layout.dialog_miss_call);
        // A null call or an empty avatar url hides the picture.
        image(R.id.iv_image, call == null ? null : call.getAvatar());
        text(R.id.tv_content, (call == null ? "" : call.getNick_name()) + " 给你打过电话，你错过了");
        // The context must be an Activity because the callback casts it. With a null call, the
        // button only closes the dialog.
        click(R.id.tv_ok, call == null ? null : () -> CallManager.getInstance().callBack((Activity) context, call.getUser_id(), call.getCall_type()));
    }
}
