// Plain stand-in of the payment SDK: describes the device the request comes from.
package device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import params.RequestParams;

public class InfoUtil {
    public static String getDeviceInfo(RequestParams params, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + dm.widthPixels + "x" + dm.heightPixels;
    }
}
