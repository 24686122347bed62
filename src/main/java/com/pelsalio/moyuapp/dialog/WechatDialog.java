/*
 * Shows the unlocked WeChat account and QR code, with a button that copies the account to the
 * clipboard.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WeChatLookBean;
import com.pelsalio.moyuapp.utils.ToastUtil;

/**
 * The other user's WeChat: the account, which the button copies, and the QR code.
 */
public class WechatDialog extends BaseDialog {

    public WechatDialog(Context context, WeChatLookBean bean) {
        super(context, R.layout.dialog_wechat);
        // bean must be non-null; WechatCostDialog builds this dialog only when the reply has data.
        String account = bean.getWechat_account();
        text(R.id.tv_content, TextUtils.isEmpty(account) ? "" : "微信号：" + account);
        image(R.id.iv_image, bean.getWechat_qrcode());
        // The copy button is hidden when there is no account, so it can never put an empty account
        // on the clipboard.
        findViewById(R.id.tv_ok).setVisibility(TextUtils.isEmpty(account) ? View.GONE : View.VISIBLE);
        click(R.id.tv_ok, () -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", account));
            ToastUtil.showToast("微信号已复制");
        });
        click(R.id.tv_cancel, null);
    }
}
