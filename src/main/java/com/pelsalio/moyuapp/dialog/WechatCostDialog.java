/*
 * Confirms a coin charge before showing another user's WeChat contact. The constructor fills in
 * the price prompt and wires both buttons, and OK calls lookWechat, which posts LOOK_WECHAT for
 * that user with confirm set to 1. A reply with data opens WechatDialog. Code 400014 carrying a
 * WeChatLookBean opens WeChatNoteDialog, and any other server error becomes a toast. Each callback
 * first checks isGone, so no dialog is shown over a closing Activity.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * Asks before paying coins for a user's WeChat. Confirming sends LOOK_WECHAT with confirm=1:
 * the contact then opens in WechatDialog; code 400014 (coins short) opens WeChatNoteDialog; any
 * other server error is a toast.
 */
public class WechatCostDialog extends BaseDialog {

    public WechatCostDialog(Context context, String costCoin, int userId) {
        super(context, R.layout.dialog_wechat_cost);
        text(R.id.tv_content, "查看TA的微信需要消耗 " + costCoin + " 金币，确定查看吗？");
        click(R.id.tv_cancel, null);
        click(R.id.tv_ok, () -> lookWechat(context, userId));
    }

    private static void lookWechat(Context context, int userId) {
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiPaths.LOOK_WECHAT)
                .params("profile_user_id", userId)
                .params("confirm", 1)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        // A success with no data shows nothing, because WechatDialog reads its
                        // fields straight from the bean.
                        if (isGone(context) || response.body().data == null) return;
                        new WechatDialog(context, response.body().data).show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // Failures other than MyServerException get nothing here beyond what the
                        // base onError does.
                        if (isGone(context) || !(response.getException() instanceof MyServerException)) return;
                        MyServerException exception = (MyServerException) response.getException();
                        // Both conditions must hold: a 400014 without a WeChatLookBean payload
                        // falls to the toast branch.
                        if (exception.getCode() == 400014 && exception.getData() instanceof WeChatLookBean) {
                            new WeChatNoteDialog(context, (WeChatLookBean) exception.getData(), exception.getMsg()).show();
                        } else {
                            ToastUtil.showToast(exception.getMsg());
                        }
                    }
                });
    }

    /**
     * Only an Activity can be checked; any other Context counts as still present.
     */
    private static boolean isGone(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
