/*
 * Passes each value unchanged to the matching ValueTarget setter. Every method then returns true,
 * and none of them checks the value, transforms it or returns false.
 */
package com.ralterel.sdk;

public class DefaultValueWriter implements ValueWriter {
    @Override
    public boolean writeInt(ValueTarget target,
                            int mask) {
        target.setInt(mask);
        return true;
    }

    @Override
    public boolean writeBoolean(ValueTarget target,
                                boolean bool) {
        target.setBoolean(bool);
        return true;
    }

    @Override
    public boolean writeFlag(ValueTarget target,
                             boolean flag) {
        target.setFlag(flag);
        return true;
    }

    @Override
    public boolean writeIntLong(ValueTarget target,
                                int id,
                                long value) {
        target.setIntLong(id, value);
        return true;
    }
}
