/*
 * Checks two parts of the home screen. First, the avatar picked in the switch dialog is saved
 * under "TX" in TxSpUtil's preferences, shown in the tvTxValue label, and marked again when the
 * dialog reopens. Second, each entry button starts its own screen and the app tab shows
 * ApkFragment.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.qshfc.zajyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.ApkTransferActivity;
import flc.ast.activity.AudioTransferActivity;
import flc.ast.activity.ContactTransferActivity;
import flc.ast.activity.FileReceiveScanQrActivity1;
import flc.ast.activity.FileTransferRecordActivity;
import flc.ast.activity.PicVideoTransferActivity;
import flc.ast.fragment.ApkFragment;

import util.TxSpUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void txSwitchKeepsTheChoiceAndTheHomePageShowsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView value = home.findViewById(R.id.tvTxValue);
        // With nothing saved, the label shows the male avatar.
        assertEquals("当前头像：男", value.getText().toString());

        home.findViewById(R.id.tvTx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llWoman).performClick();
        dialog.findViewById(R.id.tvSetting).performClick();
        // Picking woman and confirming stores 0. The default of 1 passed to getInt would come back
        // only if nothing had been stored.
        assertEquals(0, TxSpUtil.getInstance().prefs.getInt("TX", 1));
        assertEquals("当前头像：女", value.getText().toString());

        home.findViewById(R.id.tvTx).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // When the dialog reopens, only the saved choice is marked; ivMan is INVISIBLE, so it
        // keeps its space in the layout.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivWoman).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ivMan).getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // entries and screens are parallel arrays: the i-th button must start the i-th activity.
        int[] entries = {R.id.tvRecord, R.id.tvAudio, R.id.tvReceive, R.id.tvApk, R.id.tvContact, R.id.tvVideo};
        Class<?>[] screens = {FileTransferRecordActivity.class, AudioTransferActivity.class,
                FileReceiveScanQrActivity1.class, ApkTransferActivity.class, ContactTransferActivity.class,
                PicVideoTransferActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes each intent as it reads it, so every click is checked
            // against its own start.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The video button also sets PicVideoTransferActivity's static title.
        assertEquals(home.getString(R.string.video_transmission), PicVideoTransferActivity.sTitle);
        home.findViewById(R.id.tvTabApp).performClick();
        // The app tab puts ApkFragment into flPage.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flPage) instanceof ApkFragment);
    }
}
