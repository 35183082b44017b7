package com.ralterel.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

public class CoreSingleton implements CoreModule {
    static CoreSingleton instance;

    /**
     * Reads the image at an http, https or file address; null for a null address. A read failure
     * is thrown unchecked.
     */
    public Bitmap get(String address) {
        if (address == null) {
            return null;
        }
        // A malformed address throws MalformedURLException, which is an IOException, so it is also
        // rethrown unchecked.
        try (InputStream stream = new URL(address).openStream()) {
            // decodeStream returns null for data it cannot decode as an image.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
