/*
 * Builds the Shanyan one-key login screen configuration and wires the WeChat, QQ and phone entries
 * on its inflated custom view. A static consent flag gates the WeChat and QQ entries behind a
 * privacy dialog. getUIConfig resets the flag, and the SDK's action listener updates it. WeChat
 * login asks Umeng for the platform profile and posts its openid to the third-party login
 * endpoint. On success the returned user, IM and token data are stored, the app moves to the next
 * screen and the SDK's auth screen is closed.
 */
package com.pelsalio.moyuapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.PrivacyDialog;
import com.pelsalio.moyuapp.ui.entrance.EntranceUtils;
import com.pelsalio.moyuapp.ui.login.TianLoginActivity;
import com.pelsalio.moyuapp.ui.login.TianLoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.QQLoginEmptyActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import f.m.b.a;

import java.util.Map;

/**
 * 三方登录帮助类
 */
public class LoginHelper2 {
    /**
     * Mirrors the SDK agreement checkbox. It stays false until an action event of type 2 with code
     * 1 arrives, and each getUIConfig call clears it again.
     */
    private static boolean privacyChecked = false;

    /**
     * 三方登录发生点击事件的根源，发起了三方登陆
     */
    static void startThirdLogin(String platform) {
        // Reached from the privacy dialog's OK path once consent is given, and delegates straight
        // to the Umeng authorization.
        authorizeThirdParty(platform);
    }

