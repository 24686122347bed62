/*
 * Shows a coin recharge screen: it loads coin packages and payment channels from the server, lets
 * the user pick one of each, creates an order, and sends the returned parameters to Alipay, WeChat
 * Pay or the c_2 cashier call. The chosen package lives in mMoneyAdapter, the channel in
 * payChannel, and isLoading keeps a second order request from starting while one is pending.
 * Alipay's payV2 call runs on a worker thread and posts its result to mHandler on the main thread;
 * that result is then checked with the server in aliPayCallBack. The balance is reloaded on every
 * onResume and when a pay-success EventBean arrives through the MessageEvent observable, which
 * init subscribes to and onDestroy leaves.
 */
package com.pelsalio.moyuapp.ui.yellow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.PayParameterBean;
import com.pelsalio.moyuapp.bean.me.PayResultBean;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResult;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResultInfo;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.ui.yellow.adapter.pay.PayChannelAdapter;
import com.pelsalio.moyuapp.ui.yellow.adapter.pay.PayMoneyAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pay.paytypelibrary.base.c_2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import f.m.b.a;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 充值页面
 */

public class PayMoneyActivity extends BaseActivity implements Observer {

    private static String TAG = PayMoneyActivity.class.getSimpleName() + " ---> ";

    /**
     * Message.what value for an Alipay result posted from the pay thread in toAliPay; mHandler
     * acts only on this value and ignores any other.
     */
    private static final int SDK_PAY_FLAG = 1;

    private IWXAPI msgApi;

    /**
     * Read from the "from" extra in getIntents; when it is null or empty, update closes the screen
     * after a pay-success event, otherwise the screen stays open and reloads the balance.
     */
    private String from;//默认来自哪里

    /**
     * Set before the order request is sent and cleared in its onError, or in onSuccess while the
     * activity is still alive; createOrder returns early while it is true.
     */
    private boolean isLoading;

    private PayMoneyAdapter mMoneyAdapter; //充值列表适配器

    private PayChannelAdapter mChannelAdapter; //支付渠道适配器

