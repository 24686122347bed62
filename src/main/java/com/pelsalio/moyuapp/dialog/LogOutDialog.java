package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import com.pelsalio.moyuapp.R;

/**
 * Tells the user the session has ended: type 0 when the account signed in on another device,
 * 1 when the login is no longer valid.
 */
public class LogOutDialog extends BaseDialog {

    public LogOutDialog(Context context, int type) {
        super(context, R.layout.dialog_log_out);
        text(R.id.tv_content, type == 0 ? "您的账号已在其他设备登录，如非本人操作，请及时修改密码" : "登录状态已失效，请重新登录");
        click(R.id.tv_ok, null);
    }
}
