/*
 * Turns a push message's key/value data into an Android notification. buildNotification reads the
 * fields and creates a content PendingIntent for NotificationActivity. It chooses the channel and
 * priority from "priority", may wake the screen, and adds action buttons parsed from the "buttons"
 * JSON. It then resolves the icon and image bitmaps through Promise before posting via
 * showNotification; if that resolution fails, the notification is still posted without images.
 * isRalterelMessage separately checks the message's api_key against the key cached in BitmapUtils
 * or kept in shared preferences.
 */
package com.ralterel.sdk;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.iparand.app.android.R;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    public static String[] notificationKeys = {
            "body",
            "title",
            "api_key",
            "website_id",
            "buttons",
            "icon",
            "image",
            "onclick_action",
            "complete_url",
            "url",
            "priority",
    };
    /**
     * Holds the process-wide CoreSingleton; resolvePair casts it back to CoreSingleton to fetch
     * bitmaps.
     */
    public final CoreModule sdkCore;

    public NotificationHelper() {
        // The outer check avoids taking the lock once the instance exists, and the inner check
        // under the lock keeps two threads from both creating one.
        if (CoreSingleton.instance == null) {
            synchronized (CoreSingleton.class) {
                if (CoreSingleton.instance == null) {
                    CoreSingleton.instance = new CoreSingleton();
                }
            }
        }
        sdkCore = CoreSingleton.instance;
    }

    private Pair resolvePair(String iconUrl, String imageUrl) {
        // Looks up the icon first and the image second, so pair.first is the icon and pair.second
        // is the big picture; this runs inside Promise.fromFuture.
        return new Pair(((CoreSingleton) this.sdkCore).get(iconUrl), ((CoreSingleton) this.sdkCore).get(imageUrl));
    }

    private void applyImagesAndShow(
            String title,
            String body,
            NotificationCompat.Builder notificationBuilder,
            Context context,
            String notificationID,
            Pair pair) {
        // A loaded image replaces any BigTextStyle set earlier with a BigPictureStyle built from a
        // scaled copy, keeping the title and body as the expanded title and summary.
        Bitmap imageBigBitmap = (Bitmap) pair.second;
        if (imageBigBitmap != null) {
            Bitmap smallBitmap = BitmapUtils.scale(imageBigBitmap);
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(smallBitmap);
            style.setBigContentTitle(title);
            style.setSummaryText(body);
            notificationBuilder.setStyle(style);
        }

        Bitmap iconBitmap = (Bitmap) pair.first;
        if (iconBitmap != null) {
            notificationBuilder.setLargeIcon(BitmapUtils.scale(iconBitmap));
        }
        // notificationID must parse as an int here; a non-numeric id throws NumberFormatException
        // before anything is posted.
        this.showNotification(context, notificationBuilder, Integer.parseInt(notificationID));
    }

    public final PendingIntent createContentIntent(
            Context context, String onclickAction,
            int notifId, String url, String completeUrl, String content, String uuid, String json
    ) {
        // Every value needed after a tap is carried as an extra on this one intent, so buttons and
        // the main tap differ only in the values passed in.
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("onclick_action", onclickAction);
        intent.putExtra("final_address", url);
        intent.putExtra("notification_id", notifId);
        intent.putExtra("notification_content", content);
        intent.putExtra("complete_url", completeUrl);
        intent.putExtra("json", json);

        // a random request code keeps each PendingIntent separate
        int requestCode = (new Random()).nextInt(543254);
        // FLAG_IMMUTABLE fixes the extras at creation, so the intent delivered on a tap carries
        // exactly the values set above.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private Void onNotificationError(
            Context context,
            NotificationCompat.Builder notificationBuilder,
            String notificationID,
           Throwable error
    ) {
        // Posts the builder as already configured, without images, and then prints the error;
        // returning null satisfies the Void-typed failure callback.
        this.showNotification(context, notificationBuilder, Integer.parseInt(notificationID));
        error.printStackTrace();
        return null;
    }

    public void showNotification(Context activityContext, NotificationCompat.Builder mBuilder, int notificationId) {
        // Uses the configured small icon, or the bundled ralterel_notification_icon when no
        // configuration has been set.
        int smallIcon = (RalterelClient.configuration == null) ?
                R.drawable.ralterel_notification_icon :
                RalterelClient.configuration.getNotificationSmallIcon();
        Log.d("NotificationUtils", "small icon: " + smallIcon);
        mBuilder.setSmallIcon(smallIcon);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        // Sets the notification light to blue, 1000 ms on and 300 ms off.
        mBuilder.setLights(Color.BLUE, 1000, 300);

        NotificationManager notificationManager =
                (NotificationManager) activityContext.getSystemService(Context.NOTIFICATION_SERVICE);
        assert (notificationManager != null);

        Log.d("NotificationUtils", "Sending notification to android.");
        notificationManager.notify(notificationId, mBuilder.build());
    }

    public boolean isRalterelMessage(Context context, Map<String, String> data) {
        String providedApiKey = data.get("api_key");
        // Loads the key from the "name" preferences file only when the cached key is null or
        // empty, then keeps it in the static BitmapUtils.apiKey for later calls.
        if (BitmapUtils.apiKey == null || BitmapUtils.apiKey.isEmpty()) {
            SharedPreferences sharedPref = context.getSharedPreferences("name", Context.MODE_PRIVATE);
            BitmapUtils.apiKey = sharedPref.getString("api_key", null);
        }

        String localApiKey = BitmapUtils.apiKey;
        boolean ret = false;
        // The checks run in order (no local key, no key in the message, keys differ), and only
        // exact string equality returns true.
        if (localApiKey == null) {
            Log.w("NotificationUtils", "You must call Ralterel.initialize() before using isRalterelMessage method");
        }else if(providedApiKey == null){
            Log.w("NotificationUtils", "Provide api_key from message is null, contact support!");

        } else if (!providedApiKey.equals(localApiKey)) {
            Log.w("NotificationUtils", "Provide api_key from message is not equal to localApiKey.");

        } else {
            ret = true;
        }

        return ret;
    }

    public void buildNotification(Context context, Map<String, String> data) {

        // Falls back to a fresh default RalterelConfiguration when the client has no
        // configuration.
        RalterelConfiguration config = RalterelClient.configuration == null ?
                new RalterelConfiguration() : RalterelClient.configuration;
        PendingIntent pIntent;
        String notificationID = data.get("notification_id");
        String url = data.get("url");
        String onclickAction = data.get("onclick_action");
        String content = data.get("notification_content");
        String completeUrl = data.get("complete_url");
        String priority = data.get("priority");
        String uuid = data.get("uuid");
        Log.d("NotificationUtils", data.toString());
        // A missing notification_content becomes an empty string before it is stored in the
        // intent.
        content = content == null ? "" : content;
        // The content intent is built before any other field is read, so a missing or non-numeric
        // notification_id fails here first.
        pIntent = createContentIntent(
                context, onclickAction,
                Integer.parseInt(notificationID),
                url, completeUrl, content, uuid, data.get("json")
        );
        String title = data.get("title");
        String body = data.get("body");
        assert (title != null);
        assert (body != null);
        assert (priority != null);

        String notificationChannelID;
        // Only "High" in any letter case selects the high-priority channel; "Low", any other value
        // and a missing value that passes the assert all use the low-priority channel.
        if (priority.equalsIgnoreCase("High")) {
            notificationChannelID = config.getHighPriorityChannel();
        } else {
            notificationChannelID = config.getLowPriorityChannel();
        }

        Log.d("NotificationUtils", "channel id: " + notificationChannelID);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notificationChannelID);

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);

        // Bodies of 50 characters or more get a BigTextStyle with the title as its expanded title;
        // a loaded image later overrides this style.
        if (body.length() >= 50) {
            Log.d("NotificationUtils", "big text");
            notificationBuilder.setContentText(body);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.setBigContentTitle(title);
            notificationBuilder.setStyle(bigStyle);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only "High" and "Low" set an explicit priority; any other value keeps the builder's
            // default.
            if (priority.equalsIgnoreCase("High")) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else if (priority.equalsIgnoreCase("Low")) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            }
        }
        if (pIntent != null) {
            notificationBuilder.setContentIntent(pIntent);

        }

        // lightup screen
        String lightUpScreen = data.get("light_up_screen");
        // Runs only for the string "true" in any letter case and only while the screen is off.
        if(lightUpScreen != null && lightUpScreen.equalsIgnoreCase("true")){
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if(!powerManager.isScreenOn()){
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
                        "ralterel::wakelog");

                // The full wake lock turns the screen on, and a second, partial lock keeps the CPU
                // awake; acquire with a timeout releases each lock by itself after 10000 ms.
                wakeLock.acquire(10000);
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "ralterel::wakelog");
                wakeLock.acquire(10000);
            }
        }

        // Buttons are added only on API 20 and above. A "buttons" value that is missing or isn't a
        // JSON array leaves the notification without buttons.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
            try{
                // A missing "buttons" value becomes the string "null" through String.valueOf,
                // which JSONArray rejects, so control reaches the outer catch and no buttons are
                // added.
                JSONArray buttons = new JSONArray(String.valueOf(data.get("buttons")));
                for(int b=0; b<buttons.length(); b++){
                    int nId = Integer.parseInt(notificationID);
                    JSONObject button = buttons.getJSONObject(b);
                    // Each button has its own try, so a button missing any of the six fields is
                    // skipped while the others are still added.
                    try{
                        String uuidBtn = button.getString("uuid");
                        String urlBtn = button.getString("url");
                        String titleBtn = button.getString("title");
                        String contentBtn = button.getString("content");
                        String onclickBtnAction = button.getString("onclick_action");
                        String completeUrlBtn = button.getString("complete_url");

                        String btnTapAction;
                        // Codes that are not listed, such as "1" or any other string, map to
                        // "open-app".
                        switch (onclickBtnAction){
                            case "0":
                                btnTapAction = "open-link";
                                break;
                            case "2":
                                btnTapAction = "open-activity";
                                break;
                            case "3":
                                btnTapAction = "open-call";
                                break;
                            case "4":
                                btnTapAction = "open-sms";
                                break;
                            case "5":
                                btnTapAction = "open-telegram-channel";
                                break;
                            case "6":
                                btnTapAction = "join-telegram-channel";
                                break;
                            default:
                                btnTapAction = "open-app";
                                break;
                        }

                        // create pending intent
                        PendingIntent btnIntent = this.createContentIntent(
                                context,
                                btnTapAction,
                                nId,
                                urlBtn,
                                completeUrlBtn,
                                contentBtn,
                                uuidBtn,
                                null
                        );
                        // Every button uses the same default icon and shows its "title" text as
                        // its label.
                        notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.notif_btn_icon_default, titleBtn, btnIntent));
                    }catch (JSONException e){
                        Log.d("NotificationUtils", "button signature is wrong");
                    }
                }
            }catch(JSONException e){
                Log.d("NotificationUtils", "Notification has no buttons");
            }
        }

        String iconUrl = data.get("icon");
        String imageUrl = data.get("image");

        // The notification is posted only from one of these two callbacks, so nothing appears
        // until the bitmap lookup settles.
        Promise.fromFuture(() -> this.resolvePair(iconUrl, imageUrl))
                .onSuccess(pair -> {
                    this.applyImagesAndShow(
                            title,
                            body,
                            notificationBuilder,
                            context,
                            notificationID,
                            pair
                    );
                }).onFailure(err -> {
                    return this.onNotificationError(
                            context,
                            notificationBuilder,
                            notificationID,
                            err
                    );
                });
    }
}
