/*
 * Calls Throwable.addSuppressed through reflection, looked up once when the class loads, and does
 * nothing where the method is absent.
 */
package platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Attaches a suppressed exception through reflection, for SDKs whose Throwable may lack addSuppressed.
 */
public class SuppressionBase {

    /**
     * Null when the runtime's Throwable has no addSuppressed.
     */
    private static final Method ADD_SUPPRESSED = findAddSuppressed();

    private static Method findAddSuppressed() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public void addSuppressed(Throwable throwable, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
        // Without the method, the suppressed exception is dropped silently; otherwise invoke may
        // throw the declared reflection exceptions.
        if (ADD_SUPPRESSED != null) {
            ADD_SUPPRESSED.invoke(throwable, suppressed);
        }
    }
}
