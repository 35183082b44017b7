package com.ralterel.sdk;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * The framework path of DrawableCompat: a drawable from the resources, styled by the theme.
 */
final class ThemedResources {

    private ThemedResources() {}

    static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
