/*
 * Sets up the process-wide singleton and third-party services when the app starts. onCreate stores
 * the instance. Then, only in the main process, it initializes storage, foreground tracking, push
 * and share config and the OkGo HTTP client, and runs initSDK if a user id is stored. initSDK is
 * guarded by a flag in ApiPaths and chains channel lookup, identity verification, crash reporting,
 * one-key login, analytics and initRongClient (IM, calls, beautify, install attribution, common
 * request params). Several steps and async callbacks add OkGo common params, so initOkGo must run
 * before them.
 */
package com.pelsalio.moyuapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.security.realidentity.RPVerify;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.faceunity.nama.FURenderer;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.agora.preprocess.VideoPreprocessor;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.message.ClickHtmlBean;
import com.pelsalio.moyuapp.bean.message.CustomCardBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftReceiveBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomSystemBean;
import com.pelsalio.moyuapp.bean.message.CustomTellHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoHintBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.bean.message.NoticeBean;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.bean.message.PushMessage;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyBean;
import com.pelsalio.moyuapp.bean.message.SystemHeartBean;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyBean;
import com.pelsalio.moyuapp.db.DbManager;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.utils.Foreground;
import com.pelsalio.moyuapp.utils.PhoneUtil;
import com.pelsalio.moyuapp.utils.ProcessUtil;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SharedsOtherInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import f.k.a.a.i_2;

