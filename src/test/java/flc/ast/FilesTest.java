/*
 * Runs the file tab of HomeActivity, FileDetailsActivity and FileZipActivity against real files in
 * a work folder under the app's internal files path, emptied before each test. Helpers click past
 * the fast-click window, read row names, find rows by name, open a row's popup menu, and poll
 * while idling the main looper. The media helper registers files in the fake media store so that
 * pickers can list them. The zip test replaces the RxJava io scheduler with a list of tasks it
 * runs one at a time. That way it can check that the screen stays open until the last file is
 * done.
 */
package flc.ast;

import static flc.ast.TestUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.qshfc.zajyq.R;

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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import flc.ast.activity.FileDetailsActivity;
import flc.ast.activity.FileZipActivity;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * The file tab is expected to list this folder, and the zip and unzip screens write their
     * output into it.
     */
    private final File mWork = new File(PathUtils.getInternalAppFilesPath(), "work");

    /** utilcodex keeps the first test's app, so its files folder outlives a test. */
    @Before
    public void clearWork() {
        FileUtils.delete(mWork);
    }

    private static File write(File file, long time) {
        // Each file's content is its own name, so files differ in size and content.
        FileIOUtils.writeFileFromString(file, file.getName());
        // Last-modified times decide the list order: 2,000,000 ms sorts above 1,000,000 ms because
        // the page shows the newest first.
        file.setLastModified(time);
        return file;
    }

    private static void click(Activity a, int id) {
        // A second of fake time keeps this click out of the fast-click window of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test reads any result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        // Idling first lets pending adapter updates and layout run, so the rows match the latest
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.rvList);
    }

    private static View row(Activity a, int pos, int id) {
        View item = list(a).findViewHolderForAdapterPosition(pos).itemView;
        // An id of 0 asks for the whole row view, which the tests click to open or pick a file.
        return id == 0 ? item : item.findViewById(id);
    }

    /** Opens the row's menu and taps the item. */
    private static void menu(Activity a, int pos, int item) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The ivSel view on a row opens that row's popup menu.
        row(a, pos, R.id.ivSel).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(Activity a, int pos) {
        return ((TextView) row(a, pos, R.id.tvName)).getText().toString();
    }

    private static int pos(Activity a, String name) {
        // The name must be on a laid-out row, because the loop has no other way to stop.
        int pos = 0;
        while (!name(a, pos).equals(name)) pos++;
        return pos;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A file the media store knows under mime. */
    private static File media(String name, String mime) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, 3);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, 1);
        // The store assigns the DATA path, which is read back and then written to disk with a
        // last-modified time of 1000 ms, so the entry has a real file behind it.
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return write(new File(c.getString(0)), 1000);
        }
    }

    @Test
    public void filesPageListsNewestFirstAndActsOnEachFile() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home, R.id.tvTabFile);
        // With the work folder empty, the no-data view is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());

        write(new File(mWork, "new.pdf"), 2_000_000);
        write(new File(mWork, "old.txt"), 1_000_000);
        // Pausing and resuming makes the page list the folder again, picking up the two files
        // written after it opened.
        controller.pause().resume();
        assertEquals("new.pdf", name(home, 0));
        assertEquals("old.txt", name(home, 1));

        menu(home, 0, R.id.tvShare);
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps a SEND intent whose stream ends with the shared file's name.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("new.pdf"));

        menu(home, 0, R.id.tvRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("  ");
        // When only spaces are entered, saving leaves the dialog open and renames nothing.
        dialog.findViewById(R.id.ivSave).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etName)).setText("renamed.pdf");
        dialog.findViewById(R.id.ivSave).performClick();
        assertTrue(new File(mWork, "renamed.pdf").exists());
        // The renamed file keeps its place at the top of the list.
        assertEquals("renamed.pdf", name(home, 0));

        // Saving copies the file into the public Downloads folder, so external storage has to be
        // present first.
        ShadowEnvironment.addExternalDir("sd");
        menu(home, 0, R.id.tvSave);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(new File(downloads, "renamed.pdf").exists());

        // Row 1 is old.txt. Delete removes it without a confirm dialog and leaves one row.
        menu(home, 1, R.id.tvDel);
        assertFalse(new File(mWork, "old.txt").exists());
        assertEquals(1, list(home).getAdapter().getItemCount());

        row(home, 0, 0).performClick();
        assertEquals(FileDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The details screen gets its path from the static sFilePath, set when a row is clicked.
        assertEquals(new File(mWork, "renamed.pdf").getPath(), FileDetailsActivity.sFilePath);
    }

    @Test
    public void detailsListsTheFolderAndPreviewsWhenAViewerIsThere() throws Exception {
        File dir = new File(mWork, "docs");
        write(new File(dir, "a.pdf"), 1_000_000);
        write(new File(dir, "b.txt"), 2_000_000);
        write(new File(dir, "c.xls"), 3_000_000);
        ComponentName viewer = new ComponentName("com.viewer", "com.viewer.Pdf");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        filter.addDataType("text/plain");
        // The fake viewer handles VIEW only for pdf and plain text, so c.xls is left with nothing
        // to open it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        // sFilePath must be set before the activity is built.
        FileDetailsActivity.sFilePath = dir.getPath();
        FileDetailsActivity details = Robolectric.buildActivity(FileDetailsActivity.class).setup().get();
        // The title shows the folder's name.
        assertEquals("docs", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, list(details).getAdapter().getItemCount());

        for (String[] file : new String[][]{{"a.pdf", "application/pdf"}, {"b.txt", "text/plain"}}) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // Rows are looked up by name, since this test does not assert the list order.
            row(details, pos(details, file[0]), 0).performClick();
            // The VIEW intent that gets started carries the MIME type matching the file's
            // extension.
            assertEquals(file[1], shadowOf(details).getNextStartedActivity().getType());
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row(details, pos(details, "c.xls"), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no viewer for xls, a toast with no_preveiw_app appears instead of an intent.
        assertEquals(details.getString(R.string.no_preveiw_app), toast());

        menu(details, pos(details, "a.pdf"), R.id.tvDel);
        assertFalse(new File(dir, "a.pdf").exists());
        assertEquals(2, list(details).getAdapter().getItemCount());
    }

    @Test
    public void zipAndUnzipEachPickedFileIntoTheWorkFolder() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home, R.id.tvTabFile);
        ShadowEnvironment.addExternalDir("sd");
        // The unzip and zip buttons each set FileZipActivity.sIsZip before opening it: first
        // false, then true.
        click(home, R.id.llFileUnZip);
        assertFalse(FileZipActivity.sIsZip);
        click(home, R.id.llFileZip);
        assertTrue(FileZipActivity.sIsZip);

        // The picker lists files from the media store, so these files go there rather than into
        // the work folder.
        File a = media("a.txt", "text/plain");
        File b = media("b.pdf", "application/pdf");
        FileZipActivity zip = Robolectric.buildActivity(FileZipActivity.class).setup().get();
        await(() -> list(zip).getAdapter().getItemCount() == 2);
        click(zip, R.id.tvStart);
        // Starting with nothing picked only shows a toast.
        assertEquals(zip.getString(R.string.please_sel_send_file), toast());
        // Clicking a row picks that file, and both files are picked here.
        row(zip, 0, 0).performClick();
        row(zip, 1, 0).performClick();
        // Each file's task runs when the test says: the screen stays until the last one is done.
        List<Runnable> io = new ArrayList<>();
        // Schedulers.from wraps an Executor that only queues each task, so nothing runs until the
        // test runs it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        try {
            click(zip, R.id.tvStart);
            io.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            // After the first of the two tasks has run, the screen must still be open.
            assertFalse(zip.isFinishing());
            io.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset happens in finally, so the swapped scheduler cannot reach later tests even if
            // an assert fails.
            RxJavaPlugins.reset();
        }
        // Each picked file becomes its own zip in the work folder, named after the file without
        // its extension: a.txt gives a.zip, holding only a.txt.
        assertTrue(zipped(a) && zipped(b) && zip.isFinishing());

        File packed = media("p.zip", "application/zip");
        File c = media("c.txt", "text/plain");
        File d = media("d.txt", "text/plain");
        // p.zip is registered as media first, then overwritten with a real zip of c.txt and d.txt.
        ZipUtils.zipFiles(Arrays.asList(c, d), packed);
        // Set directly here, without going through the home buttons.
        FileZipActivity.sIsZip = false;
        FileZipActivity unzip = Robolectric.buildActivity(FileZipActivity.class).setup().get();
        // In unzip mode only p.zip is listed, out of the five files in the media store.
        await(() -> list(unzip).getAdapter().getItemCount() == 1);
        row(unzip, 0, 0).performClick();
        click(unzip, R.id.tvStart);
        // Unzipping goes into a folder in work named after the archive without its extension, so
        // p.zip unpacks into work/p.
        File out = new File(mWork, FileUtils.getFileNameNoExtension(packed));
        await(() -> new File(out, c.getName()).exists() && new File(out, d.getName()).exists());
        await(unzip::isFinishing);
        controller.pause().resume();
        // Three entries: a.zip, b.zip and the folder p.
        assertEquals(3, list(home).getAdapter().getItemCount());
    }

    /** True once the work folder holds a whole zip of file. */
    private boolean zipped(File file) {
        try {
            File zip = new File(mWork, FileUtils.getFileNameNoExtension(file) + ".zip");
            // The zip must hold exactly one entry, named like the file.
            return ZipUtils.getFilesPath(zip).equals(Arrays.asList(file.getName()));
        } catch (Exception e) {
            // Any read failure, such as a missing or partial zip, counts as not zipped.
            return false;
        }
    }
}
