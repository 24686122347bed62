/*
 * Base class for the app's screens. onCreate continues only when the launch carries a scheme (from
 * the intent data URI or a "scheme" extra) or the session is already marked; otherwise it restarts
 * the app and finishes. On a normal start it sets the layout, binds views with ButterKnife and
 * runs init then initData. onDestroy removes the loading overlay, cancels OkGo requests tagged
 * with this activity and unbinds. It also forwards lifecycle and custom events to MobclickAgent.
 */
package com.pelsalio.moyuapp.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected boolean isCreate;
    View mLoadingView;
    private boolean isInitCache = false;

    /**
     * 如果是子类继承这个基类的话,子类的在onCreate方法里的第一行应该要要调用super.onCreate();不然有可能会出问题的情况出现这意味着子类的数据不会进行初始化,可能会导致Crash
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String scheme = "";
        if (uri != null) {
            // getScheme can return null for a URI without a scheme, and then sessionCount is left
            // unchanged.
            scheme = uri.getScheme();
        } else {
            scheme = getIntent().getStringExtra("scheme");
        }
        if (scheme != null) MyApplication.sessionCount = 1;
        // Any value other than 1, for example 0, restarts through reInitApp. Returning here skips
        // the layout, the binding and both hooks, so unbinder stays null.
        if (MyApplication.sessionCount != 1) {
            MyApplication.reInitApp();
            finish();
            return;
        }
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
        initData();
        // Set last, so it is true only after both hooks have run.
        isCreate = true;
    }

    // 布局文件id，抽象，让子类必须实现
    protected abstract int getLayoutId();

    // findViewById初始化控件，可以被子类重写，但是不强制因此不抽象
    protected void init() {

    }

    // 数据初始化，逻辑的初始化过程，可以被子类重写但是不强制因此不抽象
    protected void initData() {

    }

    // 添加ButterKnife.bind绑定
    Unbinder unbinder;

    // 添加ButterKnife.bind卸载
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
        // Only requests tagged with this activity are cancelled.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //埋点统计
    protected void mobclickAgentOnEvent(String eventId) {
        MobclickAgent.onEvent(mContext, eventId);
    }

    protected void mobclickAgentOnEvent(String eventId, String key, String value) {
        MobclickAgent.onEvent(mContext, eventId, getMap(key, value));
    }


    /**
     * Builds a new one-entry map on each call, used as the event attributes.
     */
    protected Map<String, String> getMap(String key, String value) {
        Map<String, String> values = new HashMap<>();
        values.put(key, value);
        return values;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Inflates and adds an overlay to the decor view, kept in mLoadingView; while one is still
     * shown, a further call leaves it as it is.
     */
    public synchronized void showLoadingDialog() {
        if (mLoadingView != null && mLoadingView.getParent() != null) {
            return;
        }
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        // Inflating with attachToRoot false lets the decor view supply the layout params; addView
        // then attaches the overlay once.
        mLoadingView = LayoutInflater.from(mContext).inflate(R.layout.pos_loading_dialog, decorView, false);
        decorView.addView(mLoadingView);
    }

    public void closeLoadingDialog() {
        // The reference is kept after removal. Its null parent then lets showLoadingDialog inflate
        // a fresh overlay.
        if (mLoadingView != null) {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(mLoadingView);
        }
    }


}
