/*
 * Inflates its form into TitleActivity's body and, on submit, posts the entered password to
 * CLOSE_QSN. An empty password is refused locally with a toast. On success a MessageEventBus
 * carrying CLOSE_KQQSNMS_EVENT is posted and the screen finishes.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.YoungPasswordBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.EventTag;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Turning youth mode off: CLOSE_QSN with the password (the server's error shows as a toast), then
 * CLOSE_KQQSNMS_EVENT, on which the youth-mode lock closes.
 */
public class CloseQsnActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "关闭青少年模式";
    }

    @Override
    protected void init() {
        super.init();
        LayoutInflater.from(this).inflate(R.layout.activity_close_qsn, getBody());
        findViewById(R.id.tv_submit).setOnClickListener(v -> close());
    }

    private void close() {
        // The password is not trimmed, so any spaces are sent as part of it.
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        OkGo.<LzyResponse<YoungPasswordBean>>post(ApiPaths.CLOSE_QSN)
                .params("password", password)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YoungPasswordBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YoungPasswordBean>> response) {
                        // The same tag value is passed as both MessageEventBus arguments.
                        EventBus.getDefault().post(new MessageEventBus(EventTag.CLOSE_KQQSNMS_EVENT, EventTag.CLOSE_KQQSNMS_EVENT));
                        // The screen closes only on success; on failure it stays open so the
                        // password can be entered again.
                        finish();
                    }
                });
    }
}
