// Stand-in for the Shanyan one-key login SDK (OneKeyLoginManager): init and prefetch answer success;
// openLoginAuth opens ShanYanOneKeyActivity, a plain page built from the ShanYanUIConfig. No
// operator is reachable here, so the one-key button itself never signs in.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context appContext;
    private boolean debug;
    private ShanYanUIConfig config;
    private ActionListener actionListener;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private Boolean checkBoxValue;
    private ShanYanOneKeyActivity page;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The appId is only logged when debug is set; unlike the real SDK, it is never checked with a
     * server.
     */
    public void init(Context context, String appId, InitListener listener) {
        appContext = context.getApplicationContext();
        if (debug) Log.d("OneKeyLoginManager", "init " + appId);
        if (listener != null) main.post(() -> listener.getInitStatus(1022, "初始化成功"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) main.post(() -> listener.getPhoneInfoStatus(1022, "预取号成功"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /** Opens the login page from the custom view's activity, else from the context given to init. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.openListener = openListener;
        this.loginListener = loginListener;
        checkBoxValue = null;
        Context from = config != null && config.customView != null ? config.customView.getContext() : appContext;
        if (from == null) {
            if (openListener != null) openListener.getOpenLoginAuthStatus(1001, "未初始化");
            return;
        }
        Intent intent = new Intent(from, ShanYanOneKeyActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
        if (page != null) page.setChecked(checked);
    }

    public void finishAuthActivity() {
        if (page != null) page.finish();
    }

    // Used by the stand-in login page.
    public ShanYanUIConfig config() {
        return config;
    }

    public void attach(ShanYanOneKeyActivity activity) {
        page = activity;
        if (checkBoxValue != null) activity.setChecked(checkBoxValue);
        if (openListener != null) openListener.getOpenLoginAuthStatus(1000, "拉起授权页成功");
    }

    public void detach(ShanYanOneKeyActivity activity) {
        if (page == activity) page = null;
    }

    public void action(int type, int code, String message) {
        if (actionListener != null) actionListener.ActionListn(type, code, message);
    }

    public void loginStatus(int code, String result) {
        if (loginListener != null) loginListener.getOneKeyLoginStatus(code, result);
    }
}
