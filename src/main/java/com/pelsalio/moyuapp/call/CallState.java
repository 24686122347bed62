package com.pelsalio.moyuapp.call;

/**
 * The last call the user placed, kept so that MainActivity can offer to call back after a recharge
 * (pendingCallBack). callType 0 is a voice call, 1 a video call.
 */
public class CallState {
    public static boolean pendingCallBack;
    public static int hostUserId;
    public static int callType;
}
