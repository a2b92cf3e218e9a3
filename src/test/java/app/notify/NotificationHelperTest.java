/*
 * Posts notifications through NotificationHelper, used as a Notifier, and inspects them with
 * Robolectric's shadow NotificationManager, which records what is posted under each id. The tests
 * cover replacing and cancelling plain notifications, the vibrate default on alerts, and the
 * progress bar with either its default content intent or a supplied one.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Notifier notifier = new NotificationHelper(context);
    private final ShadowNotificationManager manager =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Reads the title extra as a string, which shows which show call's text is the one currently
     * posted.
     */
    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void showPostsAndReplacesAndCancel2Removes() {
        notifier.show(1, "first");
        notifier.show(1, "second");
        // Posting twice under id 1 leaves one entry holding the second text, so show replaces
        // rather than adds.
        assertEquals(1, manager.size());
        Notification n = manager.getNotification(1);
        assertEquals("second", title(n));
        // Masks out only the vibrate bit, so other defaults may be set without failing the check.
        assertEquals(0, n.defaults & Notification.DEFAULT_VIBRATE);
        assertNotNull(n.contentIntent);

        notifier.cancel(1);
        assertNull(manager.getNotification(1));
    }

    @Test
    public void showAlertVibrates() {
        notifier.showAlert(2, "alert");
        Notification n = manager.getNotification(2);
        assertEquals("alert", title(n));
        assertEquals(Notification.DEFAULT_VIBRATE, n.defaults & Notification.DEFAULT_VIBRATE);
    }

    @Test
    public void showProgressShowsBarAndIntent() {
        notifier.showProgress(3, "title", "message", 40);
        Notification n = manager.getNotification(3);
        assertEquals("title", title(n));
        assertEquals("message", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The maximum comes out as 100 although no maximum was passed.
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(40, n.extras.getInt(Notification.EXTRA_PROGRESS));
        // Without a supplied PendingIntent the content intent is a broadcast one.
        assertTrue(shadowOf(n.contentIntent).isBroadcastIntent());

        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent("open"), 0);
        notifier.showProgress(3, "title", "message", 70, intent);
        // Reposting under id 3 with an intent replaces the earlier progress notification and uses
        // that exact intent object.
        assertEquals(1, manager.size());
        n = manager.getNotification(3);
        assertEquals(70, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertSame(intent, n.contentIntent);
    }
}
