/*
 * Runs the settings screen: it shows the app version and routes taps on eight rows to web pages,
 * other screens, an update check, account cancellation or sign-out. Most rows act only when
 * ClickUtils.isFastClick() returns true. The cost-setting row first posts an identity check, then
 * opens ChargeSettingActivity or an IdentityDialog depending on the server's answer. Sign-out is a
 * static method that takes a callback, and auth_logout uses it with the isLogout flag so that only
 * one request runs at a time.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.helper.ImUpdater;
import com.pelsalio.moyuapp.ui.login.TianLoginActivity;
import com.pelsalio.moyuapp.ui.me.activity.BlackListActivity;
import com.pelsalio.moyuapp.ui.me.activity.CancelPhoneActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ActivityTask;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import f.m.b.a;

import io.rong.imlib.RongIMClient;

/**
 * 设置
 */

public class SweetSettingActivity extends BaseActivity {

    /**
     * Filled in by the ButterKnife binding before init runs, and set back to null on unbind.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_cost_setting)
    LinearLayout llCostSetting;
    /**
     * True while a sign-out request started from this screen is in flight; the done callback
     * passed to logout clears it.
     */
    private boolean isLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweet_setting;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // The empty-string concatenation turns the version name into a String even if it is null,
        // so setText gets the text "null" rather than a null value.
        tvVersion.setText(""+ Utils.getVerName(this));
        // Either branch hides the cost-setting row; getMyInfo() is null-checked before getGender
        // is read.
        if ( Shareds.getInstance().getMyInfo() != null &&
                Shareds.getInstance().getMyInfo().getGender()==0){
            llCostSetting.setVisibility(View.GONE);
        }else{
            llCostSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the eight ids is wired to this method through the binding class, which adds its own
     * debounce ahead of the isFastClick checks.
     */
    @OnClick({R.id.iv_back,R.id.ll_delete_account,R.id.ll_private,R.id.ll_agreement,R.id.tv_logout,R.id.ll_update,R.id.ll_black_order,R.id.ll_cost_setting})
    public void onClick(View view) {
        // Created for every click, but only the privacy and agreement cases fill it and start it.
        Intent webIntent = new Intent(mContext, CommonWebViewActivity.class);
        switch (view.getId()) {
            case R.id.ll_cost_setting:
                // Proceeds only when isFastClick returns true; the back button is the one case
                // without this check.
                if (!ClickUtils.isFastClick()) return;
                toGetMoneySettingActivity();
                break;
            case R.id.ll_black_order:
                if (!ClickUtils.isFastClick()) return;
                startActivity(new Intent(mContext, BlackListActivity.class));
                break;
            case R.id.ll_update:
                if (!ClickUtils.isFastClick()) return;
                ImUpdater.updateDiy(mContext,2);
                break;
            case R.id.tv_logout:
                if (!ClickUtils.isFastClick()) return;
                auth_logout();
                UmEvent.onEventObject("me_set_logout","设置-退出登录","设置-退出登录");
                break;
            case R.id.ll_private:
                if (!ClickUtils.isFastClick()) return;

                // Title and URL come from the agreement data held by SpUtils, taken from
                // policy_url here and from agreement_url in the next case, and both are passed as
                // "title" and "url" extras.
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
                webIntent.putExtra("title", agreementBean.policy_info.policy_url.name);
                webIntent.putExtra("url", agreementBean.policy_info.policy_url.link_url);
                startActivity(webIntent);
                break;
            case R.id.ll_agreement:
                if (!ClickUtils.isFastClick()) return;
                AgreementBean userAgreementBean = SpUtils.INSTANCE.getAgreementBean();
                webIntent.putExtra("title", userAgreementBean.policy_info.agreement_url.name);
                webIntent.putExtra("url", userAgreementBean.policy_info.agreement_url.link_url);
                startActivity(webIntent);
                break;
            case R.id.ll_delete_account:
                if (!ClickUtils.isFastClick()) return;
                startActivity(new Intent(mContext, CancelPhoneActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }
    /**
     * 收费设置
     */
    private void toGetMoneySettingActivity(){
        checkIdentity();
        UmEvent.onEventObject("me_feessettings","我的-收费设置","收费设置");
    }

    /**
     * 判断是否认证
     */
    private void checkIdentity() {
        // The loading dialog opens before the request, and each callback closes it first.
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
        OkGo.<LzyResponse<CommonBean>>post(ApiPaths.CHECK_IDENTITY)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // Only a MyServerException with code 400005 or 400006 shows the identity
                        // dialog; a missing response, any other exception type or any other code
                        // still opens the charge settings. For example, code 400006 leads to
                        // showIdentityDialog, while 500 leads to toChargeActivity.
                        if (response == null || response.getException() == null) {
                            toChargeActivity();
                            return;
                        }
                        if (!(response.getException() instanceof MyServerException)) {
                            toChargeActivity();
                            return;
                        }
                        MyServerException myServerException = (MyServerException) response.getException();
                        if (myServerException == null) {
                            toChargeActivity();
                            return;
                        }
                        a.d("  onError  code =" + response.code());
                        switch (myServerException.getCode()) {
                            case 400005:
                            case 400006:
                                showIdentityDialog();
                                break;
                            default:
                                toChargeActivity();
                                break;
                        }
                    }
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // Skips navigation if the activity is finishing or gone by the time the
                        // response arrives; the error path has no such check.
                        if (isFinishing() || isDestroyed()){
                            return;
                        }
                     toChargeActivity();
                    }

                });

    }


    private void showIdentityDialog() {
        IdentityDialog identityDialog = new IdentityDialog(this);
        identityDialog.show();
    }

    /**
     * Started from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to succeed.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), SweetSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
    private void toChargeActivity() {
        startActivity(new Intent(this, ChargeSettingActivity.class));
    }
    /**
     * 退出登录
     */
    private void auth_logout() {
        // A tap during an in-flight sign-out returns here, so repeated taps send only one request.
        if (isLogout) {
            return;
        }
        isLogout = true;
        // The callback resets isLogout whether the request fails or succeeds, which allows a retry
        // after an error.
        logout(this, () -> isLogout = false);
    }

    /**
     * Signs out (also after an account cancellation); done runs after a failed request and after
     * a sign-out. The request is not tied to the activity, so leaving it does not cancel the
     * sign-out.
     */
    public static void logout(Activity activity, Runnable done) {
        LoadingDialogUtil.getInstance().showLoadingDialog(activity);
        // With NO_CACHE, the sign-out always goes to the network and its result is neither read
        // from nor written to the cache.
        OkGo.<LzyResponse>post(ApiPaths.AUTH_LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        // Running done lets the user retry after a failed request.
                        done.run();
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // The server has ended the session, so the local one ends too, also when
                        // the activity is gone by now. Order: end the IM and call sessions, revoke
                        // QQ and WeChat authorization, clear local user data, open login, then
                        // finish every tracked activity.
                        RongIMClient.getInstance().logout();
                        CallManager.getInstance().logout();

                        // Passing null as the listener means the results of the authorization
                        // removals are not reported back.
                        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
                        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
                        Shareds.getInstance().clear();
                        SpUtils.remove("DENIDE_LOCATION_EVENT");
                        TianLoginActivity.toActivity();
                        MsgHelper.mList.clear();
                        // done runs after the local data is cleared and the login screen is
                        // requested, but before finishAll closes the tracked activities.
                        done.run();
                        ActivityTask.getInstance().finishAll();
                    }

                });
    }
}
