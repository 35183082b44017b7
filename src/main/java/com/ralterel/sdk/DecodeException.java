package com.ralterel.sdk;

/**
 * Thrown by a StreamDecoder when its stream can't be decoded.
 */
public class DecodeException extends Exception {

    /**
     * This is a checked exception, so a caller must catch it or declare it.
     */
    public DecodeException(String message) {
        super(message);
    }
}
