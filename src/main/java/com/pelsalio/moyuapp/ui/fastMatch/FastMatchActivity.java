package com.pelsalio.moyuapp.ui.fastMatch;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.common.TitleActivity;

/**
 * Shown over the call screen of a random match (extras video_type and again) while the matched
 * user (FastMatchManager) is being called; it closes once the call is answered or over.
 */
public class FastMatchActivity extends TitleActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable watch = new Runnable() {
        @Override
        public void run() {
            if (CallManager.getInstance().getCallState() != 0) finish();
            else handler.postDelayed(this, 500);
        }
    };

    @Override
    protected String getTitleText() {
        return "快速匹配";
    }

    @Override
    protected void init() {
        super.init();
        CallBean bean = FastMatchManager.getInstance().getCallBean();
        String nick = bean == null || bean.getUser_info() == null ? "" : bean.getUser_info().getNick_name();
        showText("已为你匹配到 " + nick + "，正在接通" + (getIntent().getIntExtra("video_type", 1) == 0 ? "语音" : "视频") + "…");
        watch.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /** videoType: 0 voice, 1 video; again: a repeated match. */
    public static void toActivity(int videoType, boolean again) {
        Intent intent = new Intent(MyApplication.getInstance(), FastMatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_type", videoType);
        intent.putExtra("again", again);
        MyApplication.getInstance().startActivity(intent);
    }
}
