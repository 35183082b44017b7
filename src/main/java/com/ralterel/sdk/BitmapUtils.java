package com.ralterel.sdk;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /** The app's key, cached from the "name" preferences. */
    public static String apiKey;

    /** The largest width or height a notification bitmap keeps. */
    static final int MAX_SIZE = 512;

    private BitmapUtils() {}

    /**
     * Fits the bitmap within MAX_SIZE, keeping its aspect ratio; one within it is returned as is.
     */
    public static Bitmap scale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= MAX_SIZE && height <= MAX_SIZE) {
            return bitmap;
        }
        // The smaller ratio limits both sides. For example, 1024x600 gives 0.5 and becomes
        // 512x300.
        float ratio = Math.min((float) MAX_SIZE / width, (float) MAX_SIZE / height);
        // A very thin bitmap could round a side to 0, which createScaledBitmap rejects, so 1 is
        // the floor.
        return Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
    }
}
