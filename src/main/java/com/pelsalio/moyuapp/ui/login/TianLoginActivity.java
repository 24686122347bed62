/*
 * Runs the login screen, which offers phone number plus SMS code login, and QQ or WeChat login
 * through UMShareAPI. For a code, checkCode validates the number, phone_check asks the server
 * about it, and on success getCode requests the SMS; recordTime then runs a 60-second countdown on
 * mTimer and posts each tick to countDownHandler, which updates mTvCode on the main thread. Both
 * login paths end the same way: they store the token, IM account and user info in Shareds, then
 * open MainActivity or TianLoginCompleteInfoActivity depending on fix_profile, and finish.
 * onDestroy stops the timer and drops pending ticks.
 */
package com.pelsalio.moyuapp.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.login.LoginHelper;
import com.pelsalio.moyuapp.bean.login.PhoneCheckBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PrivateDialog;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import f.m.b.a;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TianLoginActivity extends BaseActivity {
    /**
     * These four fields are set by TianLoginActivity_ViewBinding and set back to null by its
     * unbind. Several callbacks below check them for null before use.
     */
    @BindView(R.id.ed_phone)
    EditText mEdPhone;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;

    /**
     * Created lazily by recordTime and shared by every countdown task it schedules. onDestroy
     * cancels it and sets it to null.
     */
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tian_login;
    }

    @Override
    protected void init() {
        super.init();
        if (!ApiPaths.isRelease)
            MyApplication.getInstance().initSDK();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. recordTime's tasks send it the remaining seconds in arg1. For example,
     * arg1 = 59 shows "重新发送（59s）" and disables the button, while arg1 = 0 restores "获取验证码" and
     * enables it again.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A tick can arrive after the views are unbound, so a null mTvCode skips the update.
            if (mTvCode != null) {
                if (msg.arg1 == 0) {
                    mTvCode.setText("获取验证码");
                    mTvCode.setEnabled(true);
                } else {
                    mTvCode.setText("重新发送（" + Integer.toString(msg.arg1) + "s）");
                    mTvCode.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the authorization started in toUMShareLogin can
        // report to its UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps "qq" to SHARE_MEDIA.QQ and "weixin" to WEIXIN; any other string keeps the WEIXIN
     * default. The loading dialog opened here is closed in onError or onCancel, or later by
     * toSocialLogin's callbacks.
     */
    private void toUMShareLogin(String provider) {
        showLoadingDialog();
        a.d(" toUMShareLogin -->> provider = " + provider);
        SHARE_MEDIA umShare = SHARE_MEDIA.WEIXIN;
        if (provider.equals("weixin")) {
            umShare = SHARE_MEDIA.WEIXIN;
        } else if (provider.equals("qq")) {
            umShare = SHARE_MEDIA.QQ;
        }
        UMShareAPI.get(this).getPlatformInfo(this, umShare, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                a.d(" onStart -->> ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                a.d(" onComplete -->> ");

                // The platform's openid is sent to the server together with the same provider
                // string the caller chose.
                String id = map.get("openid");
                toSocialLogin(provider, id);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                closeLoadingDialog();
                a.d(" onError -->> i = " + i);
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                a.d(" onCancel -->> ");
                closeLoadingDialog();
            }
        });
    }

    private void toSocialLogin(String provider, String openId) {
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.SOCIAL_LOGIN)
                .params("provider", provider)
                .params("openid", openId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The response arrives asynchronously, so nothing is touched if the
                        // activity is already finishing or destroyed.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        closeLoadingDialog();
                        a.d(" toSocialLogin -->> ");
                        // When im_info is absent, the IM account and token fall back to "". The
                        // user id goes into both SpUtils, as a string, and Shareds.
                        SpUtils.put("IM_USER_ID", response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        SpUtils.put("APP_USER_ID",""+response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setToken(response.body().data.getToken());
                        // fix_profile 0 goes straight to the main screen; any other value opens
                        // the profile-completion pages.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            TianLoginCompleteInfoActivity.toActivity();
                        }
                        // Closes the OneKeyLoginManager authorization screen as well as this one,
                        // so neither login screen stays on the back stack.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                        a.d(" onError response  =  ");
                    }
                });
    }

    @OnClick({R.id.tv_code, R.id.cb_check, R.id.tv_qq, R.id.tv_wechat, R.id.tv_login,
            R.id.tv_xieyi, R.id.tv_yinsi})
    public void onClick(View view) {
        // Every case first checks ClickUtils.isFastClick and returns when it is false.
        // R.id.cb_check is bound but has no case, so tapping it only toggles the box.
        switch (view.getId()) {
            case R.id.tv_code:
                if (!ClickUtils.isFastClick())
                    return;
                checkCode();
                break;
            case R.id.tv_qq:
                if (!ClickUtils.isFastClick())
                    return;
                // Social login continues only once the agreement box is checked. If it is
                // unchecked, PrivateDialog asks first: OK ticks the box and continues, while
                // cancel does nothing.
                if (!mCbCheck.isChecked()) {
                    showPrivateDialog(new PrivateDialog.PrivateDialogListener() {
                        @Override
                        public void onClickOk() {
                            mCbCheck.setChecked(true);
                            toUMShareLogin("qq");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                } else {
                    toUMShareLogin("qq");
                }
                break;
            case R.id.tv_wechat:
                if (!ClickUtils.isFastClick())
                    return;
                if (!mCbCheck.isChecked()) {
                    showPrivateDialog(new PrivateDialog.PrivateDialogListener() {
                        @Override
                        public void onClickOk() {
                            mCbCheck.setChecked(true);
                            toUMShareLogin("weixin");
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                } else {
                    toUMShareLogin("weixin");
                }
                break;
            case R.id.tv_login:
                if (!ClickUtils.isFastClick())
                    return;
                // Only emptiness is checked here; the 11-character rule is applied only by
                // checkCode before sending a code.
                if (mEdPhone == null || TextUtils.isEmpty(mEdPhone.getText().toString())) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                if (mEdCode == null || TextUtils.isEmpty(mEdCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (!mCbCheck.isChecked()) {
                    showPrivateDialog(new PrivateDialog.PrivateDialogListener() {
                        @Override
                        public void onClickOk() {
                            mCbCheck.setChecked(true);
                            // The fields are read when OK is pressed, so edits made while the
                            // dialog was open are the ones sent.
                            login(mEdPhone.getText().toString(), mEdCode.getText().toString());
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                } else {
                    login(mEdPhone.getText().toString(), mEdCode.getText().toString());
                }
                break;
            case R.id.tv_xieyi:
                if (!ClickUtils.isFastClick())
                    return;
                Intent xieyi = new Intent(mContext, CommonWebViewActivity.class);
                // Both the tv_xieyi and tv_yinsi pages open in CommonWebViewActivity, using links
                // taken from Shareds.
                xieyi.putExtra("url", Shareds.getInstance().getProtocol_link());
                startActivity(xieyi);
                break;
            case R.id.tv_yinsi:
                if (!ClickUtils.isFastClick())
                    return;
                Intent yinsi = new Intent(mContext, CommonWebViewActivity.class);
                yinsi.putExtra("url", Shareds.getInstance().getPrivate_link());
                startActivity(yinsi);
                break;
        }
    }

    /**
     * Uses the trimmed length only, without checking that the characters are digits. "13800000000"
     * (11 characters) goes on to phone_check, while "1380000000" (10) gets the 11-digit toast.
     */
    private void checkCode() {
        if (mEdPhone.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("请输入手机号");
        } else if (mEdPhone.getText().toString().trim().length() == 11) {
            phone_check();
        } else {
            ToastUtil.showToast("请输入11位手机号");
        }
    }

    /**
     * Sends the trimmed number to SEND_CODE. The countdown starts only after the server accepts,
     * and only if the context and phone field are still present.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.SEND_CODE)
                .params("phone", mEdPhone.getText().toString().trim())
                .tag(this).execute(new JsonCallback<LzyResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                if (mContext != null && mEdPhone != null) {
                    recordTime();
                }
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Logs an analytics event, then posts phone and captcha. The loading dialog is shown in
     * onStart and closed in onFinish, which covers both success and error.
     */
    private void login(String phone, String code) {
        UmEvent.onEventObject("login_phone", "手机号登录", "登录");
        OkGo.<LzyResponse<LoginBean>>post(ApiPaths.PHONE_LOGIN)
                .params("phone", phone)
                .params("captcha", code)
                .tag(this).execute(new JsonCallback<LzyResponse<LoginBean>>() {

            @Override
            public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                // Stops here if the activity is gone, because the callback can outlive it.
                if (mContext == null || isDestroyed() || isFinishing()) {
                    return;
                }

                // Keeps the server's show_invitecode in the static LoginHelper field, where later
                // screens can read it.
                LoginHelper.show_invite_code = response.body().data.getShow_invitecode();

                Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                Shareds.getInstance().setToken(response.body().data.getToken());

                Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                Shareds.getInstance().setMyInfo(response.body().data.getUser_info());

                // fix_profile 0 means the profile is complete and the main screen opens; any other
                // value opens TianLoginCompleteInfoActivity. Either way this screen then finishes.
                if (response.body().data.getFix_profile() == 0) {
                    UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                } else {
                    UmEvent.onEventObject("login_register", "进入注册页", "进入注册页");
                    TianLoginCompleteInfoActivity.toActivity();
                }
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Hides the keyboard and shows the loading dialog, then posts the trimmed number to
     * PHONE_CHECK. Any success response leads to getCode; an error only closes the dialog.
     */
    private void phone_check() {
        hintSoftKeyboard();
        showLoadingDialog();
        OkGo.<LzyResponse<PhoneCheckBean>>post(ApiPaths.PHONE_CHECK)
                .params("phone", mEdPhone.getText().toString().trim())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneCheckBean>> response) {
                        closeLoadingDialog();
                        getCode();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 隐藏软键盘
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs the token of an attached window, so a view not yet
            // attached is skipped.
            if (imm != null && mEdPhone != null && mEdPhone.getWindowToken() != null)
                imm.hideSoftInputFromWindow(mEdPhone.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops every countdown task. The handler's pending ticks are then
        // removed so handleMessage does not run after destruction.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (countDownHandler != null)
            countDownHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Each call adds a new task to the shared timer, running at once and then every 1000 ms. The
     * counter starts at 60 and is decremented before posting, so the first tick shows 59 and the
     * 60th shows 0, which re-enables the button. On the 61st run the counter is -1 and the task
     * stops.
     */
    public void recordTime() {
        if (mTimer == null)
            mTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            private int seconds = 60;

            @Override
            public void run() {
                seconds--;
                if (seconds < 0) {
                    // Only this task is cancelled, so a countdown the user started again on the
                    // same timer runs on.
                    cancel();
                    return;
                }
                if (countDownHandler != null)
                    countDownHandler.obtainMessage(0, seconds, 0).sendToTarget();
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    public static void toActivity() {
        // The activity is started from the application context rather than an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        Intent in = new Intent(MyApplication.getInstance(), TianLoginActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(in);
    }

    /**
     * Creates a new PrivateDialog on each call and hands it the caller's OK and cancel listener.
     */
    private void showPrivateDialog(PrivateDialog.PrivateDialogListener listener) {
        PrivateDialog dialog = new PrivateDialog(this);
        dialog.setOnItemClickListener(listener);
        dialog.show();
    }

}
