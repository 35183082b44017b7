package com.ralterel.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The library's start: a host app calls initialize() once before it handles push messages.
 */
public final class Ralterel {

    private Ralterel() {}

    /**
     * Keeps the app's key where isRalterelMessage reads it, makes the configuration current and
     * creates the two notification channels it names.
     */
    public static void initialize(Context context, String apiKey, RalterelConfiguration configuration) {
        // apply() writes to disk in the background, but readers of these preferences see the key
        // at once.
        context.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("api_key", apiKey).apply();
        BitmapUtils.apiKey = apiKey;
        RalterelClient.configuration = configuration;

        // Notification channels only exist from API 26; earlier versions post without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String high = configuration.getHighPriorityChannel();
            String low = configuration.getLowPriorityChannel();
            // Each id also serves as the channel's visible name. Re-creating an existing channel
            // leaves its importance as it was.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(high, high, NotificationManager.IMPORTANCE_HIGH));
            notificationManager.createNotificationChannel(
                    new NotificationChannel(low, low, NotificationManager.IMPORTANCE_LOW));
        }
    }
}
