/*
 * Static helpers that the UI tests import. Each one idles the main looper so that posted work runs
 * before anything is read.
 */
package flc.ast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * What the UI tests share: a click past the fast-click window, the latest toast's text, and waiting
 * for work on other threads.
 */
public final class TestUi {

    private TestUi() {
    }

    public static void click(View view) {
        // A second of fake time keeps back-to-back clicks outside the fast-click window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** utilcodex shows its text in a view of its own. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the message view inside the latest toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static Intent waitForStarted(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll removes one started intent, and intents for other classes are dropped
            // rather than kept for later calls.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && cls.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to ten seconds of wall-clock time, every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
