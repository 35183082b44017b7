package com.ralterel.sdk;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.security.MessageDigest;

/**
 * The source key of a file load: two loads of the same file share it.
 */
public class FileInputStreamLoader implements Key {
    private final File file;

    public FileInputStreamLoader(File file) {
        this.file = file;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(file.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileInputStreamLoader && file.equals(((FileInputStreamLoader) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
