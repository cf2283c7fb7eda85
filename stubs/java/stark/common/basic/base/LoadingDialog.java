// Stand-in for the maker's base library: the progress dialog behind showDialog/dismissDialog.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.qshfc.zajyq.R;

class LoadingDialog extends Dialog {

    LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stk_dialog_loading);
        setCancelable(false);
    }

    void show(String text) {
        ((TextView) findViewById(R.id.stkLoadingText)).setText(text);
        show();
    }
}
