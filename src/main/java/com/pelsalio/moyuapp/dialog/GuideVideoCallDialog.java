package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallDetailBean;

/**
 * The call_video guide shown while browsing the home list: invites the user to a video call.
 */
public class GuideVideoCallDialog extends BaseDialog {

    public GuideVideoCallDialog(Context context, DialogVideoCallDetailBean bean) {
        super(context, R.layout.dialog_guide_video_call);
        fill(R.id.tv_title, bean.getTitle());
        fill(R.id.tv_content, bean.getContent());
        click(R.id.tv_ok, null);
    }
}
