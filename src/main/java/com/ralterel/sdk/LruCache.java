/*
 * Maps keys to values with least-recently-used eviction. size tracks the sum of sizeOf over all
 * stored values, and each put trims back down to maxSize by removing entries from the eldest end.
 * Every value removed by eviction or replacement is passed to entryRemoved. By default sizeOf
 * counts each item as 1, so maxSize is then an entry count. All public access is synchronized on
 * the cache.
 */
package com.ralterel.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    /**
     * With the access-order flag set to true, both get and put move an entry to the end, so the
     * first entry in iteration order is the least recently used.
     */
    private final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    private long maxSize;
    private long size;

    public LruCache(long size) {
        maxSize = size;
    }

    private void trimToSize() {
        evictUntil(maxSize);
    }

    public void evictAll() {
        evictUntil(0L);
    }

    public synchronized Y get(@NonNull T key) {
        return map.get(key);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @NonNull Y value) {

        long sizeOfItem = sizeOf(value);

        // A value whose own size is at least maxSize is not stored: it goes to entryRemoved, null
        // is returned and any old entry for the key stays. For example, with maxSize 1 and the
        // default sizeOf of 1, every put is rejected.
        if (sizeOfItem >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            size += sizeOfItem;
        }

        Y current = map.put(key, value);
        // On replacement the old value's size is subtracted. entryRemoved runs only when the old
        // value is not equal to the new one.
        if (current != null) {
            size -= sizeOf(current);
            if (!current.equals(value)) {
                entryRemoved(key, current);
            }
        }

        trimToSize();

        return current;
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Y value = map.remove(key);
        if (value != null) {
            size -= sizeOf(value);
        }
        return value;
    }

    protected synchronized void evictUntil(long count) {
        // Each pass removes the current eldest entry until size is at most count; evictAll passes
        // 0, which empties the map.
        while (size > count) {
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            Map.Entry<T, Y> eldest = iterator.next();
            Y toRemove = eldest.getValue();
            size -= sizeOf(toRemove);
            T key = eldest.getKey();
            iterator.remove();
            entryRemoved(key, toRemove);
        }
    }

    protected int sizeOf(@NonNull Y item) {
        return 1;
    }

    protected void entryRemoved(@NonNull T key, @NonNull Y oldValue) {
        // Do nothing.
    }
}
