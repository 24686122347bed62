/*
 * A bare marker class with nothing inside; its type is the signal.
 */
package com.pelsalio.moyuapp.event;

public class LoginOutEvent {
}
