/*
 * Hosts the file-receive fragment under a title bar and passes it a save directory. start stores
 * the string under the "content" extra. getFragment reads the extra back, or uses an empty string
 * when there is no intent, and hands it to BaseReceiveFragment.newInstance for
 * FileReceiveFragment.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.qshfc.zajyq.R;
import com.stark.file.transfer.base.BaseReceiveFragment;

import flc.ast.fragment.FileReceiveFragment;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.IntentUtil;

public class FileReceiveActivity extends BaseTitleBarFragmentActivity {

    public static void start(Context context, String fileName) {
        Intent intent = IntentUtil.getIntent(context,FileReceiveActivity.class);
        intent.putExtra("content", fileName);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        Intent intent = getIntent();
        String saveDir = "";
        if (intent != null) {
            // If the intent exists but lacks the extra, getStringExtra returns null, not the empty
            // default.
            saveDir = intent.getStringExtra("content");
        }
        return BaseReceiveFragment.newInstance(FileReceiveFragment.class, saveDir);
    }

    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        titleBar.setTitle(R.string.ft_file_receive);
    }
}
