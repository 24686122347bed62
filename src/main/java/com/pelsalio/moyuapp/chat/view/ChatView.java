/*
 * Callbacks that a chat screen implements. Through them it receives send results, incoming and
 * outgoing messages, drafts, topics, counts and user info. The same interface also receives
 * requests to open the keyboard or gif panel, start calls and send media.
 */
package com.pelsalio.moyuapp.chat.view;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public interface ChatView {
    void onSendMessageSuccess(Message message);

    /**
     * Passes the RongIMClient error together with a separate int code.
     */
    void onSendMessageFail(RongIMClient.ErrorCode error, int code);

    void showReceiveMessage(Message message);

    void showSendMessage(Message message);

    /**
     * Takes the app's own Message bean, not the RongIMClient Message used by the other methods.
     */
    void showSendMessageList(List<com.pelsalio.moyuapp.bean.message.Message> messageList);

    void insertOutgoingMessageForFail(Message message);

    void showKeyboard();

    void showGifsView();

    void startVideoChat();

    void startVoiceChat();

    void sendImage();

    void sendText();

    void sendVoice(String audioPath, int audioDuration);

    void sendVideo();

    void showBackMessage(Message message);

    void showDraft(String draftContent);

    void getChatTopicSuccess(QuickTextBean quickTextBean);

    void delErrorImage(Message message);

    void getMessageCount(int count);

    /**
     * Overloaded with the ConversationBean version below. The compiler picks one by the argument's
     * declared type.
     */
    void getUserInfoSuccess(ChatBean bean);

    void getUserInfoSuccess(ConversationBean userBean);

    void showGuideCallEvent(DialogGuideWomanCallBean dialogGuideWomanCallBean);
}
