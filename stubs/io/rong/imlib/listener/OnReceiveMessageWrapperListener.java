// Stand-in for RongCloud IMLib's listener.OnReceiveMessageWrapperListener: hears each received
// message with its ReceivedProfile.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
