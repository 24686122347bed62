/*
 * Handles the CHAT_ACCOST reply for one row of HomeItemAdapter. Success marks the row as chatted
 * and rebinds it. When a gift image url arrives, it also posts an AccostGiftEvent with the
 * avatar's screen location on the default EventBus. Two server error codes open dialogs instead;
 * on the AccostDialog path, the row is marked only once the dialog's listener fires.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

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
import f.m.b.a;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields are package-visible so AccostDialogListener can read bean, adapter and position.
 */
class AccostCallback extends JsonCallback<LzyResponse<ChatAccostBean>> {
    final HomeItemAdapter adapter;
    final ItemUserInfoBean bean;
    final int position;
    final int[] location;
    final int userId;

    AccostCallback(HomeItemAdapter adapter, boolean isShowLoading, ItemUserInfoBean bean, int position, int[] location, int userId) {
        super(isShowLoading);
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.location = location;
        this.userId = userId;
    }

    @Override
    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
        super.onError(response);
        a.d(" onError =  " + response.getException().getMessage());
        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
            MyServerException exception = (MyServerException)response.getException();
            // Code 100009 shows AccostNoteDialog on the adapter's Activity. Code 400015 opens
            // AccostDialog only when the exception carries a ChatAccostBean, passing userId, the
            // value 1 and the avatar location. Other codes get no handling here beyond the super
            // call.
            if (exception.getCode() == 100009) {
                AccostNoteDialog noteDialog = new AccostNoteDialog(this.adapter.mActivity);
                noteDialog.show();
            } else if (exception.getCode() == 400015) {
                Object data = exception.getData();
                if (data != null && data instanceof ChatAccostBean) {
                    ChatAccostBean accostBean = (ChatAccostBean)data;
                    AccostDialog accostDialog = new AccostDialog(this.adapter.mContext, accostBean, this.userId, 1, this.location);
                    accostDialog.setListener(new AccostDialogListener(this));
                    accostDialog.show();
                }
            }
        }

    }

    @Override
    public void onSuccess(Response<LzyResponse<ChatAccostBean>> info) {
        a.d(" onSuccess  = " + (new Gson()).toJson(info.body().data));
        // Stops if the adapter's context is gone.
        if (this.adapter.mContext == null) {
            return;
        }
        if (info != null && info.body().data != null) {
            String giftUrl = info.body().data.getGift_show_image();
            // chat_type is set before the rebind so the row switches to its message state. The
            // gift event is posted only for a non-empty url.
            this.bean.setChat_type(1);
            this.adapter.notifyItemChanged(this.position, "");
            if (!TextUtils.isEmpty(giftUrl)) {
                EventBus.getDefault().post(new AccostGiftEvent(giftUrl, 1, this.location));
            }
        }
    }
}
