/*
 * Carries nothing; subscribers act on the delivery of the instance itself.
 */
package com.pelsalio.moyuapp.event;

public class MessageRefreshEvent {
}
