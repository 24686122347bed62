package com.pelsalio.moyuapp.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;

/**
 * LOOK_WECHAT refused with code 400014: the server's message and the price of the contact.
 */
public class WeChatNoteDialog extends BaseDialog {

    public WeChatNoteDialog(Context context, WeChatLookBean bean, String msg) {
        super(context, R.layout.dialog_wechat_note);
        fill(R.id.tv_content, msg);
        text(R.id.tv_content2, bean == null || TextUtils.isEmpty(bean.getCost_coin()) ? "" : "查看微信需要 " + bean.getCost_coin() + " 金币");
        click(R.id.tv_ok, null);
    }
}
