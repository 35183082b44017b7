/*
 * Declares a decoder that reads a ByteSource into an int and also reports a width and a position;
 * decode and getPosition may throw DecodeException.
 */
package com.ralterel.sdk;

public interface StreamDecoder {
    int decode(ByteSource stream) throws DecodeException;

    int getWidth();

    int getPosition() throws DecodeException;
}
