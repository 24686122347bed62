/*
 * Runs a heart-beat match. On init it posts the requested call type to FAST_MATCH_CALL, and the
 * CallBean in the reply names the partner. On success the bean is stored in FastMatchManager, face
 * support is handed to CallManager, a voice or video call is placed and the screen closes. On
 * error the screen stays open and shows either the server's message or a fixed retry text.
 */
package com.pelsalio.moyuapp.ui.fllowCall;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.fastMatch.FastMatchManager;

/**
 * Heart-beat matching call (extras video_type and again): asks FAST_MATCH_CALL for a partner and
 * calls the one found, or says why none was.
 */
public class FllowHeartCallActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "心动速配";
    }

    @Override
    protected void init() {
        super.init();
        // Defaults to 1 (video) when the extra is missing. The value is sent unchanged as
        // call_type and later picks the kind of call.
        int videoType = getIntent().getIntExtra("video_type", 1);
        showText("正在为你匹配…");
        // Tagged with this activity, so the request can be cancelled by that tag.
        OkGo.<LzyResponse<CallBean>>post(ApiPaths.FAST_MATCH_CALL).params("call_type", videoType).tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        super.onError(response);
                        Throwable e = response.getException();
                        // Only a MyServerException carries a server message. Network and parsing
                        // failures get the fixed text instead.
                        showText(e instanceof MyServerException ? ((MyServerException) e).getMsg() : "匹配失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean bean = response.body().data;
                        // A closing screen, or a reply without a partner, ends here: no call is
                        // placed and the screen stays as it is.
                        if (isFinishing() || bean == null || bean.getUser_info() == null) return;
                        FastMatchManager.getInstance().setCallBean(bean);
                        // Only support_face equal to 1 turns face support on; any other value
                        // turns it off.
                        CallManager.getInstance().setSupportFace(bean.getSupport_face() == 1);
                        // Only type 0 places a voice call. Every other value, including the
                        // default 1, places a video call.
                        if (videoType == 0) CallManager.getInstance().sendSoundCall(bean.getUser_info(), AppConstants.CALL_FROM_MATCH);
                        else CallManager.getInstance().sendVideoCall(bean.getUser_info(), AppConstants.CALL_FROM_MATCH);
                        // The screen closes only after the call has been handed to CallManager.
                        finish();
                    }
                });
    }

    /** videoType: 0 voice, 1 video; again: a repeated match. */
    public static void toActivity(int videoType, boolean again) {
        // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
        // The again extra is passed along but not read in this class.
        Intent intent = new Intent(MyApplication.getInstance(), FllowHeartCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_type", videoType);
        intent.putExtra("again", again);
        MyApplication.getInstance().startActivity(intent);
    }
}
