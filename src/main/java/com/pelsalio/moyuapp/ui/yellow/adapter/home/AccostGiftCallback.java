/*
 * Handles the server's reply to a greeting (accost) request sent from a SweetFriendAdapter row.
 * The constructor captures the row's bean, list position, avatar screen location and target user
 * id. On success the row's chat_type becomes 1, the row is redrawn, and a gift event is posted if
 * a gift image URL came back. For certain server error codes a dialog is shown instead, and
 * GiftAccostListener reads these same fields to update the row.
 */
package com.pelsalio.moyuapp.ui.yellow.adapter.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.AccostDialog;
import com.pelsalio.moyuapp.dialog.AccostNoteDialog;
import com.pelsalio.moyuapp.event.AccostGiftEvent;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

class AccostGiftCallback extends JsonCallback<LzyResponse<ChatAccostBean>> {
    final SweetFriendAdapter adapter;

    final ItemUserInfoBean bean;
    final int[] location;
    final int position;
    final int chatUserId;

    AccostGiftCallback(SweetFriendAdapter adapter, boolean showLoading, ItemUserInfoBean bean, int position, int[] location, int chatUserId) {
        super(showLoading);
        this.adapter = adapter;

        this.bean = bean;
        this.position = position;
        this.location = location;
        this.chatUserId = chatUserId;
    }

    @Override
    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
        super.onError(response);
        f.m.b.a.d(" onError =  " + response.getException().getMessage());
        // super.onError has already run for every error. Dialogs follow only for MyServerException
        // codes 100009 and 400015; other errors end here.
        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
            MyServerException exception = (MyServerException) response.getException();
            if (exception.getCode() == 100009) {
                new AccostNoteDialog(adapter.mContext).show();
            } else if (exception.getCode() == 400015) {
                Object data = exception.getData();
                // Code 400015 opens the accost dialog only when the exception carries a
                // ChatAccostBean; otherwise nothing more is shown.
                if (data != null && data instanceof ChatAccostBean) {
                    ChatAccostBean chatAccostBean = (ChatAccostBean) data;
                    AccostDialog accostDialog = new AccostDialog(adapter.mContext, chatAccostBean, chatUserId, 1, location);
                    accostDialog.setListener(new GiftAccostListener(this));
                    accostDialog.show();
                }
            }
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
        f.m.b.a.d(" onSuccess  = " + new Gson().toJson(response.body().data));
        if (adapter.mContext == null) return;
        if (response == null || response.body().data == null) return;
        String giftUrl = response.body().data.getGift_show_image();
        // chat_type 1 makes onBindViewHolder show the video button instead of the greeting button.
        bean.setChat_type(1);
        adapter.notifyItemChanged(position, "");
        if (!TextUtils.isEmpty(giftUrl)) {
            EventBus.getDefault().post(new AccostGiftEvent(giftUrl, 1, location));
        }
    }
}
