package com.pelsalio.moyuapp.ui.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LoginHelper2;

/**
 * The launcher: starts the session, fetches the agreement links, then opens the main screen for a
 * signed-in user and the one-key login page otherwise.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionCount = 1;
        storeAgreementLinks();
    }

    /**
     * Fetches the app config for the agreement links that the login pages open (Shareds), then
     * (answered or failed) opens the next page.
     */
    private void storeAgreementLinks() {
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiPaths.APP_CONFIG)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        AppConfigInfoBean config = response.body().data;
                        if (config != null) Shareds.getInstance().setLinks(config.getProtocol_link(), config.getPrivate_link());
                    }

                    @Override
                    public void onFinish() {
                        if (Shareds.getInstance().getUserId() != 0) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        } else {
                            openLogin(SplashActivity.this);
                        }
                        finish();
                    }
                });
    }

    /** Opens the one-key login page, whose phone entry leads to TianLoginActivity. */
    public static void openLogin(Activity activity) {
        MyApplication.getInstance().initJiYan();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginHelper2.getUIConfig(activity));
        OneKeyLoginManager.getInstance().openLoginAuth(false,
                (code, result) -> f.m.b.a.d("openLoginAuth -->> ", "code=" + code + "  result=" + result),
                (code, result) -> f.m.b.a.d("oneKeyLogin -->> ", "code=" + code + "  result=" + result));
    }
}
