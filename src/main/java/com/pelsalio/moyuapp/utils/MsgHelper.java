package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.bean.message.MsgTopBean;
import com.pelsalio.moyuapp.bean.message.MsgTopEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/** The top-message entries shown on the home page, newest sender first; cleared on logout. */
public class MsgHelper {
    public static List<MsgTopBean> mList = new ArrayList<>();

    /** A private message from another user puts its sender first, with that conversation's unread count, and tells the home page. */
    public static void add(Message message) {
        UserInfo sender = message.getContent() == null ? null : message.getContent().getUserInfo();
        if (message.getConversationType() != Conversation.ConversationType.PRIVATE
                || message.getMessageDirection() != Message.MessageDirection.RECEIVE || sender == null) return;
        String target = message.getTargetId();
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, target, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                mList.removeIf(top -> target.equals(top.getTargetId()));
                if (count > 0) {
                    MsgTopBean top = new MsgTopBean();
                    top.setTargetId(target);
                    top.setName(sender.getName());
                    top.setImg(sender.getPortraitUri() == null ? null : sender.getPortraitUri().toString());
                    top.setUnReadCount(count);
                    mList.add(0, top);
                }
                EventBus.getDefault().post(new MsgTopEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** A conversation was read: its entry goes. */
    public static void read(String targetId) {
        mList.removeIf(top -> targetId.equals(top.getTargetId()));
        EventBus.getDefault().post(new MsgTopEvent());
    }
}
