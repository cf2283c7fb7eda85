package flc.ast.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.toast;
import static flc.ast.TestUi.waitForStarted;
import static flc.ast.TestUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.FileSendActivity;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.activity.MaterialPreviewActivity;

import flc.ast.adapter.ApkSelAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.dialog.FileSendShowQrDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import record.ReceiveRecordRepository;
import record.SendRecordManager;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class PickTransferTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set after Utils.init, since utilcodex's PathUtils takes the app from Utils.
     */
    private File workDir;

    /** The phone's contacts: display_name and number of each. */
    public static class Contacts extends ContentProvider {
        /**
         * Ignores the uri, projection, selection and sort, and returns the same four rows each
         * time; display_name and data1 are the column names ContactsContract uses for display name
         * and phone number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            // The rows come in no sorted order. The contacts test finds adam at position 1 and 李雷
            // at position 2, so the list orders names by their Latin or pinyin initial rather than
            // by this row order.
            cursor.addRow(new Object[]{"Zoe", "555"});
            cursor.addRow(new Object[]{"李雷", "138"});
            cursor.addRow(new Object[]{"adam", "123"});
            cursor.addRow(new Object[]{"", "999"});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Utils.init(app);
        workDir = new File(PathUtils.getInternalAppFilesPath(), "work");
        FastClickUtil.isFastClick();
    }

    @After
    public void tearDown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
        TransferableSendManager.getInstance().clear();
    }

    /**
     * Runs Android graphics natively for this test instead of through Robolectric's legacy
     * shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesTickedInGridAndPreviewArriveByteForByte() throws Exception {
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The second image is the first padded with zero bytes to 9000, so the two files differ in
        // both size and content.
        byte[][] images = {png, Arrays.copyOf(png, 9000)};
        for (int i = 0; i < 2; i++) addImage("p" + i + ".png", images[i]);
        // sTitle is static, so it is set before the activity is built; the last test sets a video
        // title the same way.
        PicVideoTransferActivity.sTitle = app.getString(R.string.image_transmission);
        PicVideoTransferActivity sender = Robolectric.buildActivity(PicVideoTransferActivity.class).setup().get();
        RecyclerView grid = sender.findViewById(R.id.rvList);
        waitFor(() -> grid.getChildCount() == 2);
        // The first image is ticked from the grid. Tapping the second cell requests
        // MaterialPreviewActivity, which is built below from that intent, and the image is ticked
        // there.
        click(grid.getChildAt(0).findViewById(R.id.ivPsTick));
        click(grid.getChildAt(1));
        Activity preview = Robolectric.buildActivity(MaterialPreviewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        click(preview.findViewById(R.id.ivPsTick));
        // Runs the updates posted by the preview tick before the summary and the bottom strip are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(sender, R.id.tvDate).startsWith("2个文件"));
        assertEquals(2, ((RecyclerView) sender.findViewById(R.id.rvBottom)).getChildCount());

        sendAndReceive(sender.findViewById(R.id.tvSend), 1);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(images[i], Files.readAllBytes(new File(workDir, "p" + i + ".png").toPath()));
        }
    }

    @Test
    public void installedAppsArriveAsTheirApkFiles() throws Exception {
        PackageManager pm = app.getPackageManager();
        for (int i = 0; i < 2; i++) {
            // Each fake apk holds "apk 0" or "apk 1", 5 bytes, so the two together make the 10.0B
            // checked below.
            File apk = new File(app.getCacheDir(), "base" + i + ".apk");
            Files.write(apk.toPath(), ("apk " + i).getBytes());
            PackageInfo pi = new PackageInfo();
            pi.packageName = "com.example.app" + i;
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = pi.packageName;
            // The label becomes the received file name: App0.apk and App1.apk.
            pi.applicationInfo.nonLocalizedLabel = "App" + i;
            pi.applicationInfo.sourceDir = apk.getPath();
            // Registers the package with Robolectric's package manager; its sourceDir points at
            // the file written above.
            shadowOf(pm).installPackage(pi);
        }
        ApkTransferActivity sender = Robolectric.buildActivity(ApkTransferActivity.class).setup().get();
        RecyclerView list = sender.findViewById(R.id.rvList);
        ApkSelAdapter adapter = (ApkSelAdapter) list.getAdapter();
        // The list holds more than the two added packages, so the loop below ticks only those
        // under com.example.
        waitFor(() -> adapter.getItemCount() > 2);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).packageName.startsWith("com.example")) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertEquals("2个文件，大小10.0B", text(sender, R.id.tvDate));

        sendAndReceive(sender.findViewById(R.id.tvSend), 4);
        for (int i = 0; i < 2; i++) {
            assertEquals("apk " + i, new String(Files.readAllBytes(new File(workDir, "App" + i + ".apk").toPath())));
        }
    }

    @Test
    public void contactsAreFiledByPinyinAndArriveByNameAndNumber() throws Exception {
        // Registered under the contacts authority, so the activity's contact queries reach the
        // fake provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Both permissions are granted up front, so the activity can read contacts at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ContactTransferActivity sender = Robolectric.buildActivity(ContactTransferActivity.class).setup().get();
        RecyclerView contacts = sender.findViewById(R.id.rvSendContactsList);
        RecyclerView letters = sender.findViewById(R.id.rvLetterList);
        // A one-element array lets the anonymous layout manager record the last scroll target.
        int[] target = {-1};
        // Swaps in a layout manager that only records where a letter tap asks to scroll.
        contacts.setLayoutManager(new LinearLayoutManager(sender) {
            @Override
            public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
                target[0] = position;
            }
        });
        waitFor(() -> contacts.getChildCount() == 4);
        assertEquals("李雷", ((TextView) contacts.getChildAt(2).findViewById(R.id.tvContactItemName)).getText().toString());
        for (String letter : new String[]{"L2", "A1"}) {
            // The letter bar's position is the letter minus 'A': L is 11 and must scroll to 2, and
            // A is 0 and must scroll to 1.
            letters.findViewHolderForAdapterPosition(letter.charAt(0) - 'A').itemView.performClick();
            assertEquals(letter.charAt(1) - '0', target[0]);
        }
        // Ticks rows 1 and 2, which are adam and 李雷.
        for (int i = 1; i < 3; i++) contacts.getChildAt(i).performClick();

        List<ChildBean> received = sendAndReceive(sender.findViewById(R.id.tvSendContactsStart), 5);
        // The receiver keeps list order, so adam comes before 李雷.
        assertEquals("adam 123 李雷 138", received.get(0).getName() + " " + received.get(0).getTell()
                + " " + received.get(1).getName() + " " + received.get(1).getTell());
    }

    @Test
    public void sendingNothingToastsAndDeniedContactsShowNoData() {
        PicVideoTransferActivity.sTitle = "视频传输";
        // With nothing ticked, the picture/video picker toasts its minimum count of 1, and the apk
        // picker asks for a file.
        click(Robolectric.buildActivity(PicVideoTransferActivity.class).setup().get().findViewById(R.id.tvSend));
        assertEquals(app.getString(R.string.select_count_small_mincount, 1), toast());
        click(Robolectric.buildActivity(ApkTransferActivity.class).setup().get().findViewById(R.id.tvSend));
        assertEquals(app.getString(R.string.please_sel_send_file), toast());

        ContactTransferActivity contacts = Robolectric.buildActivity(ContactTransferActivity.class).setup().get();
        // Answers the activity's own permission request, using its request code, with both
        // permissions denied.
        contacts.onRequestPermissionsResult(shadowOf(contacts).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, contacts.findViewById(R.id.rvLetterList).getVisibility());
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.tvSendContactsNoData).getVisibility());
        // Clears the recorded toasts, since the apk picker already showed the same
        // please_sel_send_file text above.
        ShadowToast.reset();
        click(contacts.findViewById(R.id.tvSendContactsStart));
        assertEquals(app.getString(R.string.please_sel_send_file), toast());
        // A refused send writes no send record.
        assertTrue(new SendRecordManager().getCollectList().isEmpty());
    }

    /** Sends from the QR dialog to a receiver on this device; both keep one record of the type. */
    private List<ChildBean> sendAndReceive(View send, int type) throws Exception {
        // Shows the QR dialog, whose server socket must be bound before the scan below is built.
        click(send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Field check = FileSendShowQrDialog.class.getDeclaredField("mServerSocket");
        check.setAccessible(true);
        waitFor(() -> {
            try {
                return check.get(dialog) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Robolectric.buildActivity(FileReceiveScanQrActivity1.class, new Intent(app, FileReceiveScanQrActivity1.class)
                .putExtra(BaseReceiveScanQrActivity1.EXTRA_SCAN_TEXT, "127.0.0.1")).setup();
        Robolectric.buildActivity(FileReceiveActivity.class, waitForStarted(FileReceiveActivity.class)).setup();
        Robolectric.buildActivity(FileSendActivity.class, waitForStarted(FileSendActivity.class)).setup();
        ReceiveRecordRepository received = new ReceiveRecordRepository();
        // Ends when the receiver has stored its record.
        waitFor(() -> received.getCollectList().size() == 1);
        // Both the receiving and the sending store must hold exactly one record, of the given
        // type, with two items.
        for (List<SendBean> records : List.of(received.getCollectList(), new SendRecordManager().getCollectList())) {
            assertEquals(1, records.size());
            assertEquals(type, records.get(0).getType());
            assertEquals(2, records.get(0).getBeans().size());
        }
        // Returns the received items, so callers can check names and numbers.
        return received.getCollectList().get(0).getBeans();
    }

    /**
     * Inserts an image row with SIZE set to the content length and writes the bytes at the DATA
     * path the provider assigned.
     */
    private void addImage(String name, byte[] content) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.SIZE, content.length);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
