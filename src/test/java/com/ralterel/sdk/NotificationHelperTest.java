/*
 * Robolectric tests of NotificationHelper: which messages carry this app's key, and what a posted
 * notification holds for a full message, for an unreadable image, and for low priority with a
 * button lacking a uuid and a short body. Every test starts from a fresh initialize with key-1.
 * The other test classes share writePng, message and awaitPosted.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.iparand.app.android.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    /**
     * The tests expect a big text style for this body and no style for "Short body".
     */
    static final String LONG_BODY = "A body long enough to be shown as expandable big text.";
    /**
     * Every %1$s takes the single format argument, so String.format(BUTTON, 2) gives uuid b2,
     * title Button 2 and a url ending in 2.
     */
    private static final String BUTTON = "{\"uuid\":\"b%1$s\",\"url\":\"https://example.com/%1$s\","
            + "\"title\":\"Button %1$s\",\"content\":\"c\",\"onclick_action\":\"0\",\"complete_url\":\"u\"}";

    private Application context;
    private ShadowNotificationManager notifications;
    private RalterelConfiguration configuration;

    /** Writes a real PNG of the given size and returns its file address. */
    static String writePng(String name, int width, int height) throws IOException {
        File file = File.createTempFile(name, ".png");
        // A new ARGB image is fully transparent; only its size matters to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        // Returned as a file: URI, the address form the tests pass wherever an image url is
        // expected.
        return file.toURI().toString();
    }

    /**
     * Runs before each test, so each one starts with key-1 stored, both channels created and a
     * fresh configuration whose channel ids the assertions read.
     */
    @Before
    public void initialize() {
        context = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        configuration = new RalterelConfiguration();
        Ralterel.initialize(context, "key-1", configuration);
    }

    /**
     * The fewest fields a posting test needs: the matching key, an id as text, a title built from
     * it, a priority of "High" or "Low", and an open-link action with its url.
     */
    static Map<String, String> message(String id, String body, String priority) {
        Map<String, String> data = new HashMap<>();
        data.put("api_key", "key-1");
        data.put("notification_id", id);
        data.put("title", "Offer " + id);
        data.put("body", body);
        data.put("priority", priority);
        data.put("onclick_action", "open-link");
        data.put("url", "https://example.com/offer");
        return data;
    }

    /** Posting happens off the caller's thread: waits for it, ten seconds at most. */
    static Notification awaitPosted(ShadowNotificationManager notifications, int id) throws InterruptedException {
        // Returns null if the notification never appears, so the caller's assertion fails instead
        // of waiting forever.
        for (int i = 0; i < 100 && notifications.getNotification(id) == null; i++) {
            Thread.sleep(100);
        }
        return notifications.getNotification(id);
    }

    @Test
    public void recognisesOnlyMessagesWithThisAppsKey() {
        NotificationHelper helper = new NotificationHelper();
        Map<String, String> data = new HashMap<>();
        data.put("api_key", "key-1");
        // Accepted only when api_key equals the initialised key; a different or absent key is
        // refused.
        assertTrue(helper.isRalterelMessage(context, data));
        data.put("api_key", "key-2");
        assertFalse(helper.isRalterelMessage(context, data));
        data.remove("api_key");
        assertFalse(helper.isRalterelMessage(context, data));
    }

    @Test
    public void buildsAndPostsAFullMessage() throws Exception {
        Map<String, String> data = message("7", LONG_BODY, "High");
        // Two buttons with uuids become two actions in the same order, so index 1 is Button 2.
        data.put("buttons", "[" + String.format(BUTTON, 1) + "," + String.format(BUTTON, 2) + "]");
        // A 16x16 icon and a 40x20 image are expected back as the large icon and the big picture.
        data.put("icon", writePng("icon", 16, 16));
        data.put("image", writePng("image", 40, 20));
        new NotificationHelper().buildNotification(context, data);

        Notification notification = awaitPosted(notifications, 7);
        assertNotNull(notification);
        assertEquals(configuration.getHighPriorityChannel(), notification.getChannelId());
        assertEquals("Offer 7", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(LONG_BODY, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, notification.actions.length);
        assertEquals("Button 2", notification.actions[1].title.toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(notification.getLargeIcon());
        // No small icon was configured, so RalterelConfiguration's default drawable is expected.
        assertEquals(R.drawable.ralterel_notification_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void anUnreadableImageStillPostsWithoutImages() throws Exception {
        Map<String, String> data = message("8", LONG_BODY, "High");
        // This file doesn't exist; posting is expected to go on with no picture and, since no icon
        // is given either, no large icon.
        data.put("image", new File("missing-image.png").toURI().toString());
        new NotificationHelper().buildNotification(context, data);

        Notification notification = awaitPosted(notifications, 8);
        assertNotNull(notification);
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNull(notification.getLargeIcon());
    }

    @Test
    public void channelButtonAndBigTextRules() throws Exception {
        Map<String, String> data = message("9", "Short body", "Low");
        // Deletes the uuid from button 1, so only button 2 is expected to become an action.
        data.put("buttons", "[" + String.format(BUTTON, 1).replace("\"uuid\":\"b1\",", "") + ","
                + String.format(BUTTON, 2) + "]");
        new NotificationHelper().buildNotification(context, data);

        Notification notification = awaitPosted(notifications, 9);
        assertEquals(configuration.getLowPriorityChannel(), notification.getChannelId());
        assertEquals(1, notification.actions.length);
        assertEquals("Button 2", notification.actions[0].title.toString());
        // A short body sets no template, while LONG_BODY below selects BigTextStyle.
        assertNull(notification.extras.getString(Notification.EXTRA_TEMPLATE));

        new NotificationHelper().buildNotification(context, message("10", LONG_BODY, "Low"));
        assertEquals(Notification.BigTextStyle.class.getName(),
                awaitPosted(notifications, 10).extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
