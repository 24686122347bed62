/*
 * Runs one private IM conversation, identified by the im_account extra. init reads the extras,
 * builds the message list above SweetChatInput, and registers with EventBus and MessageEvent.
 * initData then fetches the profile card from CHAT_INFO, reads the stored history and sends any
 * greetings. Outgoing, incoming, recalled and failed messages from send, update and the menu all
 * pass through showMessage, which redraws an existing row or appends a new one. onDestroy removes
 * those registrations and cancels this screen's requests.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiPaths;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.guide.DialogGuideWomanCallBean;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.ChatBean;
import com.pelsalio.moyuapp.bean.message.ChatCardBean;
import com.pelsalio.moyuapp.bean.message.CustomImageMessage;
import com.pelsalio.moyuapp.bean.message.FllowHeartBean;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.bean.message.MessageFactory;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.bean.message.TextMessage;
import com.pelsalio.moyuapp.call.AppConstants;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.chat.presenter.ChatPresenter;
import com.pelsalio.moyuapp.chat.view.ChatView;
import com.pelsalio.moyuapp.chat.view.MsgInfoView;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.common.TitleActivity;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;
import com.pelsalio.moyuapp.utils.DownLoadUtils;
import com.pelsalio.moyuapp.utils.GlideLoader;
import com.pelsalio.moyuapp.utils.MessageUtils;
import com.pelsalio.moyuapp.utils.MsgHelper;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.view.SweetChatInput;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The chat with one user: extra "im_account", and optional "auto_bean", the greetings to send
 * first (a List of ChatAutoBean). Shows the IM history through ChatAdapter under the user's
 * profile card (CHAT_INFO), sends from SweetChatInput, adds what MessageEvent receives from this
 * user, and acts on the rows' long-press menu (6 copy, 1 delete, 2 resend, 4 recall).
 */
public class ChatActivity extends TitleActivity implements ChatView, MsgInfoView, Observer {
    /**
     * Request codes for the picker; onActivityResult uses them to tell an image result from a
     * video result.
     */
    private static final int REQUEST_IMAGE = 101;
    private static final int REQUEST_VIDEO = 102;
    /** MessageEventBus tag of a message sent elsewhere into a chat (a gift), with the IM message. */
    public static final String SENT_EVENT = "CHAT_SENT_EVENT";
    private String imAccount;
    private List<ChatAutoBean> autoMsgs;
    private ChatAdapter mAdapter;
    private RecyclerView rvMessage;
    private SweetChatInput chatInput;
    private ChatPresenter mPresenter;
    /**
     * The other user's id, set from CHAT_INFO's user info and 0 until that arrives. Both call
     * buttons pass it on.
     */
    private int chatUserId;

    /** CHAT_INFO's answer: the ChatBean plus the profile card and the quick replies. */
    static class ChatInfo extends ChatBean {
        ChatCardBean card;
        QuickTextBean quick_text;
    }

