/*
 * Inflates its own layout into TitleActivity's body in init and wires the cancel button to a
 * ConfirmDialog. Only the dialog's sure action sends the request. Success hands over to
 * SweetSettingActivity.logout with an empty callback. This class adds no handling for failures.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.view.LayoutInflater;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.me.CancelBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.SweetSettingActivity;

/**
 * Account cancellation: says what it means and, after a confirm, sends CANCEL_ACCOUNT with option
 * 1 and signs out as the settings' logout does.
 */
public class CancelPhoneActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "注销账号";
    }

    @Override
    protected void init() {
        super.init();
        // The layout is attached to getBody() before the lookup below, so findViewById can find
        // the button.
        LayoutInflater.from(this).inflate(R.layout.activity_cancel_phone, getBody());
        findViewById(R.id.tv_cancel_account).setOnClickListener(v -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "注销账号");
            confirmDialog.setShowHint("确定要注销账号吗？");
            confirmDialog.setOnSureListener(this::cancelAccount);
            confirmDialog.show();
        });
    }

    private void cancelAccount() {
        // NO_CACHE stops OkGo from answering this request with a stored response.
        OkGo.<LzyResponse<CancelBean>>post(ApiPaths.CANCEL_ACCOUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        // The logout callback is empty, so everything that happens after the
                        // request is left to logout.
                        SweetSettingActivity.logout(CancelPhoneActivity.this, () -> {
                        });
                    }
                });
    }
}
