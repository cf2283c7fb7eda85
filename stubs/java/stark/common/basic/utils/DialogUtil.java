// Stand-in for the maker's base library (over XPopup, not served): a plain confirm dialog.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qshfc.zajyq.R;

public class DialogUtil {

    public static AlertDialog asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(R.string.stk_cancel, null)
                .setPositiveButton(R.string.stk_confirm, (dialog, which) -> listener.onConfirm())
                .create();
    }
}
