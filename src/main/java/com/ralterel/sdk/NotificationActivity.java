/*
 * Handles a tap on a posted notification: it cancels that notification by its id extra, turns the
 * onclick_action extra and final_address into an intent, starts it and finishes. Link and channel
 * actions view the address, open-call dials it, open-sms texts it with the notification content as
 * the body, open-activity opens the named class in this app, and anything else launches the app;
 * the last two pass the json extra on.
 */
package com.ralterel.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opened by every tap target of a posted notification: cancels the notification, performs the
 * tapped action and finishes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent tap = getIntent();
        String address = tap.getStringExtra("final_address");
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(tap.getIntExtra("notification_id", 0));

        Intent intent;
        // String.valueOf turns a missing action into "null", which matches no case, so the switch
        // never sees null and takes the default.
        switch (String.valueOf(tap.getStringExtra("onclick_action"))) {
            case "open-link":
            case "open-telegram-channel":
            case "join-telegram-channel":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                break;
            case "open-call":
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + address));
                break;
            case "open-sms":
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + address));
                intent.putExtra("sms_body", tap.getStringExtra("notification_content"));
                break;
            case "open-activity":
                intent = new Intent().setClassName(this, address);
                intent.putExtra("json", tap.getStringExtra("json"));
                break;
            default:
                intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.putExtra("json", tap.getStringExtra("json"));
                break;
        }
        startActivity(intent);
        finish();
    }
}
