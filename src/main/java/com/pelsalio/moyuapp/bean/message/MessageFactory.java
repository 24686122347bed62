package com.pelsalio.moyuapp.bean.message;

import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns IM messages into chat rows, by the type of their content.
 */
public class MessageFactory {

    /** The row for one message, or null for contents that have no row (commands and the like). */
    public static Message getMessage(io.rong.imlib.model.Message message) {
        if (message == null) {
            return null;
        }
        MessageContent content = message.getContent();
        if (content instanceof io.rong.message.TextMessage || content instanceof RecallNotificationMessage) {
            return new TextMessage(message);
        } else if (content instanceof HQVoiceMessage) {
            return new HighVoiceMessage(message);
        } else if (content instanceof CustomImageBean) {
            return new CustomImageMessage(message);
        } else if (content instanceof SvgaMessage) {
            return new CustomSVGAMessage(message);
        } else if (content instanceof CustomGiftBean) {
            return new CustomGiftMessage(message);
        } else if (content instanceof CustomGiftReceiveBean) {
            return new CustomGiftReceiveMessage(message);
        } else if (content instanceof CustomSystemBean) {
            return new CustomSystemMessage(message);
        } else if (content instanceof CustomTellHintBean) {
            return new CustomTellHintMessage(message);
        } else if (content instanceof CustomVideoHintBean) {
            return new CustomVideoHintMessage(message);
        } else if (content instanceof CustomVideoMessageContent) {
            return new CustomVideoMessage(message);
        } else if (content instanceof CustomCardBean) {
            return new CustomCardMessage(message);
        } else if (content instanceof SystemHeartBean) {
            return new SystemHeartMessage(message);
        } else if (content instanceof SystemIdentifyBean) {
            return new SystemIdentifyMessage(message);
        } else if (content instanceof SysNoMoneyBean) {
            return new SysNoMoneyMessage(message);
        } else if (content instanceof ClickHtmlBean) {
            return new ClickHtmlMessage(message);
        }
        return null;
    }

    /**
     * Rows for a list in display order (oldest first), skipping messages without a row; each row
     * shows its time when it is the first or 5 minutes after the one before.
     */
    public static List<Message> getMessages(List<io.rong.imlib.model.Message> messages) {
        List<Message> rows = new ArrayList<>();
        io.rong.imlib.model.Message previous = null;
        for (io.rong.imlib.model.Message m : messages) {
            Message row = getMessage(m);
            if (row != null) {
                row.setHasTime(previous);
                rows.add(row);
                previous = m;
            }
        }
        return rows;
    }
}
