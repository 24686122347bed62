/*
 * Fieldless EventBus message; its class is what subscribers match on.
 */
package com.pelsalio.moyuapp.event;

public class CompleteHeadEvent {
}
