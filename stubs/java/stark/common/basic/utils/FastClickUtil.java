// Stand-in for the maker's base library: tells a second click within 500 ms from a real one.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long sLastClickTime = Long.MIN_VALUE / 2;

    /** True if the previous call was less than 500 ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= sLastClickTime && now - sLastClickTime < INTERVAL;
        sLastClickTime = now;
        return fast;
    }
}
