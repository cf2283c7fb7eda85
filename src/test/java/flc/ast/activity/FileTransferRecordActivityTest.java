/*
 * Tests the transfer records screen against seeded storage. setUp writes two files under
 * files/work and stores two send records through SendRecordManager and two receive records through
 * ReceiveRecordRepository. Each test then builds the activity and drives tabs, item taps and edit
 * mode. The screen opens on the received records, tab 0 holds the sent ones, and each list shows
 * the newest record first. The h800dp screen keeps rows laid out, so the helpers can reach them by
 * position with getChildAt.
 */
package flc.ast.activity;

import static flc.ast.TestUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.qshfc.zajyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import record.ReceiveRecordRepository;
import record.SendRecordManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class FileTransferRecordActivityTest {

    private Application mApp;
    private FileTransferRecordActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        Utils.init(mApp); // utilcodex keeps the first test's app otherwise
        File image = new File(mApp.getFilesDir(), "work/a.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1, 2});
        File audio = new File(image.getParent(), "b.mp3");
        Files.write(audio.toPath(), new byte[]{3});
        // A static flag, so it is set before each test builds the activity.
        FileTransferRecordActivity.hasOnePage = false;
        new SendRecordManager().add(record(4, "2024/01/01 10:00", new ChildBean(mApp.getPackageName())));
        new SendRecordManager().add(record(3, "2024/01/02 10:00", new ChildBean(audio.getPath())));
        new ReceiveRecordRepository().add(record(1, "2024/02/01 09:00", new ChildBean(image.getPath())));
        // The 02/03 contacts record holds 张三 and then 李四; the tests below address them as child 0
        // and child 1 of row 0.
        new ReceiveRecordRepository().add(record(5, "2024/02/03 09:00", new ChildBean("张三", "123"), new ChildBean("李四", "456")));
    }

    /**
     * Builds a record whose desc counts its items; for example, two beans give "2个文件".
     */
    private static SendBean record(int type, String time, ChildBean... beans) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime(time);
        bean.setDesc(beans.length + "个文件");
        bean.setBeans(Arrays.asList(beans));
        return bean;
    }

    private void start() {
        mActivity = Robolectric.buildActivity(FileTransferRecordActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Advances the clock by one second and runs the main-thread tasks due in that time, so
        // delayed UI work settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    private void click(int id) {
        click(mActivity.findViewById(id));
    }

    private View row(int position) {
        return ((RecyclerView) mActivity.findViewById(R.id.rvList)).getChildAt(position);
    }

    private View child(int row, int position) {
        return ((RecyclerView) row(row).findViewById(R.id.rvRecChild)).getChildAt(position);
    }

    private String time(int row) {
        return ((TextView) row(row).findViewById(R.id.tvRecTime)).getText().toString();
    }

    private void tab(int position) {
        click(((RecyclerView) mActivity.findViewById(R.id.rvTitle)).getChildAt(position));
    }

    /**
     * Presses the positive button on the latest alert dialog, then lets the result settle.
     */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsBothTabsNewestFirstOrNoData() {
        start();
        assertEquals("2024/02/03 09:00", time(0));
        assertEquals("2024/02/01 09:00", time(1));
        // Tab 0 switches to the sent records.
        tab(0);
        assertEquals("2024/01/02 10:00", time(0));
        assertEquals("2024/01/01 10:00", time(1));

        new SendRecordManager().delAll();
        // Switching away and back reloads the emptied store, so the no-data view replaces the
        // list.
        tab(1);
        tab(0);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.tvNotData).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.rvList).getVisibility());
        // With no data, edit only toasts and the bottom bar stays hidden.
        click(R.id.ivEdit);
        assertEquals(mApp.getString(R.string.no_data_modify_hint), toast());
        assertEquals(View.GONE, mActivity.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void opensImageAndCopiesContact() {
        start();
        // Row 1 is the 02/01 record, whose only item is a.jpg; tapping it starts a view intent for
        // that file.
        click(child(1, 0));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().endsWith("a.jpg"));

        // Item 1 of row 0 is 李四; tapping it copies the name and number in the form checked below.
        click(child(0, 1));
        ClipboardManager clipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("姓名：李四 电话：456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editDeletesTickedItemsAndEmptyRecords() {
        start();
        click(R.id.ivEdit);
        // Edit mode shows each item's selector.
        assertEquals(View.VISIBLE, child(0, 0).findViewById(R.id.ivMailListSelector).getVisibility());
        click(R.id.tvDelete);
        // Delete with nothing ticked only toasts.
        assertEquals(mApp.getString(R.string.no_delete_hint), toast());

        // Ticks 李四 and the image. After the delete, the image record has no items left and is
        // dropped, the contacts record keeps 张三, and edit mode ends.
        click(child(0, 1));
        click(child(1, 0));
        click(R.id.tvDelete);
        confirm();
        List<SendBean> kept = new ReceiveRecordRepository().getCollectList();
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getBeans().size());
        assertEquals("张三", kept.get(0).getBeans().get(0).getName());
        assertEquals(1, ((RecyclerView) mActivity.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals(View.GONE, mActivity.findViewById(R.id.llBottom).getVisibility());

        tab(0);
        click(R.id.ivEdit);
        // On the sent tab, select all ticks every item; cancel then hides the ticks.
        click(R.id.tvSelectAll);
        assertTrue(child(0, 0).findViewById(R.id.ivSel).isSelected());
        click(R.id.tvCancel);
        assertEquals(View.GONE, child(0, 0).findViewById(R.id.ivSel).getVisibility());
        click(R.id.ivEdit);
        click(R.id.tvSelectAll);
        // Deleting every item removes every sent record and leaves the no-data view.
        click(R.id.tvDelete);
        confirm();
        assertTrue(new SendRecordManager().getCollectList().isEmpty());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.tvNotData).getVisibility());
    }
}
