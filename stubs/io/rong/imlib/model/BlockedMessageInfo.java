// Stand-in for RongCloud IMLib's BlockedMessageInfo: a message the server's content check held back.
package io.rong.imlib.model;

public class BlockedMessageInfo {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String blockMsgUId;
    private final String extra;

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.extra = extra;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }

    public String getExtra() {
        return extra;
    }
}
