// Plain stand-in of the payment SDK: holds the application context the SDK was started with.
package app;

import android.content.Context;

public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }
}
