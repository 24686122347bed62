/*
 * Receives instant-messaging callbacks from the Rong client and passes them on to the rest of the
 * app. A single lazily built instance registers itself for received, recalled, connection-status,
 * blocked-message and log callbacks. Received messages are moved onto a Handler and then sorted by
 * object name and by whether they arrived offline. Server command messages carry a JSON msg_type
 * that picks an action: ending a call through CallManager, showing a toast or recharge dialog,
 * notifying Observers added through addObserver, or posting on the default EventBus. Observers get
 * Message, EventBean or ConnectionStatus objects from the same observable, so they must check the
 * argument's type.
 */
package com.pelsalio.moyuapp.bean.main;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.gift.ReWardBean;
import com.pelsalio.moyuapp.bean.guide.ClearMsgBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.me.AccostAutoBean;
import com.pelsalio.moyuapp.bean.me.AccostAutoEvent;
import com.pelsalio.moyuapp.bean.message.CallToPayBean;
import com.pelsalio.moyuapp.bean.message.MaleOnline;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.RechargeTipDialog;
import com.pelsalio.moyuapp.event.CommentNotifyEvent;
import com.pelsalio.moyuapp.event.FirstCallPayEvent;
import com.pelsalio.moyuapp.event.GetUserInfoEvent;
import com.pelsalio.moyuapp.event.GuideWomanCallEvent;
import com.pelsalio.moyuapp.event.ReWardGiftEvent;
import com.pelsalio.moyuapp.event.VideoCallGiftEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.yellow.activity.PayMoneyActivity;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.PushUtil;
import com.pelsalio.moyuapp.utils.RxTimerUtil;
import com.pelsalio.moyuapp.utils.ToastUtil;

import common.logging.util.LogUtil;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the receive, recall, connection-status, block and log listener, so all SDK
 * traffic meets in the single MyObservable held here.
 */
