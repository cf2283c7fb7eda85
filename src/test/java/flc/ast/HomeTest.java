package flc.ast;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.qshfc.zajyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.TxSpUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void txSwitchKeepsTheChoiceAndTheHomePageShowsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView value = home.findViewById(R.id.tvTxValue);
        assertEquals("当前头像：男", value.getText().toString());

        home.findViewById(R.id.tvTx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llWoman).performClick();
        dialog.findViewById(R.id.tvSetting).performClick();
        assertEquals(0, TxSpUtil.getInstance().prefs.getInt("TX", 1));
        assertEquals("当前头像：女", value.getText().toString());

        home.findViewById(R.id.tvTx).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivWoman).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ivMan).getVisibility());
    }
}
