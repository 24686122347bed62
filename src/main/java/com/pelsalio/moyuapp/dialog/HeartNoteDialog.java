package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.ChatLockBean;

/**
 * A chat function locked until the intimacy is high enough. code: 0 voice call, 1 video call,
 * 2 image, 3 video.
 */
public class HeartNoteDialog extends BaseDialog {

    public HeartNoteDialog(Context context, int code, ChatLockBean lock) {
        super(context, R.layout.dialog_heart_note);
        String[] actions = {"语音通话", "视频通话", "发送图片", "发送视频"};
        text(R.id.tv_content, "与TA的亲密度达到要求后才能" + actions[code < 0 || code > 3 ? 0 : code] + "哦，多聊聊天、送送礼物吧~");
        click(R.id.tv_ok, null);
    }
}
