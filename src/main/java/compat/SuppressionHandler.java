/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the device's SDK level is 19
 * or higher, or could not be read. It falls back to the base class only for a known level below
 * 19. The level is read once, by reflection, in a static holder.
 */
package compat;

import java.lang.reflect.InvocationTargetException;

import platform.SuppressionBase;

public class SuppressionHandler extends SuppressionBase {
    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
        // Example: 18 goes to super; 21 or an unknown (null) level uses the native call.
        boolean hasSuppressed = !(SdkIntHolder.sdkInt != null && (SdkIntHolder.sdkInt < 19));
        if (hasSuppressed) {
            throwable.addSuppressed(suppressed);
        } else {
            super.addSuppressed(throwable, suppressed);
        }
    }

    public static final class SdkIntHolder {
        public static final Integer sdkInt;
        static {
            Integer version;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object sdkIntObj = versionClass.getField("SDK_INT").get(null);
                version = sdkIntObj instanceof Integer ? (Integer) sdkIntObj : null;
            } catch (Throwable throwable) {
                version = null;
            }
            // A missing, non-Integer or below-1 value all become null, which counts as "unknown".
            sdkInt = version != null && (version >= 1) ? version : null;
        }
    }
}
