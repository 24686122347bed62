// Stand-in for RongCloud IMLib's RongCoreClient: the listener lists it shares with RongIMClient.
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;

public class RongCoreClient {

    /**
     * Listeners added here hear only the messages fetched at connect, not live ones as in the SDK.
     */
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongIMClient.RECEIVERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongIMClient.RECEIVERS.remove(listener);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        if (!RongIMClient.STATUS_LISTENERS.contains(listener)) RongIMClient.STATUS_LISTENERS.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongIMClient.STATUS_LISTENERS.remove(listener);
    }
}
