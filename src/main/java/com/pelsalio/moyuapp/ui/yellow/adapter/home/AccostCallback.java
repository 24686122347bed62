/*
 * Handles the server reply to an accost request made from one row of SweetHomeItemAdapter. It
 * keeps the adapter, the row's bean, its adapter position, the avatar's screen location and the
 * target user id, so that the reply can update that row later. On success it sets the bean to chat
 * type 1, redraws the row and posts an AccostGiftEvent when the reply carries a gift image. On a
 * MyServerException it opens one of two dialogs, chosen by the error code.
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
import f.m.b.a;

import org.greenrobot.eventbus.EventBus;

class AccostCallback extends JsonCallback<LzyResponse<ChatAccostBean>> {

    final SweetHomeItemAdapter adapter;
    final ItemUserInfoBean bean;
    final int position;
    /**
     * The avatar's on-screen x and y, filled by getLocationOnScreen before the request is sent; it
     * is passed on to AccostDialog and to AccostGiftEvent.
     */
    final int[] location;
    final int userId;

    AccostCallback(SweetHomeItemAdapter adapter, boolean showLoadingDialog, ItemUserInfoBean bean, int position, int[] location, int userId) {
        super(showLoadingDialog);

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
            MyServerException exception = (MyServerException) response.getException();
            // Code 100009 only opens AccostNoteDialog on the activity; the row is not changed.
            if (exception.getCode() == 100009) {
                new AccostNoteDialog(adapter.mActivity).show();
            } else if (exception.getCode() == 400015) {
                Object data = exception.getData();
                // For code 400015 a dialog opens only when the exception carries a ChatAccostBean;
                // any other data shows nothing.
                if (data != null && data instanceof ChatAccostBean) {
                    ChatAccostBean accostBean = (ChatAccostBean) data;
                    AccostDialog dialog = new AccostDialog(adapter.mContext, accostBean, userId, 1, location);
                    dialog.setListener( new AccostDialogListener(this));
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
        a.d(" onSuccess  = " + new Gson().toJson(response.body().data));
        // Stops when the adapter's context is gone, so a late reply does not touch the list.
        if (adapter.mContext == null) return;
        if (response != null && response.body().data != null) {
            String gift_show_image = response.body().data.getGift_show_image();
            bean.setChat_type(1);
            // Redraws only this row, so that the next bind shows the chat button in place of the
            // accost button.
            adapter.notifyItemChanged(position, "");
            // The row is updated even without a gift image; only the event depends on it.
            if (!TextUtils.isEmpty(gift_show_image)) {
                EventBus.getDefault().post(new AccostGiftEvent(gift_show_image, 1, location));
            }
        }
    }
}
