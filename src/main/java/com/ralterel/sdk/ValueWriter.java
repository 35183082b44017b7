package com.ralterel.sdk;

/**
 * Writes single values to a target; each method reports whether the value was written.
 */
public interface ValueWriter {
    /**
     * Every method takes the target first, so one writer can serve several targets.
     */
    boolean writeInt(ValueTarget target, int mask);

    boolean writeBoolean(ValueTarget target, boolean bool);

    boolean writeFlag(ValueTarget target, boolean flag);

    boolean writeIntLong(ValueTarget target, int id, long value);
}
