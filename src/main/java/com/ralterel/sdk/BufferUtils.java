package com.ralterel.sdk;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferUtils {

    private BufferUtils() {}

    /**
     * Reads the whole file into a buffer; a missing or unreadable file throws IOException.
     */
    public static ByteBuffer toByteBuffer(File file) throws IOException {
        // Nothing is caught here: any IOException from Glide passes straight to the caller.
        return ByteBufferUtil.fromFile(file);
    }
}
