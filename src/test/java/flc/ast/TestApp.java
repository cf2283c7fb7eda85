package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The host's application in tests: on a device utilcodex's UtilsFileProvider sets Utils up at start,
 * Robolectric creates providers only when they are first used, so this does it.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any screen calls into utilcodex.
        Utils.init(this);
    }
}
