/*
 * Drives the app-list fragment and the export record screen under Robolectric. Fake packages go in
 * through the shadow package manager, each with a small source file. ApkFragment is hosted in a
 * plain FragmentActivity, and the tests wait for its list to fill. They then search the list, open
 * row menus, and check the intents, dialogs and exported files that follow. Every test assigns
 * host, through startPage or directly, because tearDown pauses, stops and destroys it.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qshfc.zajyq.R;
import com.stark.apkextract.lib.model.AeExporter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import flc.ast.activity.ExportRecordActivity;
import flc.ast.fragment.ApkFragment;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<?> host;

    /** The manifest's UtilsFileProvider does this on a device; Robolectric starts no providers. */
    @Before
    public void setUp() {
        Utils.init(app);
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    private File install(String pkg, String label) throws Exception {
        // The file holds the package name as bytes, so "com.ex.alpha" makes a 12-byte file, and a
        // copy's length shows which content it came from.
        File apk = new File(app.getCacheDir(), pkg + ".src");
        Files.write(apk.toPath(), pkg.getBytes());
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "1.0";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        // nonLocalizedLabel gives the app a display label without needing string resources.
        pi.applicationInfo.nonLocalizedLabel = label;
        // The export test expects exported copies to take this file's content.
        pi.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(pi);
        return apk;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds. Each round idles the main looper so
        // that results posted from background work are delivered. The final assert fails the test
        // if the condition never came true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView startPage() throws Exception {
        install("com.ex.alpha", "Alpha");
        install("com.ex.beta", "Beta");
        // setup takes the activity through create, start and resume, so it can take a fragment
        // right away.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = (FragmentActivity) host.get();
        // commitNow attaches the fragment synchronously, so its views can be found immediately
        // afterwards.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ApkFragment()).commitNow();
        RecyclerView rv = activity.findViewById(R.id.rvList);
        // The list must grow beyond the two fake packages before the page counts as loaded.
        await(() -> rv.getAdapter().getItemCount() > 2);
        return rv;
    }

    /** Opens the menu of the row showing pkg and clicks the entry id. */
    private static void menu(RecyclerView rv, Object item, int id) {
        // Moves fake time a second past the previous click, so the click is not dropped as a
        // repeated fast click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The item must be in the adapter's current data and its row laid out, otherwise no view
        // holder is found.
        int pos = adapter.getData().indexOf(item);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ivMore).performClick();
        // The row menu is a popup window, and the latest popup is the one just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsAppsAndSearchesByNameOrPackage() throws Exception {
        RecyclerView rv = startPage();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Adapter items are package name strings.
        assertTrue(adapter.getData().containsAll(java.util.Arrays.asList("com.ex.alpha", "com.ex.beta")));
        int all = adapter.getItemCount();
        EditText search = host.get().findViewById(R.id.etSearch);
        // Matching ignores case and also covers the package name: "BETA" finds Beta, and "ex.alp"
        // finds only com.ex.alpha.
        search.setText("BETA");
        assertEquals(java.util.Collections.singletonList("com.ex.beta"), adapter.getData());
        search.setText("ex.alp");
        assertEquals(java.util.Collections.singletonList("com.ex.alpha"), adapter.getData());
        // A query that matches nothing brings back the whole list instead of an empty one.
        search.setText("zzz");
        assertEquals(all, adapter.getItemCount());
    }

    @Test
    public void menuSharesShowsDetailsAndRecordOpensExports() throws Exception {
        RecyclerView rv = startPage();
        menu(rv, "com.ex.alpha", R.id.tvShare);
        // Sharing goes through a chooser, and the actual SEND intent is carried in its
        // EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        menu(rv, "com.ex.alpha", R.id.tvDetails);
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details entry opens the system app settings page, addressed by a package: URI.
        assertEquals("package:com.ex.alpha", details.getDataString());
        host.get().findViewById(R.id.ivRecord).performClick();
        assertEquals(ExportRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void exportsThenOffersCoverOverExisting() throws Exception {
        // Registers external storage before any export is attempted.
        ShadowEnvironment.addExternalDir("sd");
        RecyclerView rv = startPage();
        File src = new File(app.getCacheDir(), "com.ex.alpha.src");
        File out = new File(AeExporter.getExportRootDir(), "com.ex.alpha.apk");
        menu(rv, "com.ex.alpha", R.id.tvExportLocal);
        // The first export asks for confirmation, and the right button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.stkDialogRight).performClick();
        await(() -> out.exists());
        // Two bytes replace the 12-byte original, so the later length check of 2 passes only after
        // the new copy has overwritten the old one.
        Files.write(src.toPath(), "v2".getBytes());
        menu(rv, "com.ex.alpha", R.id.tvExportLocal);
        View cover = ShadowDialog.getLatestDialog().findViewById(R.id.stkDialogLeft);
        // Once a copy exists, the left button of the dialog is labelled with the cover string.
        assertEquals(app.getString(R.string.cover), ((android.widget.TextView) cover).getText().toString());
        cover.performClick();
        await(() -> out.length() == 2);
    }

    @Test
    public void exportRecordsShowEmptyAddsInstallsAndDeletes() throws Exception {
        install("com.ex.beta", "Beta");
        host = Robolectric.buildActivity(ExportRecordActivity.class).setup();
        ExportRecordActivity activity = (ExportRecordActivity) host.get();
        View noData = activity.findViewById(R.id.tvNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // Exports through AeExporter directly rather than through a menu, and the open record list
        // is expected to pick the export up without a restart.
        assertTrue(AeExporter.getInstance().export("com.ex.beta"));
        RecyclerView rv = activity.findViewById(R.id.rvList);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());
        Object info = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0);
        menu(rv, info, R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        menu(rv, info, R.id.tvInstall);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        menu(rv, info, R.id.tvDel);
        // Deleting asks for confirmation first. Once confirmed, the list empties, the no-data view
        // returns and AeExporter keeps no export info.
        ShadowDialog.getLatestDialog().findViewById(R.id.stkDialogRight).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
    }
}
