/*
 * Turns youth mode on. The form inflated from activity_security_limit takes a password twice,
 * checks it locally and posts it to OPEN_QSN. Empty or mismatched input stops with a toast before
 * any request is made. Only a successful answer posts the KQQSNMS_EVENT bus event and closes the
 * screen.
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
 * Youth mode: turns it on (OPEN_QSN) with a password typed twice, then posts KQQSNMS_EVENT, on
 * which MainActivity shows the youth-mode lock.
 */
public class SecurityLimitActivity extends TitleActivity {

    @Override
    protected String getTitleText() {
        return "青少年模式";
    }

    @Override
    protected void init() {
        super.init();
        LayoutInflater.from(this).inflate(R.layout.activity_security_limit, getBody());
        findViewById(R.id.tv_submit).setOnClickListener(v -> open());
    }

    private void open() {
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        // An empty first field stops here. An empty second field then fails the equality check
        // below.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The comparison is exact, with no trimming, so "abc" and "abc " count as different.
        if (!password.equals(((EditText) findViewById(R.id.et_password_again)).getText().toString())) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        OkGo.<LzyResponse<YoungPasswordBean>>post(ApiPaths.OPEN_QSN)
                .params("password", password)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YoungPasswordBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YoungPasswordBean>> response) {
                        // The event carries its tag as its data as well. This runs only in
                        // onSuccess, so nothing here posts the event or closes the screen when the
                        // request fails.
                        EventBus.getDefault().post(new MessageEventBus(EventTag.KQQSNMS_EVENT, EventTag.KQQSNMS_EVENT));
                        finish();
                    }
                });
    }
}
