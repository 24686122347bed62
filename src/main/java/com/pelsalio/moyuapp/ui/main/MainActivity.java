package com.pelsalio.moyuapp.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.base.api.CacheKeys;
import com.pelsalio.moyuapp.bean.CheckQsnBean;
import com.pelsalio.moyuapp.bean.accost.AccostExtraBean;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.base.httpbean.AppConfigInfoBean;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.home.LeakCallBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.CallBean;
import com.pelsalio.moyuapp.bean.message.MaleOnline;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.CallState;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.MissCallDialog;
import com.pelsalio.moyuapp.bean.SecurityLimitClosePop;
import com.pelsalio.moyuapp.dialog.SecurityLimitPop;
import com.pelsalio.moyuapp.dialog.UnReadMsgDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.dialog.LogOutDialog;
import com.pelsalio.moyuapp.dialog.OnlineDialog;
import com.pelsalio.moyuapp.event.AppConfigEvent;
import com.pelsalio.moyuapp.event.CallEvaluateEvent;
import com.pelsalio.moyuapp.event.CompleteHeadEvent;
import com.pelsalio.moyuapp.event.CompressHeadEvent;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.event.FirstCallPayEvent;
import com.pelsalio.moyuapp.event.GetUserInfoEvent;
import com.pelsalio.moyuapp.event.LeakCallEvent;
import com.pelsalio.moyuapp.event.LoginOutEvent;
import com.pelsalio.moyuapp.event.MainTabEvent;
import com.pelsalio.moyuapp.event.MessageRefreshEvent;
import com.pelsalio.moyuapp.event.ReadMsgEvent;
import com.pelsalio.moyuapp.event.ShowUnreadDialogEvent;
import com.pelsalio.moyuapp.event.TaskActionEvent;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.eventbean.QuickChatBean;
import com.pelsalio.moyuapp.helper.ImUpdater;
import com.pelsalio.moyuapp.helper.WeakHandler;
import com.pelsalio.moyuapp.listener.CallStateListener;
import com.pelsalio.moyuapp.location.LocationHelper;
import com.pelsalio.moyuapp.ui.evaluate.activity.CallEvaluateActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityHeadActivity;
import com.pelsalio.moyuapp.ui.login.BindPhoneActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.voice.SoundCallActivity;
import com.pelsalio.moyuapp.ui.voice.VoiceCallManager;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetDynamicFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetFriendFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetHomeFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetMeFragment;
import com.pelsalio.moyuapp.ui.yellow.fragment.SweetMsgAllFragment;
import com.pelsalio.moyuapp.utils.AppShortCutUtil;
import com.pelsalio.moyuapp.utils.AudioPlayManager;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.DownLoadUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.IAudioPlayListener;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.MessageUtils;
import com.pelsalio.moyuapp.utils.PermissionInter;
import com.pelsalio.moyuapp.utils.PermissionUtils;
import com.pelsalio.moyuapp.utils.PersissionUtils;
import com.pelsalio.moyuapp.utils.RongPushReceiver;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.SpUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.view.MyViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements Observer {

    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_message)
    TextView tvMsg;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;

    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;

    private LogOutDialog mLogOutDialog;//被挤下线

    private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

    private IRongCoreListener.ConnectionStatusListener connectionStatusListener;

    private OnlineDialog onlineDialog;//男性上线弹窗

    private boolean isRongYunLogin;//融云是否登录

    private SecurityLimitPop securityLimitPop;
    private SecurityLimitClosePop securityLimitClosePop;

    private long curClickTime;//点击时间

    private MainTabAdpter mAdapter;

    private boolean isLoadUserInfo;
    private long loadInfoTime;

    private boolean huawei = false;

    private List<PermissionItem> permissionItems = new ArrayList<>();

    private List<String> tags = new ArrayList<>();


    File imageFile;
    File videoFile;
    File soundFile;

    private AccostExtraBean msgExtra = new AccostExtraBean();
    private boolean isLoadMissCall;


    /**
     * Queued tasks are skipped once the activity is finishing. what 0 updates via ImUpdater, 1
     * registers the IM status listener and 2 runs checkQSN. Each is posted 1000 ms after init.
     */
    private WeakHandler weakHandler = new WeakHandler(message -> {
        if (isFinishing()) return false;
        switch (message.what) {
            case 0:
                ImUpdater.updateDiy(mContext, 1);
                break;
            case 1:
                setIMStatusListener();
                break;
            case 2:
                checkQSN();
                break;
        }
        return false;
    });


    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            String channel = data.getChannel();
            String bindData = data.getData();
            if (!TextUtils.isEmpty(channel)) {
                HttpParams params = new HttpParams();
                params.put("channel", channel);
                // A non-empty wake-up channel is added to OkGo's common params, so every later
                // request from the app carries it.
                OkGo.getInstance().addCommonParams(params);
            }
            f.m.b.a.d("onWakeUp -->> ", " channelCode = " + channel + "  ,bindData = " + bindData);
        }
    };

    private void checkQSN() {
        OkGo.<LzyResponse<CheckQsnBean>>post(ApiPaths.CHECK_QSN).tag(this).execute(new JsonCallback<LzyResponse<CheckQsnBean>>() {
            @Override
            public void onError(Response<LzyResponse<CheckQsnBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<CheckQsnBean>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                CheckQsnBean bean = response.body().data;
                // The lock popup is shown only when switchs is 1. An empty response or any other
                // value does nothing.
                if (bean.switchs == 1) {
                    showLockQsnPop();
                }
            }
        });
    }

    private int showDyTab = 1;

    private void initMainTab() {
        Uri uri = getIntent().getData();

        String scheme = "";
        if (uri != null) {
            scheme = uri.getScheme();
        } else {
            scheme = getIntent().getStringExtra("scheme");
        }
        // The adapter is created once and then cleared and refilled on every call. This matters
        // because each config response calls this method again.
        if (mAdapter == null) {
            mAdapter = new MainTabAdpter(getSupportFragmentManager());
            vpMain.setAdapter(mAdapter);
        }
        mAdapter.clear();

        // showDyTab == 0 builds four pages including the dynamic tab; any other value builds
        // three; the friend grid follows last in both. The offscreen limit equals the last page's
        // index, so every fragment stays alive while switching tabs.
        if (showDyTab == 0) {
            ll_dynamic.setVisibility(View.VISIBLE);
            vpMain.setOffscreenPageLimit(4);
            mAdapter.addFragment(new SweetHomeFragment());
            mAdapter.addFragment(new SweetDynamicFragment());
            mAdapter.addFragment(new SweetMsgAllFragment());
            mAdapter.addFragment(new SweetMeFragment());
        } else {
            ll_dynamic.setVisibility(View.GONE);
            vpMain.setOffscreenPageLimit(3);
            mAdapter.addFragment(new SweetHomeFragment());
            mAdapter.addFragment(new SweetMsgAllFragment());
            mAdapter.addFragment(new SweetMeFragment());
        }
        mAdapter.addFragment(new SweetFriendFragment());
        mAdapter.notifyDataSetChanged();

        // A "rong" scheme, taken from the data URI or else from the "scheme" extra, opens on the
        // message tab. Anything else, including no scheme, opens on the main tab.
        if (!TextUtils.isEmpty(scheme) && scheme.equals("rong")) {
            setMainIndex("msg");
        } else {
            setMainIndex("main");
        }
    }


    public void getMessageCount() {
        // The unread count is only queried after the CONNECTED status has set isRongYunLogin.
        if (!isRongYunLogin) return;
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                f.m.b.a.d("getMessageCount -->>  onError = " + errorCode);
            }

            @Override
            public void onSuccess(Integer unreadCount) {
                f.m.b.a.d("getMessageCount -->> 消息未读数 onSuccess = " + unreadCount);
                // The launcher badge is updated in both branches. The in-app badge is shown only
                // for a count above 0, which covers system and private conversations only.
                if (unreadCount > 0) {
                    if (tvMsgCount != null) {
                        tvMsgCount.setVisibility(View.VISIBLE);
                        tvMsgCount.setText(unreadCount + "");
                    }
                    setRedNum(unreadCount);
                } else {
                    setRedNum(unreadCount);
                    if (tvMsgCount != null)
                        tvMsgCount.setVisibility(View.GONE);
                }
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
    }

    public void setRedNum(int num) {
        f.m.b.a.d(" setRedNum  count =  " + num);
        AppShortCutUtil.setCount(num, this);
    }

    private void removeConnectionStatusListener() {
        if (connectionStatusListener != null) {
            RongCoreClient.removeConnectionStatusListener(connectionStatusListener);
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_friend, R.id.fl_message, R.id.ll_me, R.id.ll_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                setMainIndex("main");
                break;
            case R.id.ll_dynamic:
                setMainIndex("dynamic");
                break;
            case R.id.ll_friend:
                setMainIndex("friend");
                break;
            case R.id.fl_message:
                setMainIndex("msg");
                break;
            case R.id.ll_me:
                setMainIndex("me");
                break;
        }
    }


    private void checkPermissions() {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        RxPermissions rxPermissions = new RxPermissions(this);
        // On API 29 and above, background location is requested together with foreground location
        // and storage. Location starts after the request whether or not permission was granted.
        if (Build.VERSION.SDK_INT >= 29) {
            rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    getLocationInfo();
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    getLocationInfo();
                }
            });
        }
    }

    private void showLocationPermissionsTipPop() {
        // Once the user cancels this prompt or denies the request, DENIDE_LOCATION_EVENT stays
        // true and the prompt is not shown again.
        if (SpUtils.getBoolean("DENIDE_LOCATION_EVENT", false)) return;
        if (PermissionUtils.isGranted("LOCATION")) {
            getLocationInfo();
            return;
        }
        ConfirmDialog permissionDialog = new ConfirmDialog(mContext, "定位权限申请说明");
        String text = "为确保精匹配功能正常使用，请先开启定位权限";
        permissionDialog.setShowHint(text);
        permissionDialog.setOkText("确认开启");
        permissionDialog.setCancelText("取消");
        permissionDialog.setOnSureListener(() -> requestLocationPermissions());
        permissionDialog.setOnCancelListener(() -> SpUtils.put("DENIDE_LOCATION_EVENT", true));
        permissionDialog.show();
    }


    private void requestLocationPermissions() {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        PermissionUtils.permission("LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getLocationInfo();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDeined) {
                        ToastUtil.showToast("您已拒绝APP获取位置权限。");
                        SpUtils.put("DENIDE_LOCATION_EVENT", true);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        BarUtils.setFullScreen(activity);
                    }
                })
                .request();
    }


    private void showStoragePermissionsTipPop(QuickChatBean bean) {
        LogUtils.i("showPermissionsTipPop", PermissionUtils.isGranted("STORAGE"));

        if (PermissionUtils.isGranted("STORAGE")) {
            startAddChatBean(bean);
        } else {
            ConfirmDialog permissionDialog = new ConfirmDialog(mContext, "权限申请说明");
            String text = "为确保打招呼功能正常使用，请先开启存储权限（才能成功下载已经上传的语音，视频文件，然后发送，否则只能发送文字消息。）";
            permissionDialog.setShowHint(text);
            permissionDialog.setOkText("确认开启");
            permissionDialog.setCancelText("取消");
            permissionDialog.setOnSureListener(() -> requestStoragePermissions(bean));
            // Cancelling still sends the greetings. Without storage, media downloads may fail and
            // those items are dropped, while text is still sent.
            permissionDialog.setOnCancelListener(() -> startAddChatBean(bean));
            permissionDialog.show();
        }
    }


    private void requestStoragePermissions(QuickChatBean bean) {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startAddChatBean(bean);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDeined) {
                        ToastUtil.showToast("您已拒绝存储权限。");
                        // Denial still sends the greetings, the same as cancelling the prompt.
                        startAddChatBean(bean);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        BarUtils.setFullScreen(activity);
                    }
                })
                .request();
    }


    private void getLocationInfo() {
        f.m.b.a.d(" getLocationInfo -->> ");
        LocationHelper.getInstance().startLocation();
    }


    private void getOpenWakeUp() {
        // The same wake-up adapter handles the launch intent here and each new intent in
        // onNewIntent.
        f.m.b.a.d(" getOpenWakeUp  wakeUp = " + OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter));
    }

    /*获取最新应用配置*/
    private void getAppConfigInfo() {
        OkGo.<LzyResponse<AppConfigInfoBean>>post(ApiPaths.APP_CONFIG)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AppConfigInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AppConfigInfoBean>> response) {
                        super.onError(response);
                        f.m.b.a.d(" onError ");
                        // On a failed config request the image, voice and video hosts fall back to
                        // fixed defaults. The voice and video keys get the same host, and the tabs
                        // are built with the initial showDyTab.
                        SpUtils.put("image", "http://photo.cdn.example/");
                        SpUtils.put("voice", "http://voice.cdn.example/");
                        SpUtils.put("video", "http://voice.cdn.example/");
                        if (!isDestroyed()) initMainTab();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AppConfigInfoBean>> response) {
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || isDestroyed() || response == null || response.body().data == null)
                            return;
                        AppConfigInfoBean data = response.body().data;
                        // The config decides the tab layout, so initMainTab is rebuilt here after
                        // showDyTab changes. Until this response arrives, showDyTab keeps its
                        // initial 1.
                        showDyTab = data.app_nav;
                        initMainTab();
                        EventBus.getDefault().post(new AppConfigEvent(data));
                        // The server value is stored as is into cacheIntervalSeconds. A value of
                        // zero or less keeps the current setting.
                        if (data.getClear_msg_minutes() > 0) {
                            f.m.b.a.d("  MSG_CLEAR_TIME = " + data.getClear_msg_minutes());
                            CacheKeys.cacheIntervalSeconds = data.getClear_msg_minutes();
                        }
                        //存储OSS链接
                        if (response.body().data != null && response.body().data.getAsset_host() != null) {
                            // Asset hosts are taken from the config only when asset_host is
                            // present; otherwise the same defaults as onError are written.
                            SpUtils.put("image", response.body().data.getAsset_host().getImage());
                            SpUtils.put("voice", response.body().data.getAsset_host().getVoice());
                            SpUtils.put("video", response.body().data.getAsset_host().getVideo());
                        } else {
                            SpUtils.put("image", "http://photo.cdn.example/");
                            SpUtils.put("voice", "http://voice.cdn.example/");
                            SpUtils.put("video", "http://voice.cdn.example/");
                        }
                    }
                });
    }

    private void initIM() {
        MessageEvent.getInstance();
        MessageEvent.getInstance().addObserver(this);
        loginIM();
        CallManager.getInstance().login(Shareds.getInstance().getImAccount());
        if (MyApplication.getInstance().videoManager() == null) {
            MyApplication.getInstance().initFU();
        }
        weakHandler.sendEmptyMessageDelayed(1, 1000);
    }


    public void loginIM() {
        RongIMClient.setConnectionStatusListener(MessageEvent.getInstance());
        if (TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            f.m.b.a.d(" 融云连接 loginIM -->> im_Token = null");
        }
        // Connecting needs a non-empty IM token. Without one, this method only sets the status
        // listener and logs.
        if (!TextUtils.isEmpty(Shareds.getInstance().getIm_Token())) {
            f.m.b.a.d(" 融云连接 loginIM -->> im_Token = ****");
            RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                    f.m.b.a.d(" 融云连接  onSuccess");
                }

                @Override
                public void onSuccess(String userId) {
                    f.m.b.a.d(" 融云连接  onSuccess");
                    // A successful connect posts MessageRefreshEvent so message views reload.
                    EventBus.getDefault().post(new MessageRefreshEvent());
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    f.m.b.a.d(" 融云连接  onError = " + e.toString());
                    // Only RC_CONN_TOKEN_INCORRECT tells the user to log in again. Other
                    // connection errors are only logged.
                    if (e != null && e.toString().equals("RC_CONN_TOKEN_INCORRECT")) {
                        ToastUtil.showToast("IM连接失败,请重新登录~");
                    }
                }
            });

        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        if (permissionItems == null) {
            permissionItems = new ArrayList<>();
        }
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
        MyApplication.getInstance().initSDK();
        SpUtils.put("AGREE_REGISTER_XY", true);
        // Registration has to come before showMissCallDialog and the network calls below. This
        // activity subscribes to the LeakCallEvent posted 3000 ms later and to events those calls
        // trigger.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        initIM();
        // The flag is cleared before resolving, so the HMS core update runs once per flag set.
        if (RongPushReceiver.needUpdate) {
            RongPushReceiver.needUpdate = false;
            RongPushClient.resolveHMSCoreUpdate(this);
        }
        weakHandler.sendEmptyMessageDelayed(0, 1000);
        weakHandler.sendEmptyMessageDelayed(2, 1000);
        checkPermissions();
        getAppConfigInfo();
        getOpenWakeUp();
        clearNotify();
        showMissCallDialog();
        UmEvent.onProfileSignIn(Shareds.getInstance().getUserId() + "");
        UmEvent.onEventObject("show_activity", MainActivity.class.getName(), "OPP_APP");
    }

    private void clearNotify() {
        try {
            // This cancels the notification posted with id 1. Any exception is printed and
            // ignored.
            NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message page is index 2 when the dynamic tab is shown (showDyTab == 0) and index 1
     * otherwise. This has to stay in step with initMainTab and setMainIndex.
     */
    public boolean isMsgIndex() {
        if (showDyTab == 0) {
            if (vpMain != null && vpMain.getCurrentItem() == 2)
                return true;
        } else {
            if (vpMain != null && vpMain.getCurrentItem() == 1)
                return true;
        }
        return false;
    }

    Handler mChatHandler = new Handler();

    private void startAddChatBean(QuickChatBean bean) {
        if (bean == null) return;
        if (isDestroyed() || isFinishing()) return;

        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) return;

        // msgExtra is a single field shared by every pending runnable, and it is serialised with
        // Gson only when each message is sent. A second QuickChatBean arriving before earlier
        // runnables fire changes auto_msg for those earlier sends as well.
        if (msgExtra == null) msgExtra = new AccostExtraBean();
        if (bean.isFromMan()) {
            // auto_msg is 2 when the greeting comes from a man and 1 otherwise. It travels as the
            // JSON extra on the sender's UserInfo, or through MessageUtils for voice.
            msgExtra.setAuto_msg(2);
        } else {
            msgExtra.setAuto_msg(1);
        }
        UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(),
                Uri.parse(myInfo.getAvatar()));

        // Clearing the cached media files makes each media item download its content again for
        // this batch.
        imageFile = null;
        videoFile = null;
        soundFile = null;

        // Nothing is sent unless both the target list and the auto-message list are present. An
        // empty list sends nothing.
        if (bean.getList() == null || bean.getAuto_msgs() == null) {
            return;
        }

        List<ChatAutoBean> autoMsgs = bean.getAuto_msgs();
        for (int j = 0; j < bean.getList().size(); j++) {
            String targetId = bean.getList().get(j);
            // Each target gets its own runnable, delayed by 1000 * j ms. The first target is sent
            // at once, the fourth (j = 3) after 3000 ms. All auto messages for one target go in
            // list order inside that runnable. Media items finish only after their download, so
            // they can arrive after text sent later in the loop.
            mChatHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ChatAutoBean autoMsg : autoMsgs) {
                        if (!TextUtils.isEmpty(autoMsg.getMsg_type())) {
                            f.m.b.a.d(" MsgType =  " + autoMsg.getMsg_type());
                            switch (autoMsg.getMsg_type()) {
                                case "text":
                                    sendTextMessage(targetId, autoMsg, userInfo);
                                    break;
                                case "image":
                                    sendImageMessage(targetId, autoMsg, userInfo);
                                    break;
                                case "voice":
                                    sendSoundMessage(targetId, autoMsg, userInfo);
                                    break;
                                case "video":
                                    sendVideoMessage(targetId, autoMsg, userInfo);
                                    break;
                            }
                        }
                    }

                }
            }, 1000 * j);
        }

    }

    private void sendSoundMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        // With soundFile null, the clip is downloaded from the item's content URL. On failure the
        // null field is passed on, and setItemSound drops the item.
        if (soundFile == null) {
            downloadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    setItemSound(targetId, file, chatAutoBean);
                }

                @Override
                public void onError(Response<File> response) {
                    setItemSound(targetId, soundFile, chatAutoBean);
                }
            });
        } else {
            setItemSound(targetId, soundFile, chatAutoBean);
        }
    }

    final void setItemSound(String targetId, File file, ChatAutoBean chatAutoBean) {
        // A null file means nothing to send, so this voice item is skipped.
        if (file == null) return;
        Message msgVoice = MessageUtils.initVoiceMessage(targetId, file.getPath(),
                chatAutoBean.getDuration(), msgExtra);
        // userInfo is not attached here; msgExtra goes to MessageUtils instead. Success and error
        // both post the same MessageEventBus, so listeners get one event per attempted item.
        RongIMClient.getInstance().sendMediaMessage(msgVoice, "[语音]", null,
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                        f.m.b.a.d(" setItemSound onError  errorCode = " + errorCode.getMessage());
                    }

                    @Override
                    public void onSuccess(Message message) {
                        f.m.b.a.d("setItemSound onSuccess ");
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                    }

                    @Override
                    public void onProgress(Message message, int progress) {

                    }

                    @Override
                    public void onCanceled(Message message) {

                    }

                    @Override
                    public void onAttached(Message message) {

                    }
                });
    }

    private void sendVideoMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        if (videoFile == null) {
            downloadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {

                @Override
                public void onSuccess(File file) {
                    setItemVideo(targetId, file, userInfo);

                }

                @Override
                public void onError(Response<File> response) {
                    setItemVideo(targetId, videoFile, userInfo);

                }
            });

        } else {
            setItemVideo(targetId, videoFile, userInfo);
        }
    }

    /*视频消息*/
    final void setItemVideo(String targetId, File file, UserInfo userInfo) {
        // A null file skips this video item without posting any event.
        if (file == null) return;
        MessageContent content = MessageUtils.initVideoMessageContent(file.getPath(), file.getName());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(userInfo);
        }
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, "[小视频]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                f.m.b.a.d("sendVideoMessage -->> onError ", e.getMessage());
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }
        });
    }

    private void sendImageMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        if (imageFile == null) {
            downloadFile(chatAutoBean.getContent(), new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    setItemImage(file, targetId, userInfo);

                }

                @Override
                public void onError(Response<File> response) {
                    setItemImage(imageFile, targetId, userInfo);
                }
            });
        } else {
            setItemImage(imageFile, targetId, userInfo);
        }
    }

    private void downloadFile(String url, DownLoadUtils.onCallBack callBack) {
        DownLoadUtils.downFile(url, new DownLoadUtils.onCallBack() {
            @Override
            public void onSuccess(File file) {
                f.m.b.a.d(" DownLoadFile  onSuccess ");
                callBack.onSuccess(file);
            }

            @Override
            public void onError(Response<File> response) {
                f.m.b.a.d(" DownLoadFile  onError ");
                callBack.onError(response);
            }
        });
    }

    private void addReceiveMessageListener() {
        RongCoreClient.addOnReceiveMessageListener(new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                if (message == null) return;
                Uri uri = Uri.parse("https://apk.cdn.example/voice_tip.mp3");
                AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {

                    }

                    @Override
                    public void onStop(Uri uri) {

                    }

                    @Override
                    public void onPause(Uri uri) {

                    }

                    @Override
                    public void onComplete(Uri uri) {

                    }
                });
            }
        });
    }

    private void sendTextMessage(String targetId, ChatAutoBean chatAutoBean, UserInfo userInfo) {
        // Text needs no download, so it is sent immediately. Like the media sends, both outcomes
        // post the same event.
        MessageContent msgText = TextMessage.obtain(chatAutoBean.getContent());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            msgText.setUserInfo(userInfo);
        }
        io.rong.imlib.model.Message msg = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgText);
        RongIMClient.getInstance().sendMessage(msg, "[收到新招呼]", null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        f.m.b.a.d(" onAttached -->>  ");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
                        f.m.b.a.d(" sendTextMessage -->>  onError = " + errorCode.getMessage());
                    }
                });
    }


    final void setItemImage(File file, String targetId, UserInfo userInfo) {
        // A null file skips this image item without posting any event.
        if (file == null) return;
        f.m.b.a.i("sendImageMessage -->> onSuccess ");
        MessageContent content = MessageUtils.initImageMessageContent(file.getPath(), file.getName());
        if (userInfo != null) {
            userInfo.setExtra(new Gson().toJson(msgExtra));
            content.setUserInfo(userInfo);
        }
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, "[图片]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_AUTO_EVENT", "PAY_DG_SUCCESS_EVENT"));
            }
        });
    }

    private void showQsnTipPop() {
        // The agreement popup is shown until SHOW_QSN_AGREEMENT is stored. It is built once,
        // reused, and cannot be closed by an outside touch or the back key.
        if (!SpUtils.getBoolean("SHOW_QSN_AGREEMENT", false)) {
            if (securityLimitPop == null) {
                securityLimitPop = (SecurityLimitPop) new XPopup.Builder(mContext)
                        .isClickThrough(false)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(new SecurityLimitPop(mContext));
            }
            securityLimitPop.show();
        }
    }

    private void showLockQsnPop() {
        // The lock popup is built once and reused, with the same no-dismiss settings as the
        // agreement popup.
        if (securityLimitClosePop == null) {
            securityLimitClosePop = (SecurityLimitClosePop) new XPopup.Builder(mContext)
                    .isClickThrough(false)
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(new SecurityLimitClosePop(mContext));
        }
        securityLimitClosePop.show();
    }

    public void setMainIndex(String pos) {
        f.m.b.a.d(" setMainIndex -->> ");
        // A switch within 500 ms of the last accepted switch is treated as a repeat tap. It only
        // posts FastClickEvent, and curClickTime is not moved, so the window is always measured
        // from the last switch that went through.
        if (System.currentTimeMillis() - curClickTime < 500) {
            EventBus.getDefault().post(new FastClickEvent(pos));
            f.m.b.a.d("setMainIndex -->> 快速点击 ");
            return;
        }
        curClickTime = System.currentTimeMillis();
        tvHome.setSelected(false);
        tvDynamic.setSelected(false);
        tvFriend.setSelected(false);
        tvMsg.setSelected(false);
        tvMe.setSelected(false);
        // MainTabEvent is posted with the requested name before the pager moves, and it is posted
        // even when the name matches no case below.
        EventBus.getDefault().post(new MainTabEvent(pos));

        // Page indices depend on showDyTab and must follow the fragment order in initMainTab. With
        // the dynamic tab the pages are main 0, dynamic 1, msg 2, me 3. Without it they are main
        // 0, msg 1, me 2. The friend grid is the last page in both: 4 with it, 3 without.
        if ("friend".equals(pos)) {
            vpMain.setCurrentItem(showDyTab == 0 ? 4 : 3);
            tvFriend.setSelected(true);
        }
        if (showDyTab == 0) {
            switch (pos) {
                case "main":
                    vpMain.setCurrentItem(0);
                    UmEvent.onEventObject("nav_talk", "底部-语聊", "语聊");
                    tvHome.setSelected(true);
                    break;
                case "dynamic":
                    vpMain.setCurrentItem(1);
                    UmEvent.onEventObject("nav_moments", "底部-动态", "动态");
                    tvDynamic.setSelected(true);
                    break;
                case "msg":
                    vpMain.setCurrentItem(2);
                    UmEvent.onEventObject("nav_message", "底部-消息", "消息");
                    tvMsg.setSelected(true);
                    break;
                case "me":
                    vpMain.setCurrentItem(3);
                    UmEvent.onEventObject("nav_me", "底部-我的", "我的");
                    tvMe.setSelected(true);
                    break;
            }
        } else {
            switch (pos) {
                case "main":
                    vpMain.setCurrentItem(0);
                    UmEvent.onEventObject("nav_talk", "底部-语聊", "语聊");
                    tvHome.setSelected(true);
                    break;
                case "msg":
                    vpMain.setCurrentItem(1);
                    UmEvent.onEventObject("nav_message", "底部-消息", "消息");
                    tvMsg.setSelected(true);
                    break;
                case "me":
                    vpMain.setCurrentItem(2);
                    UmEvent.onEventObject("nav_me", "底部-我的", "我的");
                    tvMe.setSelected(true);
                    break;
            }
        }

    }

    private void getImage() {
        ImagePicker.getInstance()
                .setTitle("图片")// 设置标题
                .showCamera(true)// 设置是否显示拍照按钮
                .showImage(true)// 设置是否展示图片
                .showVideo(false)// 设置是否展示视频
                .setSingleType(true)// 设置图片视频不能同时选择
                .setMaxCount(1)// 设置最大选择图片数目
                .setShowOriginal(false)// 设置是否显示原图
                .setImageLoader(new GlideLoader())// 设置自定义图片加载器
                .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
    }


    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (mLogOutDialog != null && mLogOutDialog.isShowing()) {
            mLogOutDialog.dismiss();
        }
        if (onlineDialog != null && onlineDialog.isShowing()) {
            onlineDialog.dismiss();
        }
        // The wake-up adapter reference is cleared on destroy.
        appWakeUpAdapter = null;
        // Observer, EventBus and IM listener are removed here, so no callbacks reach the destroyed
        // activity.
        MessageEvent.getInstance().deleteObserver(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        LocationHelper.getInstance().stopLocation();
        removeConnectionStatusListener();
        super.onDestroy();
    }

    private long exitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super is not called for the back key, so the default back handling never runs. The first
        // press, or one more than 2000 ms after the last, only shows a toast. A second press
        // within 2000 ms disconnects IM and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                RongIMClient.getInstance().disconnect();
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteHeadEvent(CompleteHeadEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        getImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUnreadDialogEvent(ShowUnreadDialogEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) return;
        if (event.getConversation() == null) return;
        f.m.b.a.d(" onShowUnreadDialogEvent -->> ");
        // The unread dialog is shown only for a conversation that has a non-empty avatar.
        if (event.getConversation() != null && !TextUtils.isEmpty(event.getConversation().getAvatar())) {
            new UnReadMsgDialog(mContext, event.getConversation()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReadStatus(ReadMsgEvent event) {
        if (isFinishing() || isDestroyed()) return;
        getMessageCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE_MORE && resultCode == RESULT_OK) {
            if (intent == null) return;
            ArrayList<String> images = intent.getStringArrayListExtra("selectItems");
            // A cancelled picker or an empty selection posts nothing. Otherwise the chosen paths
            // are forwarded as a CompressHeadEvent.
            if (images == null || images.size() == 0) return;
            org.greenrobot.eventbus.EventBus.getDefault().post(new CompressHeadEvent(images));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) return;
        f.m.b.a.d("  onTaskEvent -->> " + event.getAction());
        switch (event.getAction()) {
            // Task actions map to screens. "say_hi" and "msg_back" switch to the message tab,
            // "moment" to the dynamic tab, and "main" does nothing.
            case "profile":
            case "fix_profile":
                UserEditInfoActivity.toActivity(mContext);
                break;
            case "real_avatar":
                IdentityHeadActivity.toActivity(mContext);
                break;
            case "recharge":
                PayMoneyActivity.toActivity();
                break;
            case "say_hi":
            case "msg_back":
                setMainIndex("msg");
                break;

            case "real_person":
                toBindCardActivity();
                break;
            case "verify":
                Intent identityCenter = new Intent(mContext, IdentityCenterActivity.class);
                mContext.startActivity(identityCenter);
                break;

            case "invite":
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                mContext.startActivity(intent);
                break;
            case "moment":
                //动态
                setMainIndex("dynamic");
                break;
            case "main":
                break;
        }
    }

    private void toBindCardActivity() {
        Intent intent = new Intent(this, IdentityCardActivity.class);
        startActivity(intent);
    }


    public static void toActivity(String parameter) {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        // NEW_TASK is required because the activity is started from the application context. The
        // "tag" extra is what onNewIntent uses to pick a tab.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(parameter)) {
            intent.putExtra("tag", parameter);
        }
        MyApplication.getInstance().startActivity(intent);
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only MessageEvent.MyObservable notifications are handled. The argument is a received
        // message, a connection status or an EventBean.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof io.rong.imlib.model.Message) {
                io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
                if (message == null) return;
                // Recall notifications do not trigger a recount of unread messages.
                if (message.getContent() instanceof RecallNotificationMessage)
                    return;
                getMessageCount();
            } else if (arg != null) {
                if (arg instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                    RongIMClient.ConnectionStatusListener.ConnectionStatus status = (RongIMClient.ConnectionStatusListener.ConnectionStatus) arg;
                    f.m.b.a.d("main", "(RongIMClient.ConnectionStatusListener.ConnectionStatus) data" + status);
                    switch (status) {
                        case CONN_USER_BLOCKED:
                            userBlockedByAdmin();
                            break;
                        case CONNECTED:
                            // CONNECTED is the only place isRongYunLogin becomes true, which
                            // unlocks getMessageCount. It also resets the reconnect budget.
                            isRongYunLogin = true;
                            f.m.b.a.d("main", "onSuccess: 登录成功===================================");
                            getMessageCount();
                            connNum = 0;
                            break;
                        case KICKED_OFFLINE_BY_OTHER_CLIENT:
                            kickedOffline(0);
                            break;
                        case UNCONNECTED:
                            reConnectIM();
                            break;
                    }
                } else {
                    if (arg instanceof EventBean) {
                        EventBean eventBean = (EventBean) arg;
                        if (eventBean.isOutLineMessage()) {
                            getMessageCount();
                        } else if (eventBean.isUpdate_user_info()) {
                            getUserInfo();

                        } else if (eventBean.isMsg_call_over()) {
                            getMessageCount();
                        } else if (eventBean.isMaleOnline()) {//男性上线
                            if (mContext == null) return;
                            MaleOnline onlineUser = eventBean.getMaleOnline();
                            // Each male-online event builds a new dialog and replaces the
                            // reference that onDestroy dismisses.
                            onlineDialog = new OnlineDialog(mContext, onlineUser);
                            if (mContext == null || mContext.isDestroyed() || isFinishing())
                                return;
                            onlineDialog.show();
                        } else if (eventBean.getIndex()) {
                            setMainIndex("main");
                        }
                    }
                }
            }
        }
    }

    public void kickedOffline(int type) {
        // The dialog is built once with the type from the first call, where 0 comes from the
        // kicked-offline status and 1 from LoginOutEvent. Later calls only re-show that same
        // instance, whatever type they pass.
        if (mLogOutDialog == null) {
            mLogOutDialog = new LogOutDialog(this, type);
            mLogOutDialog.show();
        } else {
            if (!mLogOutDialog.isShowing()) {
                mLogOutDialog.show();
            }
        }
    }

    private void getUserInfo() {
        // The flag stops overlapping user-info requests. It is cleared in both onError and
        // onFinish, so a failure does not block later refreshes.
        if (isLoadUserInfo) return;
        isLoadUserInfo = true;
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiPaths.USER_INFO).cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                f.m.b.a.d(" getUserInfo onError  ");
                isLoadUserInfo = false;
            }

            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                // The stored profile is replaced with whatever data the response holds.
                Shareds.getInstance().setMyInfo(response.body().data);
                f.m.b.a.d("getUserInfo  onSuccess ");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadUserInfo = false;
            }
        });
    }


    public void userBlockedByAdmin() {
        ToastUtil.showToast("你被冻结使用了");
        // Sign-out order: IM logout, removal of the QQ and WeChat authorisations, clearing of
        // local user data, then the app restarts (at the login, as no user is stored) and this one finishes.
        RongIMClient.getInstance().logout();
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
        Shareds.getInstance().clear();
        MyApplication.reInitApp();
        finish();
    }

    private int connNum = 0;

    private void reConnectIM() {
        // A reconnect runs while connNum is 0 through 5, so at most six loginIM calls happen
        // between resets. The counter keeps increasing after that, and further calls do nothing
        // until CONNECTED, onResume, setIMStatusListener or ordinal 1 sets it back to 0.
        if (5 >= connNum) {
            loginIM();
        }
        connNum++;

    }

    public void setIMStatusListener() {
        // Registering the listener also resets the reconnect budget.
        connNum = 0;

        if (connectionStatusListener == null) {
            // The listener is built once and reused, so removeConnectionStatusListener in
            // onDestroy removes the same instance that was added.
            connectionStatusListener = new IRongCoreListener.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    //按连接状态序号：提示、重置重连次数或重连
                    switch (connectionStatus.ordinal()) {
                        // These cases match on the ordinal of the SDK's ConnectionStatus enum, not
                        // on the constant names. Their meaning therefore depends on the enum's
                        // declaration order in the bundled SDK. Ordinals with no case are ignored.
                        case 0:
                            ToastUtil.showToast("im连接中...");
                            break;
                        case 1:
                            connNum = 0;
                            break;
                        case 5:
                            ToastUtil.showToast("im Token 过期,请重新登录");
                            break;
                        case 3:
                            reConnectIM();
                            break;
                        case 4:
                            reConnectIM();
                            break;
                        case 8:
                            reConnectIM();
                            break;
                        case 9:
                            reConnectIM();
                            break;
                    }
                }
            };
        }
        RongCoreClient.addConnectionStatusListener(connectionStatusListener);
    }


    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        if (mContext == null) return;

        // The call-back prompt needs four things together: this tag, CallManager state -1, a
        // pending call-back flag and a non-zero hostUserId. Clearing pendingCallBack right after
        // showing the prompt keeps it to one prompt per pending call.
        if ("SAY_HELLO_AUTO_EVENT".equals(event.getTag()) && "PAY_DG_SUCCESS_EVENT".equals(event.getData()) &&
                CallManager.getInstance().getCallState() == -1 &&
                CallState.pendingCallBack && CallState.hostUserId != 0) {
            // Returning here leaves pendingCallBack set, so a later event can still show the
            // prompt once no call screen is on top.
            if (ActivityUtils.getTopActivity() instanceof VideoCallActivity || ActivityUtils.getTopActivity() instanceof SoundCallActivity)
                return;
            showCallBackDialog();
            CallState.pendingCallBack = false;
        }

        // The location prompt runs only when huawei is true. Otherwise this tag falls through to
        // the checks below.
        if (huawei) {//定位
            if ("SHOW_LOCATION_POP_YIP_EVENT".equals(event.getTag())) {
                showLocationPermissionsTipPop();
                return;
            }
        }

        if ("KQQSNMS_EVENT".equals(event.getTag())) {
            showLockQsnPop();
            return;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickChatEvent(QuickChatBean bean) {
        if (mContext == null || isDestroyed() || isFinishing()) return;
        // With huawei set, storage goes through the explained prompt. Otherwise PersissionUtils
        // requests the list, and the greetings are sent from its onFinish callback.
        if (huawei) {
            showStoragePermissionsTipPop(bean);
        } else {
            PersissionUtils.setOnPermissionInter(new PermissionInter() {
                @Override
                public void onGuarantee() {
                }

                @Override
                public void onFinish() {
                    startAddChatBean(bean);
                }

                @Override
                public void onDeny() {
                }

                @Override
                public void onClose() {
                }
            });
            if (permissionItems == null) {
                permissionItems = new ArrayList<>();
                permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
                permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));
            }
            PersissionUtils.setPermissionList(mContext, permissionItems);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvaluateEvent(CallEvaluateEvent event) {
        if (isDestroyed() || isFinishing()) return;
        showEvaluateActivity();
    }

    private void showEvaluateActivity() {
        // Evaluation is skipped when there is no stored profile or its gender is 0.
        if (Shareds.getInstance().getMyInfo() == null ||
                Shareds.getInstance().getMyInfo().getGender() == 0) return;
        CallEvaluateActivity.toActivity();
    }

    public void index_call() {
        OkGo.<LzyResponse<CallBean>>post(ApiPaths.SOUND_CALL)
                .params("host_user_id", CallState.hostUserId + "").tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                if (response.getException() instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) response.getException();
                    // Server codes 100007, 100008 and 100009 offer a recharge screen. 100010
                    // offers BindPhoneActivity. 100013 and 100014 only show the server message.
                    // Any other code, or a non-server error, goes to the default handler.
                    if (myServerException.getCode() == 100010) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(MainActivity.this, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (myServerException.getCode() == 100007) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (myServerException.getCode() == 100008) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (myServerException.getCode() == 100013) {
                        HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.setCancalText("确定");
                        hintDialog.show();
                    } else if (myServerException.getCode() == 100009) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(myServerException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (myServerException.getCode() == 100014) {
                        HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                        hintDialog.setShowHint(myServerException.getMsg());
                        hintDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);

                }
            }


            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (response.body().data == null) {
                    return;
                }
                CallBean bean = response.body().data;
                // The voice call starts only when the server returns permit 1. Any other value
                // does nothing.
                if (bean.getPermit() == 1) {
                    CallManager.getInstance().sendSoundCall(response.body().data.getUser_info(), AppConstants.CALL_SOURCE);
                }
            }
        });
    }

    /**
     * This request is tagged with the application instead of this activity.
     */
    private void callVideo() {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiPaths.VIDEO_CALL)
                .params("host_user_id", CallState.hostUserId + "").tag(MyApplication.getInstance()).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response.getException() instanceof MyServerException) {
                    MyServerException serverException = (MyServerException) response.getException();
                    if (serverException.getCode() == 100010) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(serverException.getMsg());
                        confirmDialog.setOkText("去绑定");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        confirmDialog.show();
                    } else if (serverException.getCode() == 100007) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(serverException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (serverException.getCode() == 100008) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(serverException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (serverException.getCode() == 100013) {
                        HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                        hintDialog.setShowHint(serverException.getMsg());
                        hintDialog.setCancalText("确定");
                        hintDialog.show();
                    } else if (serverException.getCode() == 100009) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                        confirmDialog.setShowHint(serverException.getMsg());
                        confirmDialog.setOkText("去充值");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
                            @Override
                            public void onClickOk() {
                                PayMoneyActivity.toActivity();
                            }
                        });
                        confirmDialog.show();
                    } else if (serverException.getCode() == 100014) {
                        HintDialog hintDialog = new HintDialog(mContext, "温馨提示");
                        hintDialog.setShowHint(serverException.getMsg());
                        hintDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }


            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (mContext == null) return;
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                    return;
                }
                // The face setting from the response must be applied before sendVideoCall starts
                // the call.
                CallManager.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);


                CallManager.getInstance().sendVideoCall(response.body().data.getUser_info(), AppConstants.CALL_SOURCE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    private void showCallBackDialog() {
        f.m.b.a.d("  showCallBackDialog -->> ");
        ConfirmDialog callBackDialog = new ConfirmDialog(mContext, "温馨提示");
        callBackDialog.setShowHint("对方已挂断,是否立即回拨?");
        callBackDialog.setCancelText("取消");
        callBackDialog.setOkText("确定");
        callBackDialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onClick() {
                callBackDialog.dismiss();
            }
        });
        callBackDialog.setOnSureListener(new ConfirmDialog.ConfirmSureListener() {
            @Override
            public void onClickOk() {
                // The action proceeds only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // callType 0 calls back by voice and any other value by video. Either way the call
                // is skipped if checkCallState reports a call already in progress.
                if (CallState.callType == 0) {//语音通话
                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isCalling) {
                            if (isCalling) return;
                            PermissionUtils.checkSoundPermission(MainActivity.this, granted -> {
                                if (granted) {
                                    index_call();
                                } else {
                                    ToastUtil.showToast(AppConstants.SOUND_PERMISSION_DENIED_TIP);
                                }
                            });

                        }
                    });


                } else {//视频通话

                    CallManager.getInstance().checkCallState(new CallStateListener() {
                        @Override
                        public void onState(boolean isCalling) {
                            if (isCalling) return;
                            PermissionUtils.checkVideoPermission(MainActivity.this, granted -> {
                                if (granted) {
                                    callVideo();
                                } else {
                                    ToastUtil.showToast(AppConstants.VIDEO_PERMISSION_DENIED_TIP);
                                }
                            });
                        }
                    });

                }
                // The dialog is dismissed at once. The call state check and the permission request
                // complete later, without it.
                callBackDialog.dismiss();
            }
        });
        callBackDialog.show();
    }

    private void showMissCallDialog() {
        if (weakHandler != null) {
            // The missed-call request is triggered 3 * 1000 = 3000 ms after init. It is skipped if
            // the activity is finishing by then.
            weakHandler.postDelayed(() -> {
                if (mContext != null && !mContext.isFinishing()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LeakCallEvent());
                }
            }, 3 * 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLeakCallEvent(LeakCallEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed())
            return;
        // isLoadMissCall drops repeat events while a request is in flight. onFinish clears it
        // after either outcome.
        if (isLoadMissCall) return;
        isLoadMissCall = true;
        OkGo.<LzyResponse<LeakCallBean>>post(ApiPaths.LEAK_CALL_LIST)
                .tag(this).execute(new JsonCallback<LzyResponse<LeakCallBean>>() {

            @Override
            public void onError(Response<LzyResponse<LeakCallBean>> response) {
                super.onError(response);
                f.m.b.a.d("  onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<LeakCallBean>> response) {
                f.m.b.a.d("  onSuccess ");
                if (mContext == null || isDestroyed() || isFinishing() || response == null || response.body().data == null || response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                    return;
                }

                LeakCallBean callBean = response.body().data;
                // One MissCallDialog is opened per returned entry, so several entries stack
                // several dialogs.
                for (LeakCallBean.ListBean listBean : callBean.getList()) {
                    new MissCallDialog(MainActivity.this, listBean).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                isLoadMissCall = false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(GetUserInfoEvent event) {
        if (isFinishing() || isDestroyed()) return;
        f.m.b.a.d(" refreshUserInfo -->> ");
        getUserInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        f.m.b.a.d("  LoginOutEvent -->>");
        if (isFinishing() || isDestroyed() || mContext == null) return;
        kickedOffline(1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        f.m.b.a.d(" onResume -->> ");
        getMessageCount();

        // User info is refetched on resume at most once every 15 * 1000 = 15000 ms. The time is
        // recorded before the request, so a failed request still waits out the interval.
        if (System.currentTimeMillis() - loadInfoTime > 15 * 1000) {
            loadInfoTime = System.currentTimeMillis();
            getUserInfo();
        }
        // Resetting connNum first gives every resume a fresh budget of reconnect attempts.
        // reConnectIM then calls loginIM right away.
        connNum = 0;
        reConnectIM();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Audio keeps playing while the voice call UI is shown; otherwise it is stopped when the
        // activity pauses.
        if (!VoiceCallManager.getInstance().getIsShown()) {
            AudioUtil.getInstance().stop();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        f.m.b.a.d(" onNewIntent -->> ");
        initIM();
        clearNotify();
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);

        Bundle bundle = intent.getExtras();
        // A non-empty tab name makes this method return early, skipping the call-screen resume
        // and the chat jump below.
        if (intent.hasExtra("tag")) {
            String tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                setMainIndex(tag);
                return;
            }
        }
        // With CallManager state 1, the main tab is selected and the call screen reopens. It
        // reopens only when checkCallState reports an active call and an invitation, remote or
        // local, still exists. The call type picks the voice or the video screen.
        if (CallManager.getInstance().getCallState() == 1) {
            setMainIndex("main");
            CallManager.getInstance().checkCallState(new CallStateListener() {
                @Override
                public void onState(boolean isCalling) {
                    if ((mContext == null && isDestroyed()) || isFinishing()) return;
                    f.m.b.a.d(" isCalling -->> " + isCalling);
                    if (!isCalling) {
                        return;
                    }

                    if (CallManager.getInstance().getRemoteInvitation() != null ||

                            CallManager.getInstance().getLocalInvitation() != null) {
                        if (CallManager.getInstance().getCallType() == AppConstants.SOUND_CALL_TYPE) {
                            SoundCallActivity.toActivity();
                        } else {
                            VideoCallActivity.toActivity();
                        }
                    }

                }
            });
        }

        if (bundle == null) return;
        // A non-empty "identify" extra switches to the message tab and then opens ChatActivity for
        // that IM account.
        if (!TextUtils.isEmpty(bundle.getString("identify"))) {
            setMainIndex("msg");
            Intent chat = new Intent(mContext, ChatActivity.class);
            chat.putExtra("im_account", bundle.getString("identify"));
            startActivity(chat);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstCallPayEvent(FirstCallPayEvent event) {
        if (event == null || event.getBean() == null) return;
        if (mContext == null || isDestroyed() || isFinishing()) return;
        ConversationBean conversation = event.getBean();
        f.m.b.a.d(" FirstCallToPayEvent -->> " + new Gson().toJson(conversation));
        CallManager.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCalling) {
                if (isCalling) return;
                PermissionUtils.checkVideoPermission(MainActivity.this, granted -> {
                    if (granted) {
                        // All CallManager fields are set before VideoCallActivity is started, and
                        // only after video permission is granted.
                        CallManager.getInstance().setSupportFace(true);
                        CallManager.getInstance().setToUserId(conversation.getUser_id());
                        CallManager.getInstance().setFormSystem(1);
                        CallManager.getInstance().setCallState(0);
                        CallManager.getInstance().setToNick(conversation.getNick_name());
                        VideoCallActivity.toActivity();
                    } else {
                        ToastUtil.showToast(AppConstants.VIDEO_PERMISSION_DENIED_TIP);
                    }
                });

            }
        });
    }
}
