// Stand-in for the maker's base library: the name of this device.
package stark.common.basic.device;

import android.os.Build;

public class DeviceInfoUtil {

    public static String getDeviceDevice() {
        return Build.MODEL;
    }
}
