package com.pelsalio.moyuapp.ui.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LoginHelper2;

/**
 * The launcher: starts the session, then opens the main screen for a signed-in user and the
 * one-key login page otherwise.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.sessionCount = 1;
        if (Shareds.getInstance().getUserId() != 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            openLogin(this);
        }
        finish();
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
