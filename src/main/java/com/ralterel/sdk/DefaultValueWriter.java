package com.ralterel.sdk;

/**
 * Passes each value to the target unchanged and always reports success with true.
 */
public class DefaultValueWriter implements ValueWriter {
    @Override
    public boolean writeInt(ValueTarget writer,
                            int mask) {
        writer.setInt(mask);
        return true;
    }

    @Override
    public boolean writeBoolean(ValueTarget writer,
                                boolean bool) {
        writer.setBoolean(bool);
        return true;
    }

    @Override
    public boolean writeFlag(ValueTarget writer,
                             boolean flag) {
        writer.setFlag(flag);
        return true;
    }

    @Override
    public boolean writeIntLong(ValueTarget writer,
                                int id,
                                long value) {
        writer.setIntLong(id, value);
        return true;
    }
}
