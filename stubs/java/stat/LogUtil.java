// Plain stand-in of the payment SDK: its statistics log, written to logcat (nothing is uploaded).
package stat;

import android.util.Log;

import params.RequestParams;

public class LogUtil {
    private static final String TAG = "cashier-stat";

    public static void info(RequestParams params, String type, String name, String value) {
        Log.i(TAG, type + "|" + name + "|" + value);
    }

    public static void error(RequestParams params, String type, String name, Throwable e) {
        Log.e(TAG, type + "|" + name, e);
    }
}
