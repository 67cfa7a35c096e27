/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and only writes their
 * contents to the debug log through LogUtil. A message with a data payload is logged field by
 * field, a notification payload logs just its body, and a new token is passed on to
 * sendTokenToServer.
 */
package com.free.pro.knife.flippy.bounty.master.base.firebase;

import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class LKFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "LKFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LogUtil.d(TAG, "received data Message: " + remoteMessage.getData());

            logRemoteMessage(remoteMessage);
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // getNotification returns null for data-only messages, so the body is read only after this
        // check.
        if (notification != null) {
            LogUtil.d(TAG, "Message Notification Body: " + notification.getBody());
        }

    }

    @Override
    public void onNewToken(String token) {
        LogUtil.d(TAG, "Refreshed token: " + token);

        sendTokenToServer(token);
    }

    /**
     * Does nothing with the token at present.
     */
    public final void sendTokenToServer(String token){
    }

    /**
     * onMessageReceived calls this only when the data payload is non-empty. It writes each header
     * field of the message on its own log line, including priorities, sent time and time to live.
     */
    public final void logRemoteMessage(RemoteMessage remoteMessage) {
        LogUtil.d(TAG, "Short lived task is done.");
        LogUtil.d(TAG, "remoteMessage getCollapseKey: " + remoteMessage.getCollapseKey());
        LogUtil.d(TAG, "remoteMessage getFrom: " + remoteMessage.getFrom());
        LogUtil.d(TAG, "remoteMessage getMessageId: " + remoteMessage.getMessageId());
        LogUtil.d(TAG, "remoteMessage getMessageType: " + remoteMessage.getMessageType());
        LogUtil.d(TAG, "remoteMessage getTo: " + remoteMessage.getTo());
        LogUtil.d(TAG, "remoteMessage getData: " + remoteMessage.getData());
        LogUtil.d(TAG, "remoteMessage getNotification: " + remoteMessage.getNotification());
        LogUtil.d(TAG, "remoteMessage getOriginalPriority: " + remoteMessage.getOriginalPriority());
        LogUtil.d(TAG, "remoteMessage getPriority: " + remoteMessage.getPriority());
        LogUtil.d(TAG, "remoteMessage getSentTime: " + remoteMessage.getSentTime());
        LogUtil.d(TAG, "remoteMessage getTtl: " + remoteMessage.getTtl());
    }

}
