/*
 * Robolectric tests that run four helpers against an Android runtime: drawable lookup by resource
 * id, a size-bounded LRU cache with a removal hook, a writer that forwards typed values to a
 * target, and the billing helper's log output. Each test builds its own objects, so no state is
 * shared between tests.
 */
package com.ralterel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.iparand.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void drawableCompatFindsAProjectDrawableAndFailsOnAnUnknownId() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(DrawableCompat.getDrawable(context, R.drawable.ralterel_notification_icon));
        // The id is one the test expects to match no resource, so the lookup must throw rather
        // than return null.
        assertThrows(Resources.NotFoundException.class, () -> DrawableCompat.getDrawable(context, 0x7f0affff));
    }

    @Test
    public void lruCacheEvictsTheLeastRecentlyUsedAndRefusesAnOversizedValue() {
        List<String> removed = new ArrayList<>();
        // Each value's size is its string length against a limit of 3, and every eviction or
        // refusal records the key in removed.
        LruCache<String, String> cache = new LruCache<String, String>(3) {
            @Override
            protected int sizeOf(String item) {
                return item.length();
            }

            @Override
            protected void entryRemoved(String key, String oldValue) {
                removed.add(key);
            }
        };
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        assertEquals("1", cache.get("a"));
        // Reading "a" at the previous step made "b" the least recently used entry, so adding "d"
        // pushes the size to 4 and evicts "b".
        cache.put("d", "4");
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));
        assertEquals("[b]", removed.toString());

        // A value of length 3, as large as the whole cache, is not stored: put returns null and
        // entryRemoved receives its key, while "a", "c" and "d" stay.
        assertNull(cache.put("big", "333"));
        assertNull(cache.get("big"));
        assertEquals("[b, big]", removed.toString());

        // An explicit remove does not reach entryRemoved, so "c" never appears in removed.
        assertEquals("3", cache.remove("c"));
        cache.put("e", "5");
        // Size reaches 4 and "d" is evicted, because "a" was read more recently.
        cache.put("f", "6");
        assertEquals("[b, big, d]", removed.toString());
    }

    @Test
    public void defaultValueWriterHandsEachValueToTheTarget() {
        StringBuilder seen = new StringBuilder();
        ValueTarget target = new ValueTarget() {
            @Override
            public void setInt(int value) {
                seen.append("int ").append(value).append(';');
            }

            @Override
            public void setBoolean(boolean value) {
                seen.append("boolean ").append(value).append(';');
            }

            @Override
            public void setFlag(boolean flag) {
                seen.append("flag ").append(flag).append(';');
            }

            @Override
            public void setIntLong(int id, long value) {
                seen.append("intLong ").append(id).append(' ').append(value).append(';');
            }
        };
        ValueWriter writer = new DefaultValueWriter();
        assertTrue(writer.writeInt(target, 7));
        assertTrue(writer.writeBoolean(target, true));
        assertTrue(writer.writeFlag(target, false));
        assertTrue(writer.writeIntLong(target, 2, 9L));
        assertEquals("int 7;boolean true;flag false;intLong 2 9;", seen.toString());
    }

    @Test
    public void inAppBillingHelperLogsDebugOnlyInDebugMode() {
        InAppBillingHelper helper = new InAppBillingHelper();
        // Clearing first keeps log lines written by earlier code from entering the assertion.
        ShadowLog.clear();
        helper.logDebug("quiet");
        helper.logWarning("careful");
        helper.logError("broken");
        helper.debug = true;
        helper.logDebug("loud");

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IabHelper")) {
            lines.add(item.type + " " + item.msg);
        }
        // With debug off, "quiet" is dropped, and warnings and errors gain prefixes while debug
        // lines do not.
        assertEquals("[" + Log.WARN + " In-app billing warning: careful, " + Log.ERROR
                + " In-app billing error: broken, " + Log.DEBUG + " loud]", lines.toString());
    }
}
