package com.pelsalio.moyuapp.utils;

/** Push state: needUpdate is set when the vendor push service asks for an update of its core. */
public class RongPushReceiver {
    public static boolean needUpdate = false;
}
