// Plain stand-in of the payment SDK: its debug log, written to logcat.
package logging;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d("cashier" + tag, msg);
    }
}
