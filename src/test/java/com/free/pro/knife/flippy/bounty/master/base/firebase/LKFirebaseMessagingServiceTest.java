/*
 * Checks that the manifest registers LKFirebaseMessagingService for the messaging event action. It
 * also checks that the service's handlers accept a data-only message, a message with a
 * notification part and a new token without throwing. What the handlers do with these inputs is
 * not asserted.
 */
package com.free.pro.knife.flippy.bounty.master.base.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LKFirebaseMessagingServiceTest {

    @Test
    public void theRegisteredServiceTakesDataAndNotificationMessagesAndNewTokens() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Querying services for the messaging event action, limited to this package, reveals which
        // class the manifest registers; the first match must be LKFirebaseMessagingService.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(LKFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);

        LKFirebaseMessagingService service = Robolectric.setupService(LKFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("reward", "gold").setMessageId("m-1").build());
        // The notification message is built from a raw Bundle, and getNotification() is checked as
        // non-null so that the second call really goes down the notification path.
        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "Your daily spin is ready");
        RemoteMessage withNotification = new RemoteMessage(notification);
        assertNotNull(withNotification.getNotification());
        service.onMessageReceived(withNotification);
        service.onNewToken("token-a");
    }
}
