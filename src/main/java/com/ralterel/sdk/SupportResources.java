package com.ralterel.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The support path of DrawableCompat: androidx.core's drawable loading.
 */
final class SupportResources {

    private SupportResources() {}

    static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
