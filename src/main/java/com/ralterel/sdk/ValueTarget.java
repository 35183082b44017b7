package com.ralterel.sdk;

/**
 * Where a ValueWriter puts its values; the caller hands one in.
 */
public interface ValueTarget {
    void setInt(int value);

    void setBoolean(boolean value);

    void setFlag(boolean flag);

    /**
     * Receives an id together with its long value in a single call.
     */
    void setIntLong(int id, long value);
}
