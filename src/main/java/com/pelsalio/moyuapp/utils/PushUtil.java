/*
 * Uses Foreground to tell that the app is in the background and builds the title and text from the
 * message content. It makes sure the high-importance channel exists, then posts under a fixed id,
 * so each new notification replaces the one before.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.bean.message.PushMessage;
import com.pelsalio.moyuapp.ui.main.MainActivity;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Notifies a message that arrives while the app is in the background (notification id 1, which
 * MainActivity clears). Tapping it opens MainActivity with "identify" = the chat's IM account.
 */
public class PushUtil {
    private static final PushUtil INSTANCE = new PushUtil();
    /**
     * Channel id; creating a channel that already exists again on each notify is allowed and keeps
     * the user's settings for it.
     */
    private static final String CHANNEL = "message";

    public static PushUtil getInstance() {
        return INSTANCE;
    }

    public void PushNotify(Message message) {
        Context context = MyApplication.getInstance();
        // No notification while any activity is started, or without a message or an application
        // context.
        if (message == null || context == null || Foreground.isForeground()) return;
        MessageContent content = message.getContent();
        String title = "新消息";
        String text = "您收到一条新消息";
        // A PushMessage supplies both title and text. Other content uses the sender's name when
        // set, and a text message's own text; any other type keeps the default text.
        if (content instanceof PushMessage) {
            title = ((PushMessage) content).getTitle();
            text = ((PushMessage) content).getContent();
        } else {
            if (content != null && content.getUserInfo() != null && content.getUserInfo().getName() != null) {
                title = content.getUserInfo().getName();
            }
            if (content instanceof TextMessage) text = ((TextMessage) content).getContent();
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("identify", message.getTargetId());
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its "identify"
        // extra is replaced by the latest message's target.
        PendingIntent open = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // The fixed id 1 replaces any earlier notification from here.
        nm.notify(1, notification);
    }
}