import io.agora.capture.video.camera.CameraVideoManager;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    public static final int ENV_DEV = 0;
    public static final int ENV_PROD = 1;

    public static int sessionCount = 0;

    private NoticeBean noticeBean;  //系统公告

    /**
     * Set only by initFU; it stays null when initFU has not run or threw before the assignment.
     */
    private CameraVideoManager cameraVideoManager;
    //当前APPLICATION对象
    private static MyApplication instance;

    /**
     * 添加通用参数
     */
    private void initCommonParams() {
        // The same params object is shared with the install callback below. Its channel starts as
        // ApiPaths.channel and may be overwritten when install data arrives.
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("channel", ApiPaths.channel);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                if (!TextUtils.isEmpty(channelCode)) {
                    params.put("channel", channelCode);
                    com.lzy.okgo.OkGo.getInstance().addCommonParams(params);
                } else {
                    params.put("channel", ApiPaths.channel);
                    com.lzy.okgo.OkGo.getInstance().addCommonParams(params);
                }
                f.m.b.a.d("onWakeUp -->> ", " channelCode = " + channelCode + "  ,bindData = " + bindData);
            }
        });
        // Device fields are put into the shared params before the first registration, so they are
        // present whether or not the install callback has fired yet.
        params.put("cid", PhoneUtil.getIMEI(MyApplication.getInstance()));
        params.put("sys_version", PhoneUtil.getSystemVersion());
        params.put("device", Build.MODEL);
        com.lzy.okgo.OkGo.getInstance().addCommonParams(params);
    }

    private Interceptor createLogInterceptor() {
        com.lzy.okgo.interceptor.HttpLoggingInterceptor loggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.NONE);              //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);               //log颜色级别，决定了log在控制台显示的颜色
        return loggingInterceptor;
    }

    /**
     * 阿里云初始化
     */
    private void initRealIdentity() {
        // The exception is caught so that a failed init here does not stop the later steps of
        // initSDK.
        try {
            RPVerify.init(MyApplication.getInstance());
        } catch (Exception e) {
            f.m.b.a.d(" 阿里云 Exception = " + e.getMessage());
        }
    }

    /**
     * 腾讯Bugly
     */
    private void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 设置渠道号
     */
    private void initChannel() {
        // When the lookup returns null, ApiPaths.channel keeps its prior value. This runs first in
        // initSDK, so initCommonParams and initUmSDK later see the updated channel.
        if (i_2.getChannel(MyApplication.getInstance()) != null) {
            ApiPaths.channel = i_2.getChannel(MyApplication.getInstance());
        }
    }

    /**
     * 融云
     */
    private void initRongIM() {
        f.m.b.a.d("  融云 初始化 -->> ");
        // The push config is applied before RongIMClient.init, and custom message types are
        // registered after it.
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableVivoPush(true)
                .build();
        RongPushClient.setPushConfig(config);
        RongIMClient.init(getInstance(), ApiPaths.rongAppKey);
        // An exception from one registration skips every class after it in this list.
        try {
            RongIMClient.registerMessageType(CustomGiftBean.class);
            RongIMClient.registerMessageType(CustomSystemBean.class);
            RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
            RongIMClient.registerMessageType(CustomImageBean.class);
            RongIMClient.registerMessageType(CustomVideoMessageContent.class);
            RongIMClient.registerMessageType(CustomTellHintBean.class);
            RongIMClient.registerMessageType(CustomVideoHintBean.class);
            RongIMClient.registerMessageType(OfficialMessageBean.class);
            RongIMClient.registerMessageType(PushMessage.class);
            RongIMClient.registerMessageType(SvgaMessage.class);
            RongIMClient.registerMessageType(CustomCardBean.class);
            RongIMClient.registerMessageType(SystemHeartBean.class);
            RongIMClient.registerMessageType(SystemIdentifyBean.class);
            RongIMClient.registerMessageType(SysNoMoneyBean.class);
            RongIMClient.registerMessageType(ClickHtmlBean.class);
        } catch (Exception e) {
        }
    }

    /**
     * 友盟推送 和 分享
     */
    private void initPushAndSocial() {
        // preInit runs on each main-process start, while the full UMConfigure.init waits until
        // initUmSDK.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");
        UMConfigure.setLogEnabled(true);
        //设置第三方平台key和secret以及id
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.hxin.companion.fileprovider");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.hxin.companion.fileprovider");

        HeytapPushManager.init(this, true);
        // Every callback below is empty, so registration results are not acted on.
        HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
            }

            @Override
            public void onUnRegister(int responseCode) {
            }

            @Override
            public void onGetPushStatus(int responseCode, int pushStatus) {

            }

            @Override
            public void onGetNotificationStatus(int responseCode, int notificationStatus) {

            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {

            }
        });
    }

    /**
     * Null until onCreate runs. It is set in every process, including those that skip the rest of
     * onCreate.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 重新初始化app
     */
    public static void reInitApp() {
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the existing task, so the splash screen becomes its only activity.
        Intent intent = new Intent(getInstance(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate and in every process, so emoji support is installed before any
        // activity starts.
        super.attachBaseContext(base);
        //emoji
        EmojiManager.install(new IosEmojiProvider());
    }

    /**
     * 系统公告
     */
    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    //聊天美颜
    public void initFU() {
        try {
            // If setup throws, the CameraVideoManager is not created and videoManager keeps
            // returning its previous value.
            FURenderer.getInstance().setup(this);
            cameraVideoManager = new CameraVideoManager(this, new VideoPreprocessor(this));
            f.m.b.a.d(" 美颜初始化成功 -->> ");
        } catch (Exception e) {
            f.m.b.a.d(" Exception =  " + e.toString());
        }
    }

    /**
     * 一键登录初始化
     */
    public void initJiYan() {
        // The flag is set inside the try before init runs, so an exception from init still marks
        // it done and a later call returns early.
        if (ApiPaths.jiYanInited) {
            return;
        }
        try {
            ApiPaths.jiYanInited = true;
            OneKeyLoginManager.getInstance().setDebug(true);
            OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    f.m.b.a.d("initJiYan -->> ", "code=" + code + "  result=" + result);
                    // Phone info is fetched only for code 1022; other codes do nothing further.
                    if (code == 1022) {
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int getPhoneCode, String result2) {
                                f.m.b.a.e("initJiYan -->>", "code2=" + getPhoneCode + "  result2=" + result2);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * init okgo
     */
    public void initOkGo() {
        com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
        params.put("appid", 54);
        params.put("platform", 2);
        params.put("version", "1.0.0");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(createLogInterceptor());
        builder.proxy(Proxy.NO_PROXY);
        // Each timeout is 60 * 1000 ms, that is 60 seconds.
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        // Cookies go to a database-backed store, so they are kept across app restarts.
        builder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(this)));
        // Caching is off and each request is retried up to 3 times. The params added here are the
        // base set that later addCommonParams calls extend.
        com.lzy.okgo.OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonParams(params);
    }

    /**
     * 初始化渠道SDK
     */
    public void initOpenInstall() {
        f.m.b.a.d(" initOpenInstall ");
        // initRongClient calls this before initCommonParams, whose getInstall call reads the
        // install data.
        OpenInstall.init(this);
    }

    /**
     * 有关融云 agora FU  open_install SDK
     */
    public void initRongClient() {
        f.m.b.a.d(" initRongClient -->> ");
        // The IM client is initialized before CallManager sets up its proxy, and beautify setup
        // comes before the install and common-param steps.
        initRongIM();
        CallManager.getInstance().initAgoraProxy();
        //美颜初始化
        initFU();
        initOpenInstall();
        initCommonParams();
    }

    /**
     * 当登录成功后 再初始化
     */
    public void initSDK() {
        f.m.b.a.d(" initSDK  =  " + ApiPaths.sdkInited);
        // The flag is set before any step runs, so an exception in a later step is not retried by
        // another call to initSDK.
        if (ApiPaths.sdkInited) {
            return;
        }
        ApiPaths.sdkInited = true;
        initChannel();
        initRealIdentity();
        initCrashReport();
        initJiYan();
        initUmSDK();
        initRongClient();
    }

    /**
     * 友盟统计SDK
     */
    public void initUmSDK() {
        // Unlike initSDK, the flag is set only after UMConfigure.init returns, so a throw there
        // leaves it false.
        if (ApiPaths.umSdkInited) {
            return;
        }
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.init(MyApplication.getInstance(), "YOUR_UMENG_APP_KEY", i_2.getChannel(MyApplication.getInstance()), UMConfigure.DEVICE_TYPE_PHONE, "");
        ApiPaths.umSdkInited = true;
        f.m.b.a.d(" isInitUmSDK = ");
        // The oaid arrives asynchronously. An empty value is ignored, and a non-empty one is added
        // as the common param "oaid" for requests made after it arrives.
        UMConfigure.getOaid(instance, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (TextUtils.isEmpty(oaid)) {
                    return;
                }
                f.m.b.a.d(" onGetOaid = " + oaid);
                com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                params.put("oaid", oaid);
                com.lzy.okgo.OkGo.getInstance().addCommonParams(params);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only the process named after the package runs this setup; other app processes keep only
        // the instance and the emoji provider.
        if (TextUtils.equals(ProcessUtil.getCurrentProcessName(this), getPackageName())) {
            f.m.b.a.init(BuildConfig.DEBUG);
            // Storage is initialized before initSDK because the user-id check below reads Shareds.
            DbManager.getInstance().init(instance);
            Shareds.getInstance().initContext(instance);
            SharedsOtherInfo.getInstance().initContext(instance);
            Foreground.init(this);
            initPushAndSocial();
            initOkGo();
            // A stored user id of 0 means no login, so the SDK chain waits.
            if (Shareds.getInstance().getUserId() != 0) {
                initSDK();
            }
        }
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    /**
     * 视频管理器
     */
    public CameraVideoManager videoManager() {
        // Returns null until initFU has created the manager.
        return cameraVideoManager;
    }
}
