package com.ralterel.sdk;

/**
 * Writes single values to a target; each method reports whether the value was written.
 */
public interface ValueWriter {
    boolean writeInt(ValueTarget writer, int mask);

    boolean writeBoolean(ValueTarget writer, boolean bool);

    boolean writeFlag(ValueTarget writer, boolean flag);

    boolean writeIntLong(ValueTarget writer, int id, long value);
}
