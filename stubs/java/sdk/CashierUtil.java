// Plain stand-in of the payment SDK: facts about the paying app, read from the package manager.
package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.AppHolder;
import params.RequestParams;

public class CashierUtil {

    public static String getCashierInfo(RequestParams params, Context context) throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        return pkg + "|" + context.getPackageManager().getPackageInfo(pkg, 0).versionName;
    }

    public static boolean isDebugMode() {
        Context context = AppHolder.getInstance().context;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppInstalled(String packageName) {
        Context context = AppHolder.getInstance().context;
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
