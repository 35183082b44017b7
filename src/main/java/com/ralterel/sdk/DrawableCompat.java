/*
 * Resolves a drawable resource, trying ContextCompat first and falling back to ResourcesCompat
 * with a theme. A NoClassDefFoundError on the first path clears the shared volatile flag
 * useSupportDrawable, so from then on every call in the process goes straight to ResourcesCompat.
 * A Resources.NotFoundException sends only the current call to the fallback. getDrawable is the
 * themeless entry point and passes a null theme.
 */
package com.ralterel.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Helper class for accessing Drawables in a backwards-compatible fashion.
 */
public final class DrawableCompat {

    /**
     * Volatile so that, once one thread clears the flag, other threads stop trying the
     * ContextCompat path.
     */
    private static volatile boolean useSupportDrawable = true;

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return getDrawableCompat(context, id, null /* theme */);
    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int id, Resources.Theme theme) {
            try {
                if (useSupportDrawable) {
                    return getDrawableFromSupport(context, id);
                }
            } catch (NoClassDefFoundError e) {
                // fall back to the framework resources from now on
                useSupportDrawable = false;
            } catch (Resources.NotFoundException e) {
                // ignore
            }
        // Reached after any caught error or once the flag is off; a null theme is replaced by the
        // context's own theme.
        return getDrawableFromResources(context, id,
                theme == null ? context.getTheme() : theme);
    }



    private static Drawable getDrawableFromResources(Context context,
                                                     int id,
                                                     Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    private static Drawable getDrawableFromSupport(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
