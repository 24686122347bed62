/*
 * Sends each profile-screen request as an OkGo POST whose reply JsonCallback parses into an
 * LzyResponse, and hands the data or an error text to the UserDetailView given at construction.
 * Every request is tagged with the activity, so a cancel by that tag reaches all of them. The
 * detail and extra requests pass false to JsonCallback, and the other three use its default
 * constructor. Follow reports both outcomes to the view. Chat and video-call successes act
 * directly, starting ChatActivity or a CallManager call, and these two requests add no error
 * handling of their own.
 */
package com.pelsalio.moyuapp.ui.home.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.StartChatBean;
import com.pelsalio.moyuapp.bean.home.UserDetailExtraBean;
import com.pelsalio.moyuapp.bean.home.UserDetailsBean;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import java.io.Serializable;

/**
 * The requests of a profile screen: the profile and its extra sections, follow, and starting a
 * chat or a video call with the profile's user. Requests are tagged with the activity.
 */
public class UserDetailPresenter {
    private final Activity mActivity;
    private final UserDetailView mView;

    public UserDetailPresenter(Activity activity, UserDetailView view) {
        mActivity = activity;
        mView = view;
    }

    /**
     * Shows the server's own message when the failure is a MyServerException, and a fixed
     * network-error text for any other exception, including none.
     */
    private static String message(Response<?> response) {
        Throwable e = response.getException();
        return e instanceof MyServerException ? ((MyServerException) e).getMsg() : "网络异常，请稍后重试";
    }

    public void getUserDetail(String userId) {
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiPaths.USER_DETAIL).params("profile_user_id", userId).tag(mActivity)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // The view receives whatever data the envelope holds; nothing is checked
                        // here.
                        mView.getUserDetailData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailsBean>> response) {
                        // The base onError runs first, and then the view gets the readable text
                        // from message.
                        super.onError(response);
                        mView.showUserDetailError(message(response));
                    }
                });
    }

    public void getUserDetailExtra(String userId) {
        OkGo.<LzyResponse<UserDetailExtraBean>>post(ApiPaths.USER_DETAIL_EXTRA).params("profile_user_id", userId).tag(mActivity)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        mView.getExtraData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean>> response) {
                        super.onError(response);
                        mView.showExtraError(message(response));
                    }
                });
    }

    /** op 1 follows, 0 unfollows; on success the view gets op as the new state. */
    public void userAttention(String userId, int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiPaths.USER_FOLLOW).params("profile_user_id", userId).params("op", op).tag(mActivity)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // op is captured from the call, so the view learns the state the user
                        // asked for rather than one read back from the reply. For example, it gets
                        // 1 after following.
                        mView.attentionSuccess(op);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        mView.attentionError(message(response));
                    }
                });
    }

    /** Opens the chat with the user, with the greetings the server suggests. */
    public void startChat(String userId) {
        OkGo.<LzyResponse<StartChatBean>>post(ApiPaths.START_CHAT).params("chat_user_id", userId).tag(mActivity)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // The reply can arrive after the user has left the screen, so nothing is
                        // started from an activity that is finishing or destroyed.
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        // The greetings go into a Bundle only when the list is non-null and
                        // non-empty. Otherwise ChatActivity gets no auto_bean extra.
                        if (response.body().data.getAutoMsgs() != null && !response.body().data.getAutoMsgs().isEmpty()) {
                            Bundle bundle = new Bundle();
                            // The list is cast to Serializable, so the list object the bean
                            // returns must implement it or the cast throws ClassCastException.
                            bundle.putSerializable("auto_bean", (Serializable) response.body().data.getAutoMsgs());
                            intent.putExtras(bundle);
                        }
                        mActivity.startActivity(intent);
                    }
                });
    }

    /** givingFree: the call uses a free-call coupon. */
    public void startCallVideo(String userId, boolean givingFree) {
        // is_free is sent as 1 or 0 from givingFree, together with the fixed VIDEO_CALL_FROM
        // source.
        OkGo.<LzyResponse<CallBean>>post(ApiPaths.VIDEO_CALL).params("host_user_id", userId)
                .params("from", AppConstants.VIDEO_CALL_FROM).params("is_free", givingFree ? 1 : 0).tag(mActivity)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // The face-support flag is stored on CallManager before sendVideoCall
                        // runs, and only the value 1 counts as true.
                        CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                        CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), AppConstants.VIDEO_CALL_FROM);
                    }
                });
    }
}
