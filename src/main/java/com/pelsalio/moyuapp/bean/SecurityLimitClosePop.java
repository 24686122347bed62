/*
 * Shows a centered popup offering two choices. One button opens CloseQsnActivity; the other posts
 * to ApiPaths.FORGET_PASSWORD and, only if that succeeds, logs the user out and restarts at
 * LoginActivity. While shown, the popup is registered on the default EventBus, so a
 * MessageEventBus tagged "CLOSE_KQQSNMS_EVENT" dismisses it. onCreate and onShow register it, and
 * onDismiss unregisters it.
 */
package com.pelsalio.moyuapp.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.databinding.CloseSecurityLimitPopLayoutBinding;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.me.activity.CloseQsnActivity;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityLimitClosePop extends CenterPopupView {
    /**
     * Set in onCreate and null before the popup has been created.
     */
    private CloseSecurityLimitPopLayoutBinding mBinding;


    public SecurityLimitClosePop(@NonNull Context context) {
        super(context);
    }


    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.close_security_limit_pop_layout;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(SecurityLimitClosePop.this);
        // Binds the popup content that is already inflated, so the layout from getImplLayoutId
        // must be a data binding layout.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.stvstartlimit.setOnClickListener(v -> {
            ActivityUtils.startActivity(CloseQsnActivity.class);
        });
        mBinding.tvdismss.setOnClickListener(v -> {
            forget();
        });


    }

    /**
     * 退出
     */
    private void forget() {
        // The request is tagged with the popup so it can be cancelled by tag. On error only the
        // base callback runs, and the user stays logged in.
        OkGo.<LzyResponse<Object>>post(ApiPaths.FORGET_PASSWORD)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        logout();
                    }
                });

    }

    /**
     * 退出登录
     */
    private void logout() {
        // The dialog is shown on whichever activity is on top, and both callbacks close it.
        LoadingDialogUtil.getInstance().showLoadingDialog(ActivityUtils.getTopActivity());
        OkGo.<LzyResponse>post(ApiPaths.LOGOUT)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // Teardown order: disconnect messaging and calls, revoke QQ and WeChat
                        // authorisation, clear Shareds and two SpUtils keys, then finish every
                        // activity. Opening login only after that leaves LoginActivity as the only
                        // screen.
                        RongIMClient.getInstance().logout();
                        CallManager.getInstance().logout();
                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.QQ, null);
                        UMShareAPI.get(ActivityUtils.getTopActivity()).deleteOauth(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, null);
                        Shareds.getInstance().clear();
                        SpUtils.remove("SET_CONVERSATION_TO_TOP_AUTO");
                        SpUtils.remove("AGREE_REGISTER_XY");
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity.class);
                        dismiss();
                    }
                });
    }

    /**
     * 指定最大宽度
     */
    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the full screen width.
        return ScreenUtils.getScreenWidth();
    }


    /**
     * Delivery on the MAIN thread keeps dismiss on the UI thread, whichever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        // Events with any other tag are ignored.
        if ("CLOSE_KQQSNMS_EVENT".equals(event.getTag())) {
            dismiss();
        }

    }

    /**
     * 这个是弹窗显示执行的方法
     */
    @Override
    protected void onShow() {
        super.onShow();
        // Registered again when the popup is shown anew after a dismiss.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 这个弹窗消失时执行的方法
     */
    @Override
    protected void onDismiss() {
        // Without this unregister, the default bus would keep a reference to the dismissed popup
        // and could still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

}
