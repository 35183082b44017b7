package com.tik4.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppSettings {
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        // Every AppSettings instance opens the same "app_settings" file and sees the same values.
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The address of the image shown for an advert without one; "" when none is stored. */
    public String getDefaultImage() {
        return preferences.getString("default_image", "");
    }

    public void setDefaultImage(String address) {
        // apply() saves in the background, and getDefaultImage returns the new value immediately.
        preferences.edit().putString("default_image", address).apply();
    }
}