    @Override
    protected String getTitleText() {
        // imAccount is the title until CHAT_INFO answers and setTitleText shows the nickname
        // instead.
        return imAccount;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init() {
        imAccount = getIntent().getStringExtra("im_account");
        // The cast is unchecked, hence the suppression. The extra is null when the caller sends no
        // greetings, which initData checks.
        autoMsgs = (List<ChatAutoBean>) getIntent().getSerializableExtra("auto_bean");
        // The extras are read first, so getTitleText already has imAccount if the base setup asks
        // for the title.
        super.init();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        rvMessage = new RecyclerView(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatAdapter(this);
        rvMessage.setAdapter(mAdapter);
        // A height of 0 with weight 1 lets the list take all the space the input bar leaves.
        column.addView(rvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        chatInput = new SweetChatInput(this, null);
        chatInput.setChatView(this);
        chatInput.setActivity(this);
        chatInput.setFragmentManager(getSupportFragmentManager());
        chatInput.setTargetId(imAccount);
        column.addView(chatInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        getBody().addView(column);
        // The presenter gets this activity as both its ChatView and its MsgInfoView.
        mPresenter = new ChatPresenter(this, this);
        // Both listeners call into views built above, so they are registered last; onDestroy
        // undoes both.
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    protected void initData() {
        // Each of these starts its own asynchronous work, and none waits for another.
        loadInfo();
        loadHistory();
        if (autoMsgs != null) {
            for (ChatAutoBean auto : autoMsgs) {
                // Text greetings are sent at once. Any other type is downloaded first and sent
                // when its file arrives, so such a greeting can land after text greetings that
                // come later in the list.
                if ("text".equals(auto.getMsg_type())) send(new TextMessage(auto.getContent(), imAccount).getMessage());
                else DownLoadUtils.downFile(auto.getContent(), new DownLoadUtils.onCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        sendFile(auto.getMsg_type(), file, auto.getDuration());
                    }

                    // A greeting whose download fails is not sent.
                    @Override
                    public void onError(Response<File> response) {
                    }
                });
            }
        }
    }

    /** A local image, voice or video (a picked one, or a greeting's download), built as MainActivity's greeting batch does. */
    private void sendFile(String type, File file, int duration) {
        // Types other than image, voice and video send nothing. duration is read only for voice,
        // so picked files pass 0 since they are never voice.
        switch (type) {
            case "image":
                send(new CustomImageMessage(MessageUtils.initImageMessageContent(file.getPath(), file.getName()), imAccount).getMessage());
                break;
            case "voice":
                send(MessageUtils.initVoiceMessage(imAccount, file.getPath(), duration, null));
                break;
            case "video":
                send(io.rong.imlib.model.Message.obtain(imAccount, Conversation.ConversationType.PRIVATE,
                        MessageUtils.initVideoMessageContent(file.getPath(), file.getName())));
                break;
        }
    }

    private void loadInfo() {
        OkGo.<LzyResponse<ChatInfo>>post(ApiPaths.CHAT_INFO).params("im_account", imAccount).tag(this)
                .execute(new JsonCallback<LzyResponse<ChatInfo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatInfo>> response) {
                        ChatInfo info = response.body().data;
                        // A null body or a finishing screen skips the update, so views are not
                        // touched after finish.
                        if (info == null || isFinishing()) return;
                        // This sets chatUserId, the title and the intimacy action, so the call
                        // buttons only get a real id after this answer.
                        getUserInfoSuccess(info);
                        chatInput.setQuickBean(info.quick_text);
                        mAdapter.setChatCardBean(info.card);
                    }
                });
    }

    /** The stored conversation, oldest first, read from here on. */
    private void loadHistory() {
        // A last id of -1 with a count of 100 asks for the newest 100 stored messages. They are
        // reversed below so the oldest is on top.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, imAccount, -1, 100,
                new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                        // Copied before reversing, so the client's own list is left as it was.
                        List<io.rong.imlib.model.Message> list = new ArrayList<>(messages);
                        Collections.reverse(list);
                        mAdapter.updateItems(MessageFactory.getMessages(list));
                        scrollToEnd();
                        // Opening the history marks the conversation read, both in the IM client
                        // and through MsgHelper.
                        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imAccount, null);
                        MsgHelper.read(imAccount);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void scrollToEnd() {
        // scrollToPosition jumps to the last row without animation.
        rvMessage.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /** Sends as me through the IM client; the row appears at once and is redrawn with the outcome. */
    private void send(io.rong.imlib.model.Message message) {
        // Without my cached profile, the message goes out with no sender info attached. With it,
        // an empty avatar becomes a null portrait rather than an empty Uri.
        if (Shareds.getInstance().getMyInfo() != null) {
            String avatar = Shareds.getInstance().getMyInfo().getAvatar();
            message.getContent().setUserInfo(new UserInfo(Shareds.getInstance().getImAccount(),
                    Shareds.getInstance().getMyInfo().getNick_name(), TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
        }
        // One callback serves both send paths. onAttached adds the row while the message is
        // pending. onSuccess and onError then redraw that same row with its final state, found
        // through indexOf.
        IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message m) {
                showSendMessage(m);
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message m) {
                onSendMessageSuccess(m);
            }

            @Override
            public void onError(io.rong.imlib.model.Message m, RongIMClient.ErrorCode errorCode) {
                insertOutgoingMessageForFail(m);
            }

            // Upload progress and cancelling are not shown.
            @Override
            public void onProgress(io.rong.imlib.model.Message m, int progress) {
            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message m) {
            }
        };
        // HQVoiceMessage content goes through sendMediaMessage; every other content type goes
        // through sendMessage with the same callback.
        if (message.getContent() instanceof HQVoiceMessage) {
            RongIMClient.getInstance().sendMediaMessage(message, null, null, callback);
        } else {
            RongIMClient.getInstance().sendMessage(message, null, null, callback);
        }
    }

    /** The index of the row showing this IM message, or -1. */
    private int indexOf(io.rong.imlib.model.Message message) {
        // Matches first by object identity, then by IM message id. An id of 0 is never used for
        // matching, so two rows whose messages both have id 0 only match the same object.
        List<Message> rows = mAdapter.getDatas();
        for (int i = 0; i < rows.size(); i++) {
            io.rong.imlib.model.Message m = rows.get(i).getMessage();
            if (m == message || (m.getMessageId() != 0 && m.getMessageId() == message.getMessageId())) return i;
        }
        return -1;
    }

    /** Redraws the message's row, or adds it at the end. */
    private void showMessage(io.rong.imlib.model.Message message) {
        // For example, onAttached adds a row for the message. onSuccess then finds it by id and
        // replaces it in place instead of adding a second row.
        int index = indexOf(message);
        if (index >= 0) {
            mAdapter.replaceItem(message, index);
            return;
        }
        Message row = MessageFactory.getMessage(message);
        // Messages MessageFactory has no row for are dropped.
        if (row == null) return;
        List<Message> rows = mAdapter.getDatas();
        // This must run before addItems, while the last row still holds the previous message. The
        // first row ever gets null.
        row.setHasTime(rows.isEmpty() ? null : rows.get(rows.size() - 1).getMessage());
        List<Message> added = new ArrayList<>();
        added.add(row);
        mAdapter.addItems(added);
        scrollToEnd();
    }

    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode error, int code) {
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message message) {
        showMessage(message);
        // Marks the conversation read again, since the chat is open when the message arrives.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imAccount, null);
    }

    @Override
    public void showSendMessage(io.rong.imlib.model.Message message) {
        showMessage(message);
    }

    @Override
    public void showSendMessageList(List<Message> messageList) {
        // The list is appended as given, with no match against existing rows and no scroll.
        mAdapter.addItems(messageList);
    }

    @Override
    public void insertOutgoingMessageForFail(io.rong.imlib.model.Message message) {
        showMessage(message);
    }

    @Override
    public void showKeyboard() {
        // Keeps the newest message in view when the keyboard opens.
        scrollToEnd();
    }

    @Override
    public void showGifsView() {
    }

    @Override
    public void startVideoChat() {
        // Uses chatUserId, which is 0 until CHAT_INFO has answered.
        CallManager.getInstance().callBack(this, chatUserId, AppConstants.VIDEO_CALL_TYPE);
    }

    @Override
    public void startVoiceChat() {
        CallManager.getInstance().callBack(this, chatUserId, AppConstants.SOUND_CALL_TYPE);
    }

    @Override
    public void sendImage() {
        ImagePicker.getInstance().showCamera(false).showImage(true).showVideo(false).setMaxCount(1)
                .setImageLoader(new GlideLoader()).start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker requests with an OK result and data are handled. Anything else stops
        // after the superclass call.
        if ((requestCode != REQUEST_IMAGE && requestCode != REQUEST_VIDEO) || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        if (paths == null || paths.isEmpty()) return;
        // Only the first path is used, since the picker is capped at one. The type follows the
        // request code, so REQUEST_VIDEO gives video and REQUEST_IMAGE gives image.
        sendFile(requestCode == REQUEST_VIDEO ? "video" : "image", new File(paths.get(0)), 0);
    }

    @Override
    public void sendText() {
        String text = chatInput.getText().toString().trim();
        // The text is trimmed, so whitespace-only input sends nothing and leaves the field as it
        // is.
        if (TextUtils.isEmpty(text)) return;
        chatInput.setText("");
        send(new TextMessage(text, imAccount).getMessage());
    }

    @Override
    public void sendVoice(String audioPath, int audioDuration) {
        // Voice goes out as HQVoiceMessage, so send routes it through sendMediaMessage.
        if (TextUtils.isEmpty(audioPath)) return;
        send(io.rong.imlib.model.Message.obtain(imAccount, Conversation.ConversationType.PRIVATE,
                HQVoiceMessage.obtain(Uri.fromFile(new File(audioPath)), audioDuration)));
    }

    @Override
    public void sendVideo() {
        ImagePicker.getInstance().showCamera(false).showImage(false).showVideo(true).setMaxCount(1)
                .setImageLoader(new GlideLoader()).start(this, REQUEST_VIDEO);
    }

    @Override
    public void showBackMessage(io.rong.imlib.model.Message message) {
        showMessage(message);
    }

    @Override
    public void showDraft(String draftContent) {
        chatInput.setText(draftContent);
    }

    @Override
    public void getChatTopicSuccess(QuickTextBean quickTextBean) {
        chatInput.setQuickBean(quickTextBean);
    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message message) {
        // An unknown message is ignored; otherwise the row is found by identity or message id.
        int index = indexOf(message);
        if (index < 0) return;
        // The row is removed straight from the adapter's list, so the full notify that follows is
        // what redraws it.
        mAdapter.getDatas().remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMessageCount(int count) {
    }

    @Override
    public void getUserInfoSuccess(ChatBean bean) {
        // Runs for CHAT_INFO's answer and for any ChatBean the presenter delivers.
        chatInput.setChatBean(bean);
        if (bean.getUser_info() != null) {
            // The id is copied into a local, so the intimacy action keeps this value even if
            // chatUserId changes later.
            int userId = chatUserId = bean.getUser_info().getUser_id();
            chatInput.setChatUserId(userId);
            getUserInfoSuccess(bean.getUser_info());
            setAction("亲密度", v -> HeartDetailActivity.toActivity(userId)); // the intimacy entry
        }
    }

    @Override
    public void getUserInfoSuccess(ConversationBean userBean) {
        // Replaces the im_account title with the nickname.
        setTitleText(userBean.getNick_name());
    }

    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean dialogGuideWomanCallBean) {
    }

    @Override
    public void getFllowInfo(FllowHeartBean bean) {
    }

    @Override
    public void getOneAccostList(RecListBean bean) {
    }

    /** MessageEvent's news: a message from this user, or the end of the offline ones. */
    @Override
    public void update(Observable o, Object arg) {
        // Only private messages whose target id is this account are shown; messages for other
        // conversations are skipped.
        if (arg instanceof io.rong.imlib.model.Message) {
            io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE && imAccount != null
                    && imAccount.equals(message.getTargetId())) {
                showReceiveMessage(message);
            }
        } else if (arg instanceof EventBean && ((EventBean) arg).isOutLineMessage()) {
            // When the offline messages have all arrived, the history is read again to pick them
            // up.
            loadHistory();
        }
    }

    /** A tapped quick reply is sent as text; a gift sent from GiftDialog shows its row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MessageEventBus event) {
        // The data type is checked before the cast, so an event with the right tag but other data
        // is ignored.
        if ("QUICK_TOPIC_EVENT".equals(event.getTag()) && event.getData() instanceof String) {
            send(new TextMessage((String) event.getData(), imAccount).getMessage());
        } else if (SENT_EVENT.equals(event.getTag()) && event.getData() instanceof io.rong.imlib.model.Message
                && imAccount.equals(((io.rong.imlib.model.Message) event.getData()).getTargetId())) {
            showMessage((io.rong.imlib.model.Message) event.getData());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The adapter's menu position is one ahead of the row index. For example, position 3 is
        // row 2, and position 0 gives -1 and falls to the default handling.
        int index = mAdapter.getContextMenuPosition() - 1;
        if (index < 0 || index >= mAdapter.getDatas().size()) return super.onContextItemSelected(item);
        Message row = mAdapter.getDatas().get(index);
        io.rong.imlib.model.Message message = row.getMessage();
        switch (item.getItemId()) {
            // Copies the row's summary text, not the raw message content.
            case 6:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", row.getSummary()));
                ToastUtil.showToast("已复制");
                return true;
            // Delete and resend both remove the message from the store and from the list. Resend
            // then sends the same content as a new message, which appears as a new row at the end.
            case 1:
            case 2:
                // The null callback means the row is removed without waiting for the store's
                // answer.
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                mAdapter.getDatas().remove(row);
                mAdapter.notifyDataSetChanged();
                if (item.getItemId() == 2) {
                    MessageContent content = message.getContent();
                    send(io.rong.imlib.model.Message.obtain(imAccount, Conversation.ConversationType.PRIVATE, content));
                }
                return true;
            case 4:
                // On success the same message object goes to showMessage, which finds its row by
                // identity or id and redraws it.
                RongIMClient.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                    @Override
                    public void onSuccess(RecallNotificationMessage notice) {
                        showMessage(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast(errorCode.getMessage());
                    }
                });
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs only when init got as far as building the input bar. It unregisters both
        // listeners, cancels this screen's tagged requests and releases the input.
        if (chatInput != null) {
            EventBus.getDefault().unregister(this);
            MessageEvent.getInstance().deleteObserver(this);
            OkGo.getInstance().cancelTag(this);
            chatInput.release();
        }
        super.onDestroy();
    }
}
