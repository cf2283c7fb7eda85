/*
 * Checks that TimedCache returns a stored null as an empty string, and that it keeps an entry
 * until the entry's cachedAtMs is a full day old.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TimedCacheTest {
    @Test
    public void keepsValuesForUnderOneDay() {
        TimedCache.put("a", "12");
        TimedCache.put("n", null);
        assertEquals("12", TimedCache.get("a"));
        assertEquals("", TimedCache.get("n"));

        long day = 24 * 60 * 60 * 1000L;
        // A minute short of a day old, the value is still served.
        TimedCache.entries.get("a").cachedAtMs = System.currentTimeMillis() - day + 60_000;
        assertEquals("12", TimedCache.get("a"));
        // Exactly one day old counts as expired: get returns null and also removes the entry from
        // the map.
        TimedCache.entries.get("a").cachedAtMs = System.currentTimeMillis() - day;
        assertNull(TimedCache.get("a"));
        assertNull(TimedCache.entries.get("a"));
    }
}
