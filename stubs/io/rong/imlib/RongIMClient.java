// Stand-in for RongCloud IMLib's RongIMClient: an in-process IM client. It keeps in memory the
// conversations and messages of each user that connects; what the user sends is stored there. On
// connect it fetches the messages waiting for the user from the stand-in API server
// (GET <moyu.api.host>/im/messages?token=<token>, each handed out once) and gives them to the
// receive listeners. Callbacks run on the main thread. The token rule is in userIdOf.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    static final List<IRongCoreListener.ConnectionStatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<io.rong.imlib.listener.OnReceiveMessageWrapperListener> RECEIVERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    /**
     * Every user's messages and conversations live only in this map and are lost when the process
     * ends, whereas the SDK keeps them in a local database on the device.
     */
    private static final Map<String, Box> BOXES = new HashMap<>();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageWrapperListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static RCLogInfoListener logListener;
    private static IRongCoreListener.MessageBlockListener blockListener;
    private static String appKey;
    private static String userId;
    private static ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    /**
     * Ids come from one counter shared by all users and start again from 1 in each process; the
     * SDK takes message ids from its local database.
     */
    private static int lastId;

    static {
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessage.class, CommandMessage.class,
                HQVoiceMessage.class, RecallNotificationMessage.class)) {
            registerMessageType(type);
        }
    }

    /** The messages and conversations of one user. */
    private static class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
    }

    public interface ConnectionStatusListener extends IRongCoreListener.ConnectionStatusListener {
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public void onDatabaseOpened(DatabaseOpenStatus code) {
        }

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ConnectionErrorCode {
        /**
         * Only these three codes exist here, while the SDK defines many more connection error
         * codes.
         */
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_TOKEN_INCORRECT(31004, "token is incorrect"),
        PARAMETER_ERROR(33003, "the parameter is error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Only the five codes above exist in this stub, so any other number, which the SDK would
         * map to its own specific code, gives UNKNOWN here.
         */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode e : values()) if (e.code == code) return e;
            return UNKNOWN;
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and the key is only kept (nothing here reads it), whereas the SDK
     * uses both to set itself up.
     */
    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    /**
     * The recall listener is kept but never called in this stub; the SDK calls it when another
     * user recalls a message.
     */
    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logListener = listener;
    }

    /**
     * The block listener is kept but never called in this stub; the SDK calls it when the server's
     * content check holds back a message.
     */
    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        blockListener = listener;
    }

    /**
     * The token rule: the stand-in API server issues "im:" + im_account as a user's im_token, and
     * that im_account is the user's IM id. Any other token is incorrect.
     */
    static String userIdOf(String token) {
        return token != null && token.startsWith("im:") && token.length() > 3 ? token.substring(3) : null;
    }

    /**
     * Connects the token's user: fetches the waiting messages (none when no server is set),
     * stores them, hands them to the receive listeners, then reports CONNECTED and onSuccess.
     */
    public static void connect(String token, ConnectCallback callback) {
        // Unlike the SDK, no connection is opened or kept: the token is judged only by the prefix
        // rule in userIdOf, the one request fetches the waiting messages, and messages other users
        // send later never arrive. With no moyu.api.host set, connect succeeds with no server at
        // all.
        String user = userIdOf(token);
        if (user == null) {
            post(() -> fail(callback, ConnectionStatus.TOKEN_INCORRECT, ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        post(() -> setStatus(ConnectionStatus.CONNECTING));
        new Thread(() -> {
            try {
                JSONObject reply = fetchWaiting(token);
                if (reply.optInt("res_code") != 0) {
                    post(() -> fail(callback, ConnectionStatus.TOKEN_INCORRECT, ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
                } else {
                    JSONObject data = reply.optJSONObject("data");
                    post(() -> connected(user, data == null ? null : data.optJSONArray("list"), callback));
                }
            } catch (IOException | JSONException e) {
                post(() -> fail(callback, ConnectionStatus.NETWORK_UNAVAILABLE, ConnectionErrorCode.RC_NET_UNAVAILABLE));
            }
        }, "rong-connect").start();
    }

    private static JSONObject fetchWaiting(String token) throws IOException, JSONException {
        String host = System.getProperty("moyu.api.host", "");
        if (host.isEmpty()) return new JSONObject();
        URL url = new URL(host + "/im/messages?token=" + URLEncoder.encode(token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private static void connected(String user, JSONArray waiting, ConnectCallback callback) {
        userId = user;
        Box box = box();
        if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        List<Message> got = new ArrayList<>();
        List<Boolean> offline = new ArrayList<>();
        for (int i = 0; waiting != null && i < waiting.length(); i++) {
            JSONObject item = waiting.optJSONObject(i);
            Message message = item == null ? null : received(box, item);
            if (message != null) {
                got.add(message);
                offline.add(item.optBoolean("offline", true));
            }
        }
        for (int i = 0; i < got.size(); i++) {
            int left = got.size() - 1 - i;
            if (receiveListener != null) receiveListener.onReceived(got.get(i), left, false, offline.get(i));
            for (io.rong.imlib.listener.OnReceiveMessageWrapperListener l : RECEIVERS) {
                l.onReceivedMessage(got.get(i), new ReceivedProfile(left, false, offline.get(i)));
            }
        }
        setStatus(ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(user);
    }

    /**
     * A waiting message from the server: {sender_im_account, nick_name, avatar, sent_time, and
     * either msg_type "text" with the text as content, or object_name with the content's JSON;
     * optional conversation_type (SDK number, default PRIVATE) and offline (default true)}.
     */
    private static Message received(Box box, JSONObject item) {
        String sender = item.optString("sender_im_account");
        String name = item.optString("object_name", "text".equals(item.optString("msg_type")) ? "RC:TxtMsg" : "");
        Object body = item.opt("content");
        MessageContent content = null;
        if ("RC:TxtMsg".equals(name) && !(body instanceof JSONObject)) {
            content = TextMessage.obtain(item.optString("content"));
        } else if (TYPES.containsKey(name) && body != null) {
            try {
                content = TYPES.get(name).getConstructor(byte[].class).newInstance(body.toString().getBytes(StandardCharsets.UTF_8));
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (content == null || sender.isEmpty()) return null;
        if (content.getUserInfo() == null) {
            String avatar = item.optString("avatar");
            content.setUserInfo(new UserInfo(sender, item.optString("nick_name"), avatar.isEmpty() ? null : Uri.parse(avatar)));
        }
        Message message = Message.obtain(sender, ConversationType.setValue(item.optInt("conversation_type", 1)), content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(sender);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setReceivedTime(System.currentTimeMillis());
        message.setSentTime(item.optLong("sent_time", message.getReceivedTime()));
        store(box, message);
        return message;
    }

    /**
     * No connection is held, so nothing is closed. The status field changes at once, and the
     * listeners hear SIGN_OUT later on the main thread.
     */
    public void disconnect() {
        status = ConnectionStatus.SIGN_OUT;
        post(() -> setStatus(ConnectionStatus.SIGN_OUT));
    }

    public void logout() {
        disconnect();
        userId = null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void getUnreadCount(ResultCallback<Integer> callback, ConversationType... types) {
        List<ConversationType> wanted = Arrays.asList(types);
        answer(callback, box -> count(box, m -> wanted.contains(m.getConversationType()) && unread(m)));
    }

    public void getUnreadCount(ConversationType type, String targetId, ResultCallback<Integer> callback) {
        answer(callback, box -> count(box, m -> in(m, type, targetId) && unread(m)));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        answer(callback, box -> count(box, RongIMClient::unread));
    }

    /** The conversations of the given types (all when none is given), top ones first, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        answer(callback, box -> {
            List<Conversation> list = new ArrayList<>();
            for (Conversation c : box.conversations.values()) {
                if (types.length == 0 || Arrays.asList(types).contains(c.getConversationType())) list.add(fill(box, c));
            }
            list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
            return list;
        });
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        answer(callback, box -> {
            Conversation c = box.conversations.get(key(type, targetId));
            return c == null ? null : fill(box, c);
        });
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, box -> box.conversations.remove(key(type, targetId)) != null);
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        answer(callback, box -> {
            conversation(box, type, targetId).setTop(isTop);
            return true;
        });
    }

    /** Messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        answer(callback, box -> {
            List<Message> list = messages(box, type, targetId);
            int from = 0;
            for (int i = 0; oldestMessageId > 0 && i < list.size(); i++) if (list.get(i).getMessageId() == oldestMessageId) from = i + 1;
            return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + count, list.size())));
        });
    }

    /** Messages of the given object names (all when none) before (FRONT, newest first; 0 = now) or after (BEHIND, oldest first) a time. */
    public void getHistoryMessages(ConversationType type, String targetId, List<String> objectNames, long timestamp, int count,
                                   RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        boolean behind = direction == RongCommonDefine.GetMessageDirection.BEHIND;
        long at = !behind && timestamp <= 0 ? Long.MAX_VALUE : timestamp;
        answer(callback, box -> {
            List<Message> list = messages(box, type, targetId);
            if (behind) java.util.Collections.reverse(list);
            List<Message> found = new ArrayList<>();
            for (Message m : list) {
                boolean named = objectNames == null || objectNames.isEmpty() || objectNames.contains(m.getObjectName());
                if (named && (behind ? m.getSentTime() > at : m.getSentTime() < at) && found.size() < count) found.add(m);
            }
            return found;
        });
    }

    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, box -> {
            for (Message m : box.messages) if (in(m, type, targetId)) m.getReceivedStatus().setRead();
            return true;
        });
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        answer(callback, box -> box.messages.removeIf(m -> Arrays.stream(messageIds).anyMatch(id -> id == m.getMessageId())));
    }

    public void deleteMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, box -> {
            box.messages.removeIf(m -> in(m, type, targetId));
            return true;
        });
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content,
                                      long sentTime, ResultCallback<Message> callback) {
        answer(callback, box -> insert(box, Message.obtain(targetId, type, content), userId, Message.MessageDirection.SEND,
                sentStatus, new Message.ReceivedStatus(1), sentTime));
    }

    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        answer(callback, box -> insert(box, Message.obtain(targetId, type, content), senderUserId, Message.MessageDirection.RECEIVE,
                Message.SentStatus.SENT, receivedStatus, sentTime));
    }

    /**
     * pushContent and pushData are ignored, though the SDK uses them for the remote push
     * notification. The message is only stored locally and never reaches the other party.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    /** Like sendMessage; there is no upload, so a media content without a remote URL keeps its local file as that URL. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) media.setMediaUrl(media.getLocalPath());
        }
        send(message, callback);
    }

    /** Stores the message as sent by the connected user (FAILED and onError when not connected). */
    private static void send(Message message, IRongCallback.ISendMessageCallback callback) {
        Box box = box();
        // Sending counts as a success whenever the status is CONNECTED, since no server takes the
        // message. Media callbacks get a single onProgress of 100 instead of the SDK's progress
        // through the upload.
        boolean online = box != null && status == ConnectionStatus.CONNECTED;
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        message.setReceivedStatus(new Message.ReceivedStatus(1));
        message.setSentStatus(Message.SentStatus.SENDING);
        if (box != null) store(box, message);
        post(() -> {
            if (callback != null) callback.onAttached(message);
            message.setSentStatus(online ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            if (callback == null) return;
            if (!online) {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
            }
            callback.onSuccess(message);
        });
    }

    /** Replaces the stored message's content with a RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // Only the local copies change, and pushContent is ignored; the SDK sends the recall
        // through the server so the other party's copy is replaced too.
        answer(callback, box -> {
            RecallNotificationMessage notice = new RecallNotificationMessage(userId, System.currentTimeMillis(), message.getObjectName());
            for (Message m : box.messages) if (message.getUId() != null && message.getUId().equals(m.getUId())) m.setContent(notice);
            message.setContent(notice);
            return notice;
        });
    }

    /** Adds the keys to the expansion of the stored message with that UId. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        // The keys are merged only into the local message; the SDK also sends the expansion to the
        // server for the conversation's other members.
        Box box = box();
        Message found = null;
        for (int i = 0; box != null && i < box.messages.size(); i++) {
            if (Objects.equals(box.messages.get(i).getUId(), messageUId)) found = box.messages.get(i);
        }
        if (found != null) {
            HashMap<String, String> merged = found.getExpansion() == null ? new HashMap<>() : found.getExpansion();
            merged.putAll(expansion);
            found.setExpansion(merged);
        }
        boolean ok = found != null;
        post(() -> {
            if (callback == null) return;
            if (ok) callback.onSuccess();
            else callback.onError(box == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
        });
    }

    // ---- the store ----

    private static Box box() {
        return userId == null ? null : BOXES.computeIfAbsent(userId, k -> new Box());
    }

    private static String key(ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static Conversation conversation(Box box, ConversationType type, String targetId) {
        return box.conversations.computeIfAbsent(key(type, targetId), k -> Conversation.obtain(type, targetId, null));
    }

    private static int flag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Gives the message a UId; a persisted one (by its content's flag) also gets an id and joins its conversation. */
    private static void store(Box box, Message message) {
        if (message.getUId() == null) message.setUId(UUID.randomUUID().toString());
        if ((flag(message.getContent()) & MessageTag.ISPERSISTED) == 0) return;
        message.setMessageId(++lastId);
        box.messages.add(message);
        conversation(box, message.getConversationType(), message.getTargetId());
    }

    private static Message insert(Box box, Message message, String sender, Message.MessageDirection direction,
                                  Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus, long sentTime) {
        message.setSenderUserId(sender);
        message.setMessageDirection(direction);
        message.setSentStatus(sentStatus);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        store(box, message);
        return message;
    }

    private static boolean in(Message m, ConversationType type, String targetId) {
        return m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId);
    }

    /** A received, counted message that is not read yet. */
    private static boolean unread(Message m) {
        return m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()
                && (flag(m.getContent()) & 2) != 0;
    }

    private static int count(Box box, Predicate<Message> test) {
        int n = 0;
        for (Message m : box.messages) if (test.test(m)) n++;
        return n;
    }

    /** The conversation's messages, newest first. */
    private static List<Message> messages(Box box, ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : box.messages) if (in(m, type, targetId)) list.add(m);
        list.sort((a, b) -> a.getSentTime() != b.getSentTime() ? Long.compare(b.getSentTime(), a.getSentTime())
                : Integer.compare(b.getMessageId(), a.getMessageId()));
        return list;
    }

    /** Sets the conversation's latest message and unread count, and a title and portrait from the newest received sender. */
    private static Conversation fill(Box box, Conversation c) {
        List<Message> list = messages(box, c.getConversationType(), c.getTargetId());
        int unread = 0;
        for (Message m : list) {
            if (unread(m)) unread++;
            UserInfo user = m.getContent() == null ? null : m.getContent().getUserInfo();
            if (c.getConversationTitle() == null && m.getMessageDirection() == Message.MessageDirection.RECEIVE && user != null) {
                c.setConversationTitle(user.getName());
                c.setPortraitUrl(user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
            }
        }
        c.setLatestMessage(list.isEmpty() ? null : list.get(0));
        c.setUnreadMessageCount(unread);
        return c;
    }

    // ---- callbacks ----

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the query on the connected user's store now and answers on the main thread (an error when no user has connected). */
    private static <T> void answer(ResultCallback<T> callback, Function<Box, T> query) {
        Box box = box();
        T result = box == null ? null : query.apply(box);
        post(() -> {
            if (callback == null) return;
            if (box == null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            else callback.onSuccess(result);
        });
    }

    private static void setStatus(ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) statusListener.onChanged(newStatus);
        for (IRongCoreListener.ConnectionStatusListener l : STATUS_LISTENERS) l.onChanged(newStatus);
    }

    private static void fail(ConnectCallback callback, ConnectionStatus newStatus, ConnectionErrorCode code) {
        setStatus(newStatus);
        if (callback != null) callback.onError(code);
    }
}