public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, IRongCoreListener.MessageBlockListener, RongIMClient.RCLogInfoListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly built instance.
     */
    private static volatile MessageEvent instance = null;
    private MyObservable mObservable;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * first calls getInstance, and onReceived work runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Tracks the one recharge dialog that may be on screen, so a new server prompt can dismiss the
     * old one before showing its own.
     */
    private RechargeTipDialog rechargeTipDialog;

    /**
     * Private so instances only come from getInstance; the registrations below attach this object
     * to the client before any observer is added.
     */
    private MessageEvent() {
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setRCLogInfoListener(this);
        RongIMClient.getInstance().setMessageBlockListener(this);

        mObservable = new MyObservable();
    }

    /**
     * The outer null check skips the lock once built; the inner check under the class lock stops
     * two racing threads from each building and registering an instance.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * java.util.Observable ignores notifyObservers unless setChanged was called first. That is why
     * every notify here is preceded by doSetChanged. The flag is never cleared, so a notify on one
     * thread cannot clear the flag another thread's notify relies on.
     */
    public static class MyObservable extends Observable {
        /**
         * Exposes the protected setChanged so the outer class can mark the observable before each
         * notifyObservers call.
         */
        void doSetChanged() {
            setChanged();
        }

        /**
         * Left empty so hasChanged stays true after the first notification; notifyObservers
         * therefore never returns early because of a cleared flag.
         */
        @Override
        protected synchronized void clearChanged() {
        }
    }

    /**
     * Builds the dialog on whatever Activity is currently on top, so it appears over the screen
     * the user is looking at.
     */
    private void showPopRechargeTip(String tip1, String tip2, String btn_text) {
        // Drops any earlier dialog first; if no Activity is on top afterwards, the field stays
        // null and the method returns below without showing anything.
        if (rechargeTipDialog!=null){
            rechargeTipDialog.dismiss();
            rechargeTipDialog = null;
        }
        if (ActivityUtils.getTopActivity() != null) {
            rechargeTipDialog = new RechargeTipDialog(ActivityUtils.getTopActivity());
        }
        // 没有可用的界面来创建弹框
        if (rechargeTipDialog == null) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; only the button can, and the
        // button also opens the payment screen.
        rechargeTipDialog.setCancelable(false);
        rechargeTipDialog.setContentText(tip1);
        rechargeTipDialog.setContentText2(tip2);
        rechargeTipDialog.setContentText3(btn_text);
        rechargeTipDialog.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeTipDialog.dismiss();
                ActivityUtils.startActivity(PayMoneyActivity.class);
            }
        });
        rechargeTipDialog.show();
    }


    /**
     * Calls doSetChanged before notifying so java.util.Observable actually delivers the bean;
     * observers run synchronously on the calling thread.
     */
    public void sendEventBean(EventBean eventBean) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }


    public void addObserver(Observer o) {
        mObservable.addObserver(o);
    }

    public void deleteObserver(Observer o) {
        mObservable.deleteObserver(o);
    }

    /**
     * 清理内存数据
     */
    public void clear() {
        // Only drops the static reference; the next getInstance builds a fresh object with a new
        // observable and registers it again, so observers added to the old one are not carried
        // over.
        instance = null;
    }


    /**
     * 接收消息的监听器
     */
    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        // Work is posted, so this method returns at once and all parsing, dialogs and
        // notifications happen later on the Handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null == message) {
                    return;
                }
                LogUtil.d(" onReceived ", "message = " + new Gson().toJson(message));
                // Online command messages (object name RC:CmdMsg) go to the JSON dispatch below;
                // an offline command message skips this branch and goes to the offline store
                // instead.
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {

                    // Falls back to null when the content is not a CommandMessage, which together
                    // with an empty data string skips all dispatch.
                    CommandMessage commandMessage = message.getContent() instanceof CommandMessage && null != message && null != message.getContent() ? (CommandMessage) message.getContent() : null;
                    //RC:CmdMsg  im服务端发送的 消息
                    if (null != commandMessage && !TextUtils.isEmpty(commandMessage.getData())) {
                        String msgType = "";
                        try {
                            // A missing msg_type key throws JSONException here, and the catch at
                            // the end logs it, so a malformed command does nothing.
                            JSONObject jsonObject = new JSONObject(commandMessage.getData());
                            msgType = jsonObject.getString("msg_type");
                            LogUtil.d("onReceived = ", "msg_type=" + msgType);
                            // Each branch sets one flag on a new EventBean; observers tell the
                            // server commands apart by which flag is true.
                            if (msgType.equals("msg_lack_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_lack_coin(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_no_coin")) {//余额不足，强制挂断
                                // Leaves the call channel before telling observers, so the media
                                // session is already closed when they react to msg_leave.
                                CallManager.getInstance().userLeaveChannel();//音视频通话关闭
                                ToastUtil.showToast("您的账户没有余额了");
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_enough_coin")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_enough_coin(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_hangup_call")) {//服务端主动挂断通话
                                LogUtil.d(" msg_type = 服务端主动挂断 ");
                                CallManager.getInstance().userLeaveChannel();//音视频通话关闭
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_leave(true);
                                sendEventBean(eventBean);
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jObj = jsonObject.getJSONObject("msg_obj");
                                    if (jObj.has("tip")) {
                                        ToastUtil.showToast(jObj.getString("tip"));
                                    }
                                }
                                return;
                            } else if (msgType.equals("msg_hangup_called")) {
                                CallManager.getInstance().userLeaveChannel();//音视频通话关闭
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jObj = jsonObject.getJSONObject("msg_obj");
                                    if (jObj.has("tip")) {
                                        ToastUtil.showToast(jObj.getString("tip"));
                                    }
                                }
                                return;
                            } else if (msgType.equals("msg_change_host_for_new")) {//切换主播，该逻辑为新人用户
                                EventBean eventBean = new EventBean();
                                eventBean.setChange_host_for_new(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_change_host_for_quick")) {
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_change_host_for_quick(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_chat_limit")) {
                                //服务器通知本次通话用户被禁
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jObj = jsonObject.getJSONObject("msg_obj");
                                    int chat_user_id = jObj.getInt("chat_user_id");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_chat_limit(true);
                                    eventBean.setChat_user_id(chat_user_id);
                                    sendEventBean(eventBean);
                                }
                                return;
                            } else if (msgType.equals("msg_call_over")) {
                                //视频通话秒数到了，强制关闭
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jObj = jsonObject.getJSONObject("msg_obj");
                                    int new_free = jObj.getInt("new_free");
                                    // When new_free is 1, observers get two beans in order: first
                                    // the new-user call-over flag, then the general call-over
                                    // flag; any other value sends only the second.
                                    if (new_free == 1) {
                                        EventBean eventBean = new EventBean();
                                        eventBean.setNew_user_msg_call_over(true);
                                        sendEventBean(eventBean);
                                    }
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_call_over(true);
                                    sendEventBean(eventBean);
                                }
                                return;

                            } else if (msgType.equals("msg_keep_waiting")) {
                                //继续等待
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_keep_waiting(true);
                                sendEventBean(eventBean);
                                return;
                            } else if (msgType.equals("msg_online_tip")) {
                                //男用户上线
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMaleOnline(true);
                                    MaleOnline maleOnline = new Gson().fromJson(msg_obj.toString(), MaleOnline.class);
                                    LogUtil.d(" 男用户上线 -->> ");
                                    if (null != maleOnline) {
                                        eventBean.setMaleOnline(maleOnline);
                                        sendEventBean(eventBean);
                                    }
                                }
                                return;
                            } else if ("msg_new_notice".equals(msgType)) {
                                //通知中心获取最新数据
                                EventBean eventBean = new EventBean();
                                eventBean.setMsg_new_notice(true);
                                sendEventBean(eventBean);
                            } else if ("msg_auto_receive_gift".equals(msgType)) {
                                //收到通知中心自动获取的礼物消息
                                EventBus.getDefault().post(new com.pelsalio.moyuapp.bean.message.EventBean("refresh_message"));
                            } else if ("msg_auto_expire_gift".equals(msgType)) {
                                //收到通知中心自动获取的过期未领取礼物消息
                                EventBus.getDefault().post(new com.pelsalio.moyuapp.bean.message.EventBean("refresh_out_time"));
                            } else if ("msg_pop_recharge_tip".equals(msgType)) {
                                //服务器端弹框
                                String tip1 = "今日充值即可获得以下特权";
                                String tip2 = "今日无限发送私信";
                                String btn_text = "获得3分钟免费音视频通话优惠券";
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msgObj = jsonObject.getJSONObject("msg_obj");
                                    if (msgObj.has("tip1")) {
                                        tip1 = msgObj.getString("tip1");
                                    }
                                    if (msgObj.has("tip2")) {
                                        tip2 = msgObj.getString("tip2");
                                    }
                                    if (msgObj.has("btn_text")) {
                                        btn_text = msgObj.getString("btn_text");
                                    }

                                    // The dialog is shown only when msg_obj exists, so a command
                                    // without it leaves the defaults unused.
                                    showPopRechargeTip(tip1, tip2, btn_text);
                                }
                                return;
                            } else if ("msg_user_coin_change".equals(msgType)) {
                                //用户余额变化，更新用户信息
                                EventBean eventBean = new EventBean();
                                // Notifies observers and also asks, through EventBus, for the user
                                // info to be fetched again, so both kinds of listener see the
                                // balance change.
                                eventBean.setMsg_user_coin_change(true);
                                sendEventBean(eventBean);
                                EventBus.getDefault().post(new GetUserInfoEvent());
                            } else if ("msg_moment_msg".equals(msgType)) {
                                //动态评论消息
                                EventBus.getDefault().post(new CommentNotifyEvent());
                            } else if ("msg_call_video_to_pay".equals(msgType)) {
                                //视频通话付费通知
                                if (null != commandMessage.getData()) {
                                    LogUtil.d(" getData =  " + commandMessage.getData());
                                    // Parses the full command data, not just msg_obj, into
                                    // CallToPayBean, then posts only its msg_obj part.
                                    CallToPayBean bean = new Gson().fromJson(commandMessage.getData(), CallToPayBean.class);
                                    if (null != bean) {
                                        EventBus.getDefault().post(new FirstCallPayEvent(bean.getMsg_obj()));
                                    }
                                }
                            } else if ("msg_send_gift_tip".equals(msgType)) {
                                //推送个礼物
                                LogUtil.d(" 透传 MSG_SEND_GIFT_TIP ");
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject jObj = jsonObject.getJSONObject("msg_obj");
                                    if (null != jObj) {
                                        // msg_obj is converted back to a string and parsed by Gson
                                        // into ReWardBean; the event is posted only for a non-null
                                        // result.
                                        ReWardBean reWardBean = new Gson().fromJson(jObj.toString(), ReWardBean.class);
                                        if (null != reWardBean)
                                            EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                    }
                                }
                            } else if ("msg_host_call_video_tip".equals(msgType)) {
                                //引导女用户发起视频通话
                                if (jsonObject.has("msg_obj")) {
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (null != msg_obj) {
                                        DialogGuideWomanCallBean guideMessage = new Gson().fromJson(msg_obj.toString(), DialogGuideWomanCallBean.class);
                                        if (null != guideMessage) {
                                            EventBus.getDefault().post(new GuideWomanCallEvent(guideMessage));
                                        }
                                    }
                                }

                            } else if ("msg_clear_msg_list".equals(msgType)) {
                                // A missing msg_obj ends handling here with no event posted.
                                if (!jsonObject.has("msg_obj")) return;
                                JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                if (null != msg_obj) {
                                    ClearMsgBean clearMsgBean = new Gson().fromJson(msg_obj.toString(), ClearMsgBean.class);
                                    if (null != clearMsgBean) {
                                        try {
                                            // Posts the bean after a 1000 delay through
                                            // RxTimerUtil; if scheduling throws, the catch posts
                                            // it right away, so it is delivered in both cases.
                                            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                                                @Override
                                                public void doNext(long number) {
                                                    EventBus.getDefault().post(clearMsgBean);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            EventBus.getDefault().post(clearMsgBean);
                                        }
                                    }
                                }
                            }else if ("msg_hit_loop".equals(msgType)){
                                // Empty or unparseable data still posts an AccostAutoEvent, with a
                                // null bean and false, so subscribers learn about the command
                                // either way; a missing msg_obj posts nothing.
                                if (jsonObject.has("msg_obj")){
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (null == msg_obj || TextUtils.isEmpty(msg_obj.toString())){
                                        EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                        return;
                                    }
                                    AccostAutoBean accostAutoBean = new Gson().fromJson(msg_obj.toString(), AccostAutoBean.class);
                                    if (null == accostAutoBean){
                                        EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                    }else {
                                        EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean, true));
                                    }
                                }
                            } else if ("msg_video_gift_tip".equals(msgType)){
                                if (jsonObject.has("msg_obj")){
                                    JSONObject msg_obj = jsonObject.getJSONObject("msg_obj");
                                    if (null == msg_obj || TextUtils.isEmpty(msg_obj.toString())){
                                        return;
                                    }
                                    // msg_obj is parsed straight into the event class and posted
                                    // as is, with no wrapper.
                                    VideoCallGiftEvent videoCallGiftEvent = new Gson().fromJson(msg_obj.toString(), VideoCallGiftEvent.class);
                                    if (null != videoCallGiftEvent){
                                        EventBus.getDefault().post(videoCallGiftEvent);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Any JSON parse or missing-key error in the branches above ends up
                            // here, after whatever steps ran before the throw.
                            LogUtil.d(" JSONException e = " + e.toString());
                            e.printStackTrace();
                        }
                    }
                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
                    //VC:PUSH_MSG 自定义的推送消息
                    PushUtil.getInstance().PushNotify(message);
                } else if (offline) {//收到的离线消息
                    // Every offline message is stored, but observers hear nothing until the batch
                    // ends.
                    MsgHelper.add(message);
                    // The last offline message has left at 0 and no more packages; for a batch of
                    // three, left goes 2, 1, 0 and only the third triggers the single
                    // OutLineMessage notification.
                    if (!hasPackage && (left == 0)) {
                        LogUtil.d("main", "mObservable.doSetChanged()");
                        mObservable.doSetChanged();
                        //当所有离线消息都拉取完毕后
                        EventBean eventBean = new EventBean();
                        eventBean.setOutLineMessage(true);
                        mObservable.notifyObservers(eventBean);
                    }
                } else {
                    // An ordinary online message raises a push notification, is sent to observers
                    // as the raw Message, and is then stored in MsgHelper.
                    PushUtil.getInstance().PushNotify(message);
                    //普通消息
                    mObservable.doSetChanged();
                    mObservable.notifyObservers(message);
                    MsgHelper.add(message);
                }
            }
        });


        // Returns false at once, before the posted work has run.
        return false;
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        //撤回消息的监听
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        return false;
    }

    /**
     * 通知观察者有新消息
     */
    public void onNewMessage(Message message) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }

    /**
     * 手动通知更新会话列表
     */
    public void handUpdateConversation() {
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }


    /**
     * 连接状态监听器，以获取与服务器连接状态
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        LogUtil.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        mObservable.notifyObservers(connectionStatus);
    }


    @Override
    public void onMessageBlock(BlockedMessageInfo info) {
        EventBus.getDefault().post(new MessageEventBus("BLOCK_THIRD_EVENT", info));
    }

    @Override
    public void onRCLogInfoOccurred(String log) {
    }
}
