package flc.ast.activity;

import static flc.ast.TestUi.click;
import static flc.ast.TestUi.waitForStarted;
import static flc.ast.TestUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.FileSendActivity;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.SendBean;
import flc.ast.dialog.FileSendShowQrDialog;
import flc.ast.fragment.FileReceiveFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import record.ReceiveRecordRepository;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class AudioTransferTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // On a device UtilsFileProvider does this at start; Robolectric creates providers lazily.
        Utils.init(app);
        // Each test's clock starts at the same time: mark it, so that the first click is not taken for a fast one.
        FastClickUtil.isFastClick();
    }

    @After
    public void tearDown() {
        // Null when a test opened no dialog, as in the second test, where send is refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
        // The send manager is a process-wide singleton; clearing it keeps this test's queued items
        // out of the next one.
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void twoPickedAudiosArriveByteForByteAndBothRecordsAreKept() throws Exception {
        // 20000 zero bytes ending in a 7, so a truncated or zero-filled copy fails the byte
        // comparison below; the second song is short text.
        byte[][] contents = {new byte[20000], "second song".getBytes()};
        contents[0][19999] = 7;
        for (int i = 0; i < 2; i++) addAudio("song" + i + ".mp3", contents[i]);
        // A row whose file is never written: the list below must reach exactly 2 items, so the
        // activity leaves this entry out.
        addAudio("gone.mp3", null);
        AudioTransferActivity sender = Robolectric.buildActivity(AudioTransferActivity.class).setup().get();
        RecyclerView list = sender.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        for (int i = 0; i < 2; i++) list.getChildAt(i).performClick();
        // The summary in tvDate starts with the ticked count, here 2.
        assertTrue(((TextView) sender.findViewById(R.id.tvDate)).getText().toString().startsWith("2"));
        click(sender.findViewById(R.id.tvSend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FileSendShowQrDialog && dialog.isShowing());
        // The dialog binds its check port on an io thread: wait for it before scanning.
        Field check = FileSendShowQrDialog.class.getDeclaredField("mServerSocket");
        check.setAccessible(true);
        // get turns the reflection's checked exception into an AssertionError, so the call can sit
        // inside the lambda.
        waitFor(() -> get(check, dialog) != null);

        // Stands for the decoded QR text: the loopback address leads the receiver to the dialog in
        // this same JVM.
        Intent scan = new Intent(app, FileReceiveScanQrActivity1.class)
                .putExtra(BaseReceiveScanQrActivity1.EXTRA_SCAN_TEXT, "127.0.0.1");
        Robolectric.buildActivity(FileReceiveScanQrActivity1.class, scan).setup();
        // Robolectric only records started activities, so waitForStarted gives the requested
        // intent and each activity is built here to run it.
        FileReceiveActivity receiver = Robolectric.buildActivity(FileReceiveActivity.class,
                waitForStarted(FileReceiveActivity.class)).setup().get();
        Robolectric.buildActivity(FileSendActivity.class, waitForStarted(FileSendActivity.class)).setup();
        assertFalse(dialog.isShowing());

        ReceiveRecordRepository received = new ReceiveRecordRepository();
        // The transfer runs off the main thread; a single received record marks its end.
        waitFor(() -> received.getCollectList().size() == 1);
        File dir = new File(PathUtils.getInternalAppFilesPath(), "work");
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(contents[i], Files.readAllBytes(new File(dir, "song" + i + ".mp3").toPath()));
        }
        assertEquals("100%", ((TextView) receiver.findViewById(R.id.ftReceivePercent)).getText().toString());
        FileTransferRecordActivity records = Robolectric.buildActivity(FileTransferRecordActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.rvList);
        // Tab 0 holds the sent records and tab 1 the received ones; each must show one record of
        // type 3 with both songs.
        for (int tab = 0; tab < 2; tab++) {
            ((RecyclerView) records.findViewById(R.id.rvTitle)).getChildAt(tab).performClick();
            // Lets the tab switch's list refresh run before the adapter is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, rows.getAdapter().getItemCount());
            SendBean record = ((RecordAdapter) rows.getAdapter()).getItem(0);
            assertEquals(3, record.getType());
            assertEquals(2, record.getBeans().size());
        }
    }

    @Test
    public void sendWithNothingTickedToastsUnreachableSenderFailsTheScanAndAnUnreadableItemIsSkipped() {
        AudioTransferActivity sender = Robolectric.buildActivity(AudioTransferActivity.class).setup().get();
        // Nothing is ticked, so send only toasts and opens no QR dialog.
        click(sender.findViewById(R.id.tvSend));
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.please_sel_send_file), toast.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof FileSendShowQrDialog);

        Intent scan = new Intent(app, FileReceiveScanQrActivity1.class)
                .putExtra(BaseReceiveScanQrActivity1.EXTRA_SCAN_TEXT, "127.0.0.1");
        TextView status = Robolectric.buildActivity(FileReceiveScanQrActivity1.class, scan).setup().get()
                .findViewById(R.id.ftScanText);
        waitFor(() -> status.getText().toString().equals(app.getString(R.string.ft_scan_fail)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A provider that holds no files: the item can be neither found nor copied.
        Robolectric.setupContentProvider(PickTransferTest.Contacts.class, "gone");
        // The fragment is not attached; the test passes as long as this call returns without
        // throwing.
        new FileReceiveFragment().onReceivedTransferable(new FileInfo("lost.mp3", "content://gone/lost.mp3", FileType.AUDIO, 1));
    }

    /**
     * Inserts a MediaStore row, reads back the DATA path the provider gave it and writes the
     * content there. SIZE and DATE_MODIFIED are 1 whatever the content, and null content leaves
     * the row with no file.
     */
    private void addAudio(String name, byte[] content) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.SIZE, 1);
        values.put(MediaStore.Audio.Media.DATE_MODIFIED, 1);
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            if (content != null) Files.write(file.toPath(), content);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
