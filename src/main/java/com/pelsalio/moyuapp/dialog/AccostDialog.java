/*
 * Runs the paid greeting flow. The constructor shows the gift picture and wires the buttons.
 * Tapping OK posts the greeting request with confirm set. The reply has three outcomes: success
 * closes this dialog and notifies the listener, code 100009 swaps this dialog for
 * AccostNoteDialog, and any other error shows a toast. The listener must be set before OK is
 * tapped, or the success is not reported.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.ChatAccostBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.event.AccostGiftEvent;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown when a greeting needs a gift (server code 400015): the gift, and a button that sends
 * CHAT_ACCOST again with confirm=1. On success the listener marks the row and, when the caller
 * gave the avatar's location, the gift animation event is posted as a direct accost does; code
 * 100009 (coins short) opens AccostNoteDialog.
 */
public class AccostDialog extends BaseDialog {
    /**
     * This may stay null, and then a success only closes the dialog and possibly posts the
     * animation event.
     */
    private AccostListener listener;

    public AccostDialog(Context context, ChatAccostBean bean, int chatUserId, int type) {
        this(context, bean, chatUserId, type, null);
    }

    public AccostDialog(Context context, ChatAccostBean bean, int chatUserId, int type, int[] location) {
        super(context, R.layout.dialog_accost);
        // A null bean or an empty gift url hides the picture through BaseDialog.image.
        image(R.id.iv_image, bean == null ? null : bean.getGift_show_image());
        click(R.id.tv_cancel, null);
        // OK uses a plain listener rather than click(), so the dialog stays open while the request
        // runs. It closes only on success or on code 100009.
        findViewById(R.id.tv_ok).setOnClickListener(v -> accost(chatUserId, type, location));
    }

    public void setListener(AccostListener listener) {
        this.listener = listener;
    }

    private void accost(int chatUserId, int type, int[] location) {
        // The request is tagged with this dialog, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.CHAT_ACCOST)
                .params("chat_user_id", chatUserId)
                .params("confirm", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        dismiss();
                        if (listener != null) listener.onAccost();
                        // The reply's data may be null. The gift url is then null and no event is
                        // posted.
                        String gift = response.body().data == null ? null : response.body().data.getGift_show_image();
                        // Example: the four-argument constructor passes a null location, so no
                        // AccostGiftEvent is posted even when a gift url comes back.
                        if (location != null && !TextUtils.isEmpty(gift)) {
                            EventBus.getDefault().post(new AccostGiftEvent(gift, type, location));
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        Throwable e = response.getException();
                        // Other server codes and network errors leave the dialog open so the user
                        // can try again.
                        if (e instanceof MyServerException && ((MyServerException) e).getCode() == 100009) {
                            dismiss();
                            new AccostNoteDialog(getContext()).show();
                        } else if (e != null) {
                            ToastUtil.showToast(e instanceof MyServerException ? ((MyServerException) e).getMsg() : e.getMessage());
                        }
                    }
                });
    }

    public interface AccostListener {
        void onAccost();
    }
}
