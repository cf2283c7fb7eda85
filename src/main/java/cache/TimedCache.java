/*
 * Process-wide map from string keys to values that expire one day after being stored: put stamps a
 * new entry with the current time, and get returns its value only while it is younger than its
 * lifetime, else removes it and returns null.
 */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache {
    public static final class CacheEntry {
        public String ptsTimeMs;
        public long cachedAtMs;
        public long ttlMs;
    }

    public static final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();
    
    public static String get(String key) {
        var map = entries;
        if (map == null) return null;

        var entry = map.get(key);
        if (entry == null) return null;

        boolean expired = (System.currentTimeMillis() - entry.cachedAtMs) >= entry.ttlMs;
        if (!expired && entry.ptsTimeMs != null) return entry.ptsTimeMs;

        // The two-argument remove deletes only this exact entry, so a newer entry put by another
        // thread in the meantime survives.
        map.remove(key, entry);
        return null;
    }
    
    public static void put(String key, String ptsTimeMs) {
        String value = ptsTimeMs != null ? ptsTimeMs : "";
        // A new entry replaces any existing one, which also restarts its one-day lifetime; an
        // entry another thread is reading is never changed.
        var e = new CacheEntry();

        e.ptsTimeMs = value;
        e.ttlMs = 1 * 24 * 60 * 60 * 1000L;
        e.cachedAtMs = System.currentTimeMillis();
        entries.put(key, e);
    }
}
