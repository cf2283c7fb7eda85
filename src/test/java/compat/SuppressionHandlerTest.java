package compat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.SuppressionBase;

// Robolectric: SuppressionHandler reads android.os.Build, which fails (and stays failed for later tests) outside it.
@RunWith(RobolectricTestRunner.class)
public class SuppressionHandlerTest {
    @Test
    public void attachesSuppressed() throws Exception {
        Exception main = new Exception(), extra = new Exception();
        // On this platform the handler attaches the extra exception to the main one's suppressed
        // list.
        new SuppressionHandler().addSuppressed(main, extra);
        assertArrayEquals(new Throwable[]{extra}, main.getSuppressed());

        Exception old = new Exception();
        // The base class must give the same result on its own.
        new SuppressionBase().addSuppressed(old, extra); // the reflective fallback
        assertArrayEquals(new Throwable[]{extra}, old.getSuppressed());
    }
}
