package com.ralterel.sdk;

/**
 * A source of bytes that a StreamDecoder reads.
 */
public interface ByteSource {}
