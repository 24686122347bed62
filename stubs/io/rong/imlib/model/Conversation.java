// Stand-in for RongCloud IMLib's Conversation: a conversation with its latest message, unread
// count and top flag (RongIMClient fills these from the messages it keeps).
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;

    /** The SDK's conversation types; getValue() is the SDK's number, which here is the ordinal. */
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM;

        public int getValue() {
            return ordinal();
        }

        public static ConversationType setValue(int value) {
            return value >= 0 && value < values().length ? values()[value] : PRIVATE;
        }
    }

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    /** Sets the latest message, whose id, object name, sender, times and states this reports. */
    public void setLatestMessage(Message latestMessage) {
        // Takes a whole Message here, unlike the SDK, whose setter takes a MessageContent and
        // keeps the id, object name, sender, times and statuses in setters of their own.
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessage == null ? 0 : latestMessage.getMessageId();
    }

    public String getObjectName() {
        return latestMessage == null ? null : latestMessage.getObjectName();
    }

    public String getSenderUserId() {
        return latestMessage == null ? null : latestMessage.getSenderUserId();
    }

    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }

    public long getReceivedTime() {
        return latestMessage == null ? 0 : latestMessage.getReceivedTime();
    }

    public Message.SentStatus getSentStatus() {
        return latestMessage == null ? null : latestMessage.getSentStatus();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return latestMessage == null ? null : latestMessage.getReceivedStatus();
    }
}