   /**
    * Finds the three entries in the custom view passed to the SDK and attaches their click
    * handlers, plus an SDK action listener that keeps privacyChecked current.
    */
   private static void bindLoginOptions(View rootView) {
        TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
        TextView tvQq = rootView.findViewById(R.id.tv_qq);
        TextView tvPhone = rootView.findViewById(R.id.tv_phone);

        OneKeyLoginManager.getInstance().setActionListener((type, code, body) -> {
            a.d(" type = " + type + " code = " + code + "  message = " + body);
            // 同步协议勾选框状态
            if (type == 2) {
                privacyChecked = code == 1;
            }
        });

        // With the box unchecked, the dialog's OK ticks the SDK checkbox and then starts WeChat
        // login. Cancel does nothing, so no login starts.
        tvWechat.setOnClickListener(v -> {
            if (!privacyChecked) {
                showPrivacyDialog(new PrivacyDialog.PrivacyDialogListener() {
                    @Override
                    public void onClickOk() {
                        OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                        startThirdLogin("weixin");
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                // Returning here keeps the direct authorization below from running before consent.
                return;
            }
            authorizeThirdParty("weixin");
        });

        // Same consent gate as WeChat, but both paths open QQLoginEmptyActivity instead of
        // authorizing here.
        tvQq.setOnClickListener(v -> {
            if (!privacyChecked) {
                showPrivacyDialog(new PrivacyDialog.PrivacyDialogListener() {
                    @Override
                    public void onClickOk() {
                        OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                        ActivityUtils.startActivity(QQLoginEmptyActivity.class);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                return;
            }
            ActivityUtils.startActivity(QQLoginEmptyActivity.class);
        });

        // The phone entry skips the consent check. It opens TianLoginActivity first and then
        // closes the SDK auth screen.
        tvPhone.setOnClickListener(v -> {
            TianLoginActivity.toActivity();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
    }

    /**
     * 闪验SDK
     */
    public static ShanYanUIConfig getUIConfig(Activity activity) {
        Drawable icon_sweet_logo =  activity.getResources().getDrawable(R.mipmap.icon_sweet_logo);
        View customView = LayoutInflater.from(activity).inflate(R.layout.one_key_login_view, null);
        // Clears consent so every newly built screen starts unchecked, matching
        // setPrivacyState(false) below.
        privacyChecked = false;
        // Y offsets count from the title bar's lower edge, and the privacy offset from the
        // screen's bottom. The button width is the screen width minus 80, so a width of 1080 gives
        // 1000. Both agreement links are read from Shareds at build time, so they must already be
        // loaded.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff")) //设置导航栏颜色
                .setLightColor(false) //设置导航栏底色背景是否为浅色,false为深色，true为浅色
                .setStatusBarColor(Color.parseColor("#ffffff")) //设置状态栏颜色
                .setNavText("") //导航栏标题文字
                .setNavReturnBtnWidth(35)
                .setNavReturnBtnHeight(35)
                .setLogoHidden(false) //是否隐藏logo
                .setDialogDimAmount(0f)
                .setFullScreen(false) //是否隐藏状态栏
                .setStatusBarHidden(false)
                .setNavReturnImgHidden(true)
                .setLogoImgPath(icon_sweet_logo)//设置logo图片
                .setNumberColor(Color.parseColor("#333333"))//设置手机号码字体颜色
                .setNumFieldOffsetY(150) //设置号码栏相对于标题栏下边缘 y 偏移
                .setNumberSize(24)//设置手机号码字体大小
                .setNumberBold(true)
                .setNumFieldHeight(50)
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnTextColor(Color.parseColor("#111111"))//设置登录按钮文字颜色
                .setLogBtnImgPath(activity.getResources().getDrawable(R.drawable.shape_sweet_one_key_login_bg))//设置登录按钮图片
                .setLogBtnTextSize(18)
                .setLogBtnHeight(51)//设置登录按钮高度
                .setLogBtnOffsetY(250)//设置登录按钮相对于标题栏下边缘y偏移
                .setLogBtnWidth(EntranceUtils.getScreenWidth(activity, true) - 80)//设置登录按钮宽度
                .setRelativeCustomView(customView, false, 0, 0, 0, 0, null)
                .setAppPrivacyOne("用户协议", Shareds.getInstance().getProtocol_link())//设置协议1的名称和url
                .setAppPrivacyTwo("隐私政策", Shareds.getInstance().getPrivate_link())//设置协议2的名称和url
                .setAppPrivacyColor(Color.parseColor("#111111"),Color.parseColor("#111111"))
                .setPrivacyText("同意","和","及","","")//设置隐私条款的连接文字
                .setOperatorPrivacyAtLast(true)
                .setUncheckedImgPath(activity.getResources().getDrawable(R.mipmap.icon_tian_login_check_f))
                .setCheckedImgPath(activity.getResources().getDrawable(R.mipmap.icon_tian_login_check_t))
                .setCheckBoxWH(20,20)
                .setCheckBoxMargin(0,0,0,20)
                .setPrivacyOffsetBottomY(40) //设置隐私条款相对于屏幕下边缘y偏移
                .setPrivacyState(false)
                .setPrivacyTextSize(12)
                .setSloganHidden(true)
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))
                .build();
        // Listeners are bound to the same customView handed to setRelativeCustomView, so taps on
        // the SDK screen reach them.
        bindLoginOptions(customView);
        return uiConfig;

    }


    /**
     * The dialog is created on whatever ActivityUtils reports as the top activity when the entry
     * is tapped.
     */
    private static void showPrivacyDialog(PrivacyDialog.PrivacyDialogListener listener) {
        PrivacyDialog privacyDialog = new PrivacyDialog(ActivityUtils.getTopActivity());
        privacyDialog.setOnItemClickListener(listener);
        privacyDialog.show();
    }

    /**
     * 授权成功请求后台登录接口
     */
    private static void loginToServer(String platform, String openId) {
        // Sends the caller's platform string as provider along with the openid. The request is
        // tagged with the top activity, so OkGo can cancel it by that tag.
        com.lzy.okgo.OkGo.<LzyResponse<LoginBean>>post(ApiPaths.THIRD_PARTY_LOGIN)
                .params("provider", platform)
                .params("openid", openId)
                .tag(ActivityUtils.getTopActivity()).execute(new JsonCallback<LzyResponse<LoginBean>>() {
            @Override
            public void onError(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                // Failure only logs after the base callback's handling. No navigation happens and
                // the auth screen stays open.
                super.onError(response);
                a.d(" onError response  =  ");
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<LoginBean>> response) {
                // Missing IM info is stored as empty strings for both account and token. user_info
                // and data are read without null checks, so the response must carry them.
                SpUtils.put("IM_USER_ID", response.body().data.getIm_info() == null ? "" : response.body().data.getIm_info().getIm_account());
                SpUtils.put("APP_USER_ID", response.body().data.getUser_info().getUser_id() + "");
                Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id() );
                Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                Shareds.getInstance().setImAccount(response.body().data.getIm_info() == null ? "" : response.body().data.getIm_info().getIm_account());
                Shareds.getInstance().setIm_Token(response.body().data.getIm_info() == null ? "" : response.body().data.getIm_info().getIm_token());//im token
                Shareds.getInstance().setToken(response.body().data.getToken());
                //未完成资料的情况下--去完善资料
                if (response.body().data.getFix_profile() == 0) {
                    MainActivity.toActivity();
                } else {
                    TianLoginCompleteInfoActivity.toActivity();
                }
                // The auth screen is closed only after navigation has started, and only on
                // success.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * ------------友盟授权
     */
    private static void authorizeThirdParty(String platform) {
        // Defaults to WeChat, so "weixin" or any unrecognised string maps to WEIXIN and only "qq"
        // selects QQ. platform must not be null, because equals is called on it.
        SHARE_MEDIA thirdLoginPlatform = SHARE_MEDIA.WEIXIN;

        if (platform.equals("weixin")) {
            thirdLoginPlatform = SHARE_MEDIA.WEIXIN;
        } else if (platform.equals("qq")) {
            thirdLoginPlatform = SHARE_MEDIA.QQ;
        }

        // getPlatformInfo runs the platform authorization against the current top activity and
        // reports through this listener.
        UMShareAPI.get(ActivityUtils.getTopActivity()).getPlatformInfo(ActivityUtils.getTopActivity(), thirdLoginPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                a.d(" onStart -->> ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The openid is taken from the returned map. If the key is absent, null is
                // forwarded to loginToServer unchanged.
                String openid = map.get("openid");
                a.d(" onComplete -->> " );
                loginToServer(platform, openid);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                a.d(" onError -->> " );
                // Authorization errors are shown to the user through Utils, while onCancel below
                // only logs.
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                a.d(" onCancel -->> ");

            }
        });
    }
}
