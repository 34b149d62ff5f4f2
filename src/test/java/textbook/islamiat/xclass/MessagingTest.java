/*
 * Checks that the manifest registers MyFirebaseMessagingService for the Firebase messaging event,
 * then feeds it one data message and reads the lines it logs.
 */
package textbook.islamiat.xclass;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    @Test
    public void registeredServiceLogsMessage() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("textbook.islamiat.xclass");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        // The first service resolved for that action in this package must be this class.
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowLog.clear();
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("k", "v").build());
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) {
            lines.add(item.msg);
        }
        // The builder's argument is the recipient, so the message has no sender and the log shows
        // null; the data map prints in Map form, and nothing else may be logged under that tag.
        assertEquals("From: null", lines.get(0));
        assertEquals("Message data payload: {k=v}", lines.get(1));
        assertEquals(2, lines.size());
    }
}