    @BindView(R.id.tv_my_coin)
    TextView tvMyCoin;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.rv_money_list)
    RecyclerView rvMoneyList;//充值列表
    @BindView(R.id.rv_pay_channel)
    RecyclerView rvPayList;//支付方式列表

    /**
     * Channel sent with the order. It starts as "wechat" and is overwritten by the server's
     * preselected entry and by the user's pick. createOrder compares it with "alipay", and the
     * cashier callback compares it with "wechat".
     */
    private String payChannel = "wechat";

    /**
     * Protocol URL from the subjects response; the agreement link does nothing while this is
     * empty.
     */
    private String agreeUrl ;

    /**
     * Starts the screen from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required. With no "from" extra, the screen closes after a
     * pay-success event.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), PayMoneyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Passing a non-empty "from" keeps the screen open after a pay-success event; it only
     * refreshes the balance.
     */
    public static void toActivity(String from) {
        Intent intent = new Intent(MyApplication.getInstance(), PayMoneyActivity.class);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    /**
     * getIntents runs before the observer is registered, so update always sees "from". The
     * adapters are created before getDataList because its callback can write into them, possibly
     * right away from cache.
     */
    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        getIntents();
        MessageEvent.getInstance().addObserver(this);

        initAdapter();
        getDataList();
        initWeChat();
    }

    private void getIntents() {
        from = getIntent().getStringExtra("from");
    }

    private void initAdapter() {
        // The null checks stop a repeated call from creating second adapters and listeners.
        if (mMoneyAdapter == null) {
            mMoneyAdapter = new PayMoneyAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            rvMoneyList.setLayoutManager(manager);
            rvMoneyList.setAdapter(mMoneyAdapter);
            // This listener only updates the button text. For example, a choice with rmb 30 shows
            // "确认充值 ¥30". createOrder reads the chosen bean from the adapter later.
            mMoneyAdapter.setOnItemClickListener(() -> {
                if (mMoneyAdapter.getChoiceBean() != null) {
                    tvToPay.setText("确认充值 ¥" + mMoneyAdapter.getChoiceBean().getRmb());
                }
            });
        }
        if (mChannelAdapter == null) {
            mChannelAdapter = new PayChannelAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            rvPayList.setLayoutManager(manager);
            rvPayList.setAdapter(mChannelAdapter);
            mChannelAdapter.setOnItemClickListener(new PayChannelAdapter.ItemChoiceListener() {
                @Override
                public void onChoice(PayTypeBean bean) {
                    // A null choice keeps the previous channel.
                    if (bean != null) {
                        payChannel = bean.getChannel();
                    }
                }
            });
        }
    }

    /**
     * msgApi is the instance toWeChatPay sends through. startWeChatPay builds its own instance
     * with the app id it receives.
     */
    private void initWeChat() {
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * FIRST_CACHE_THEN_REQUEST under the key "coin_subjects" can deliver the saved response
     * through onCacheSuccess and then the network response through onSuccess, so the handler below
     * may run twice, and the second run overwrites the first.
     */
    private void getDataList() {
        PostRequest<LzyResponse<SubjectsBean>> request = OkGo.post(ApiPaths.COIN_SUBJECTS);
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.cacheKey("coin_subjects");
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<SubjectsBean>>() {

            @Override
            public void onError(Response<LzyResponse<SubjectsBean>> response) {
                super.onError(response);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                a.e(TAG, "onCacheSuccess");
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {

                // Drops the result when the screen is closing or the body carries no data.
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || response == null || response.body().data == null) {
                    return;
                }

                a.d(TAG, " getChannelList onSuccess ");
                agreeUrl = response.body().data.getProtocol();
                List<SubjectsBean.ListBean> list = response.body().data.getList();
                // Preselects the first package and shows its price on the button. An empty or null
                // list leaves the previous choice and text in place.
                if (list != null && list.size() > 0) {
                    tvToPay.setText("确认充值 ¥" + list.get(0).getRmb());
                    if (mMoneyAdapter != null) {
                        mMoneyAdapter.setChoiceBean(list.get(0));
                        mMoneyAdapter.updateItems(list);
                    }
                }

                if (response.body().data.getPay_channel() != null) {
                    List<PayTypeBean> payTypeBeans = response.body().data.getPay_channel();
                    // When several entries have selected == 1, the last one wins. When none do,
                    // payChannel keeps its current value.
                    for (PayTypeBean bean : payTypeBeans) {
                        if (bean.getSelected() == 1) {
                            payChannel = bean.getChannel();
                        }
                    }
                    if (mChannelAdapter != null) {
                        mChannelAdapter.updateItems(payTypeBeans);
                    }
                }
            }
        });
    }

    /**
     * Created on the main thread, so the Alipay result sent from the worker thread in toAliPay is
     * handled on the UI thread. onDestroy sets it to null, and the pay thread checks for that
     * before sending.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2.
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 6001 and 6002 only show a toast. Any other status, including an empty
                    // one, goes on to parse the result JSON and ask the server about the order.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        //取消支付
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        //网络连接出错
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        // The server check runs only when the result parses into a body with an
                        // app pay response; its out_trade_no identifies the order.
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            aliPayCallBack(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                        // Only 9000 is a paid order; other failures are not counted as a success.
                        if ("9000".equals(resultStatus)) {
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for the order's final state. Status 1 opens the result screen with the paid
     * amount, null data shows a generic failure, and any other status shows the server's
     * description. Every onSuccess branch closes this screen, while onError leaves it open.
     */
    private void aliPayCallBack(String out_trade_no) {
        PostRequest<LzyResponse<PayResultBean>> request = OkGo.post(ApiPaths.ALIPAY_RESULT);
        request.params("out_trade_no", out_trade_no);
        request.cacheMode(CacheMode.NO_CACHE);
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<PayResultBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                if (response.body().data != null && response.body().data.getStatus() == 1) {
                    Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                    intent.putExtra("money", response.body().data.getPay_money());
                    startActivity(intent);
                    finish();
                } else if (response.body().data == null) {
                    ToastUtil.showToast("支付失败");
                    finish();
                } else {
                    ToastUtil.showToast(response.body().data.getStatus_desc());
                    finish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<PayResultBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Called by the view binding. Every action except back returns early when
     * ClickUtils.isFastClick() is false.
     */
    @OnClick({R.id.iv_back, R.id.tv_to_pay, R.id.tv_my_account, R.id.tv_pay_agreement})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_agreement:
                // The agreement link also needs agreeUrl from getDataList.
                if (!ClickUtils.isFastClick() || TextUtils.isEmpty(agreeUrl)){
                    return;
                }
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", agreeUrl);
                startActivity(intent);
                break;
            case R.id.tv_my_account:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                MyNewAccountActivity.toActivity();
                break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startPay();
                break;
            default:
                break;
        }
    }

    private void startPay() {
        createOrder();
    }

    /**
     * Does nothing when no package is chosen or an order request is pending. The order carries the
     * chosen bean's coin, price and subject id plus payChannel. On success, payFrom 0 uses
     * alipayInfo or wechatInfo, picked by payChannel. Any other payFrom serialises pay_info and
     * passes it to c_2.CashierPaySingle, whose success result is also routed by payChannel.
     */
    private void createOrder() {
        if (mMoneyAdapter != null && mMoneyAdapter.getChoiceBean() != null) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            SubjectsBean.ListBean bean = mMoneyAdapter.getChoiceBean();
            PostRequest<LzyResponse<PayParameterBean>> request = OkGo.post(ApiPaths.CREATE_ORDER);
            request.params("recharge_coin", bean.getCoin());
            request.params("pay_money", bean.getRmb());
            request.params("pay_channel", payChannel);
            request.params("subject_id", bean.getSubject_id());
            request.cacheMode(CacheMode.NO_CACHE);
            request.tag(this);
            request.execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                @Override
                public void onError(Response<LzyResponse<PayParameterBean>> response) {
                    super.onError(response);
                    isLoading = false;
                }

                @Override
                public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {

                    if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                        return;
                    }
                    isLoading = false;

                    if (response != null && response.body().data != null) {
                        a.d(" onSuccess ");
                        if (response.body().data.getPayFrom() == 0) {
                            // Any channel other than exactly "alipay" takes the WeChat branch,
                            // which shows its own toast if wechatInfo is null.
                            if (payChannel.equals("alipay")) {
                                if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                    ToastUtil.showToast("获取订单信息失败,请重试~");
                                    return;
                                }
                                toAliPay(response.body().data.getAlipayInfo());
                            } else {
                                toWeChatPay(response.body().data.getWechatInfo());
                            }
                        } else {
                            if (response.body().data.getPay_info() == null) {
                                ToastUtil.showToast("支付信息为空");
                                return;
                            }
                            // pay_info is turned back into a JSON string because CashierPaySingle
                            // takes a string.
                            String json = new Gson().toJson((response.body().data.getPay_info()));
                            c_2.CashierPaySingle(PayMoneyActivity.this, json, new com.pay.paytypelibrary.base.a() {
                                @Override
                                public void onError(String msg) {
                                    a.d(" retMsg = " + msg);
                                    ToastUtil.showToast(msg);
                                }

                                @Override
                                public void onSuccess(com.pay.paytypelibrary.base.b payResult) {
                                    if (payChannel.equals("wechat")) {
                                        startWeChatPay(payResult);
                                    } else {
                                        toAliPay(payResult.toString());
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies the server's prepay fields one to one into a PayReq and sends it through msgApi. The
     * numeric timestamp becomes a string by concatenation. A null bean only shows a toast.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean bean) {
        a.d(" toWeChatPay -->> ");
        if (bean == null) {
            ToastUtil.showToast("获取订单信息失败，请重试");
            return;
        }
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp() + "";
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Registers a new IWXAPI with the app id from the result, then launches a mini program. The
     * path is pathUrl followed directly by "token_id=" and the token: pathUrl "pages/pay?" and
     * token "t1" give "pages/pay?token_id=t1". Integer.parseInt throws NumberFormatException when
     * the type string is not numeric.
     */
    public void startWeChatPay(com.pay.paytypelibrary.base.b payResult) {

        String appId = payResult.getWxAppId();
        IWXAPI weChat = WXAPIFactory.createWXAPI(mContext, appId);
        weChat.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payResult.getGhOriId();
        req.path = payResult.getPathUrl() + "token_id=" + payResult.getTokenId();
        req.miniprogramType = Integer.parseInt(payResult.getMiniProgramType());
        weChat.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
     * returns to the main thread through mHandler as SDK_PAY_FLAG. Empty order info only shows a
     * toast.
     */
    public void toAliPay(String orderInfo) {

        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showToast("获取订单号失败，请重试");
            return;
        }
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayMoneyActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // the handler is cleared in onDestroy
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fetches the balance without cache and shows total_coin in tvMyCoin. Nothing changes when the
     * screen is closing or the body has no data.
     */
    private void myAccountInfo() {
        PostRequest<LzyResponse<CoinBean>> request = OkGo.post(ApiPaths.COIN_INFO);
        request.cacheMode(CacheMode.NO_CACHE);
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
                a.d(TAG, "onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                a.d(TAG, "onSuccess");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || response == null || response.body().data == null) {
                    return;
                }

                tvMyCoin.setText(response.body().data.getTotal_coin() + "");
            }
        });
    }

    /**
     * Reloads the balance each time the screen comes back to the front, for example on return from
     * the account screen or a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myAccountInfo();
    }

    /**
     * Removes pending messages and nulls mHandler so a late Alipay result is not delivered, then
     * stops receiving MessageEvent notifications.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Acts only on an EventBean whose pay_success flag is set and ignores every other
     * notification. Without "from" the screen closes; with it the screen stays and reloads the
     * balance.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (arg == null || !(arg instanceof EventBean) || !((EventBean) arg).isPay_success()) {
            return;
        }

        if (TextUtils.isEmpty(from)) {
            finish();
        } else {
            myAccountInfo();
        }
    }
}
