/*
 * Robolectric tests of NotificationActivity. One test posts a real notification through
 * NotificationHelper and follows its content intent through the activity to the link it opens; the
 * other sends a tap intent for each action and checks the intent that gets started.
 * getNextStartedActivity pops each started intent, so the checks follow the order of the taps.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.tik4.app.charsoogh.activity.ActivitySingleAdvertise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * create() runs onCreate, which starts the target and finishes before this returns.
     */
    private NotificationActivity tap(Intent intent) {
        return Robolectric.buildActivity(NotificationActivity.class, intent).create().get();
    }

    /**
     * Fills every extra that NotificationActivity reads; the address varies by action and is null
     * for the app launch.
     */
    private Intent tapIntent(String action, String address) {
        return new Intent(context, NotificationActivity.class)
                .putExtra("onclick_action", action)
                .putExtra("final_address", address)
                .putExtra("notification_id", 3)
                .putExtra("notification_content", "hello")
                .putExtra("json", "{\"offer\":1}");
    }

    @Test
    public void tappingAPostedNotificationOpensItsLink() throws Exception {
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Stores key-1, which the message carries, and creates both channels before anything is
        // posted.
        Ralterel.initialize(context, "key-1", new RalterelConfiguration());
        new NotificationHelper().buildNotification(context,
                NotificationHelperTest.message("5", "Short body", "High"));
        Notification notification = NotificationHelperTest.awaitPosted(notifications, 5);

        // Sending the content intent records NotificationActivity as started on the application;
        // the activity is then created from that intent by hand.
        notification.contentIntent.send();
        Intent tapped = shadowOf(context).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), tapped.getComponent().getClassName());
        NotificationActivity activity = tap(tapped);

        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The message's open-link action and url become a view intent for that url.
        assertEquals(Uri.parse("https://example.com/offer"), opened.getData());
        // onCreate cancelled notification 5 by the notification_id extra that the content intent
        // carried.
        assertNull(notifications.getNotification(5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachActionOpensItsTarget() {
        tap(tapIntent("open-call", "12345"));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, opened.getAction());
        assertEquals(Uri.parse("tel:12345"), opened.getData());

        tap(tapIntent("open-sms", "12345"));
        opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, opened.getAction());
        assertEquals(Uri.parse("smsto:12345"), opened.getData());
        assertEquals("hello", opened.getStringExtra("sms_body"));

        tap(tapIntent("open-activity", ActivitySingleAdvertise.class.getName()));
        opened = shadowOf(context).getNextStartedActivity();
        assertEquals(ActivitySingleAdvertise.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"offer\":1}", opened.getStringExtra("json"));

        // Registers ActivitySingleAdvertise as a launcher activity so the package has a launch
        // intent for the default branch to use.
        ComponentName launcher = new ComponentName(context, ActivitySingleAdvertise.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // open-app matches no case, so the default branch launches the app and keeps the json
        // extra.
        tap(tapIntent("open-app", null));
        opened = shadowOf(context).getNextStartedActivity();
        assertEquals(launcher, opened.getComponent());
        assertEquals("{\"offer\":1}", opened.getStringExtra("json"));
    }
}
