/*
 * Sends POST requests through OkGo and hands the decoded data on. The follow-info and
 * one-accost-list results go to the MsgInfoView given to the constructor. The one-accost result is
 * posted on the default EventBus instead of going to the view. Each success callback stops when
 * the data is null, so receivers only get non-null beans.
 */
package com.pelsalio.moyuapp.chat.presenter;

import android.app.Activity;

import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.message.FllowHeartBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.chat.view.MsgInfoView;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import f.m.b.a;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class ChatPresenter {
    private MsgInfoView chatView;
    /**
     * Held weakly, so this presenter does not by itself keep the Activity reachable.
     */
    private WeakReference<Activity> activityRef;

    public ChatPresenter(Activity activity, MsgInfoView chatView) {
        activityRef = new WeakReference<>(activity);
        this.chatView = chatView;
    }

    public void getFllowInfo() {
        // NO_CACHE sends the request to the network every time. The tag lets OkGo cancel this
        // request together with any other request tagged with this presenter.
        com.lzy.okgo.OkGo.<LzyResponse<FllowHeartBean>>post(ApiPaths.FOLLOW_INFO).cacheMode(CacheMode.NO_CACHE).tag(this).execute(
                new JsonCallback<LzyResponse<FllowHeartBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<FllowHeartBean>> response) {
                        super.onError(response);
                        a.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<FllowHeartBean>> response) {
                        // Any failed check ends the callback with no call to the view, so the view
                        // gets nothing when the data or the view is missing.
                        if (response != null && response.body().data != null && chatView != null) {
                            chatView.getFllowInfo(response.body().data);
                        }
                    }
                }
        );
    }

    public void getOneAccostList() {
        a.d("  getOneAccostList -->> ");
        // Built like getFllowInfo, with the same tag, so both requests can be cancelled together.
        com.lzy.okgo.OkGo.<LzyResponse<RecListBean>>post(ApiPaths.ONE_ACCOST_LIST).cacheMode(CacheMode.NO_CACHE).tag(this).execute(
                new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        a.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        a.d(" onSuccess -->> ");
                        // Same guard as in getFllowInfo: null data or a null view drops the
                        // result.
                        if (response != null && response.body().data != null && chatView != null) {
                            chatView.getOneAccostList(response.body().data);
                        }
                    }
                }
        );
    }

    //一键搭讪
    public void oneAccost(String chat_ids) {
        // The ids go out under the key "chat_userids". This request has no tag, so cancelling by
        // this presenter's tag does not reach it.
        com.lzy.okgo.OkGo.<LzyResponse<QuickChatBean>>post(ApiPaths.ONE_ACCOST)
                .params("chat_userids", chat_ids)
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
            @Override
            public void onError(Response<LzyResponse<QuickChatBean>> response) {
                super.onError(response);
                a.d("  onError  = " + response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                // Each null step returns before posting, so subscribers never receive a null
                // event.
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                QuickChatBean quickChatBean = response.body().data;
                // Any subscriber registered on the default EventBus for QuickChatBean gets this
                // result. The MsgInfoView is never called here.
                EventBus.getDefault().post(quickChatBean);
            }
        });
    }

}
