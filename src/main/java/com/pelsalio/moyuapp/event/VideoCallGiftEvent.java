/*
 * Has no members; only the event's type reaches subscribers.
 */
package com.pelsalio.moyuapp.event;

public class VideoCallGiftEvent {
}
