/*
 * Runs a QQ sign-in through the Umeng share SDK as soon as the screen initialises, then trades the
 * returned openid for an app session on the server. init calls toUMShareLogin, the SDK reports
 * through the UMAuthListener, and onActivityResult passes the QQ result back into the SDK. On
 * server success the user and IM identifiers are saved to SpUtils and Shareds, then the next
 * screen opens and this one finishes. On cancel or any error the loading dialog closes and the
 * screen finishes.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.content.Intent;
import android.os.Handler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.login.TianLoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lzy.okgo.model.Response;
import f.m.b.a;

import java.util.Map;

public class QQLoginEmptyActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq_login_empty;
    }

    @Override
    protected void init() {
        super.init();

        // The login starts with no user input, so opening this screen is itself the trigger.
        toUMShareLogin();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs this forwarding to deliver the QQ authorisation result to the
        // listener below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void toUMShareLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                a.d(" onStart -->> ");
                // This dialog stays up through the server call and is closed in onError, in
                // onCancel, or in the server call's success or error handler.
                LoadingDialogUtil.getInstance().showLoadingDialog(QQLoginEmptyActivity.this);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the openid is taken from the returned map; it identifies the QQ user to the
                // server in toSocialLogin.
                String openid = data.get("openid");
                a.d(" onComplete -->> ");
                toSocialLogin(openid);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                a.d(" onError -->> ");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                Utils.showUMShareError(t);
                // The screen exists only to run this login, so any failure ends it and returns to
                // the previous screen.
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                a.d(" onCancel -->> ");
                finish();
            }
        });
    }

    /**
     * 社交登录接口
     */
    private void toSocialLogin(String openid) {
        // tag(this) ties the request to this activity so OkGo can cancel it by tag.
        com.lzy.okgo.OkGo.<LzyResponse<LoginBean>>post(ApiPaths.SOCIAL_LOGIN)
                .params("provider", "qq")
                .params("openid", openid)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                // The reply can arrive after the screen was closed; returning here skips all
                // storing and navigation.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // When im_info is absent, the IM account and token are saved as empty strings
                // instead of being read.
                SpUtils.INSTANCE.put("IM_USER_ID", response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                SpUtils.INSTANCE.put("APP_USER_ID", "" + response.body().data.getUser_info().getUser_id());
                // The session is saved before the next screen starts so that screen can read the
                // user and token.
                Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                Shareds.getInstance().setToken(response.body().data.getToken());

                // Only a fix_profile of 0 opens the main screen; any other value, for example 1,
                // opens the profile completion screen.
                if (response.body().data.getFix_profile() == 0) {
                    MainActivity.toActivity();
                } else {
                    TianLoginCompleteInfoActivity.toActivity();
                }
                finish();
                // One second after this screen finishes, the one-key login auth page is closed as
                // well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                }, 1000);
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean>> response) {
                super.onError(response);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // On server failure the screen closes without navigating anywhere.
                finish();
                a.d(" onError response  =  ");
            }
        });
    }
}
