package com.pelsalio.moyuapp.ui.login;

import android.app.Activity;
import android.os.Bundle;

import com.pelsalio.moyuapp.ui.entrance.SplashActivity;

/**
 * Sign-in after a logout: opens the one-key login page, as the start does.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.openLogin(this);
        finish();
    }
}
