/*
 * Has no fields, so subscribers act on the event's type alone.
 */
package com.pelsalio.moyuapp.event;

public class AlreadyReadMsgEvent {//标记消息已读
}
