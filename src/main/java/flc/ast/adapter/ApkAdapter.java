package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import provider.BaseProvider;

import java.io.File;

import util.FileSizeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ApkAdapter extends StkProviderMultiAdapter<String> {

    public ApkAdapter() {
        addItemProvider(new ApkItemProvider());
    }

    public class ApkItemProvider extends BaseProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_apk;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String apkPath = (String) o;
            baseViewHolder.setImageDrawable(R.id.ivIcon, c_2.b(apkPath));
            baseViewHolder.setText(R.id.tvName, c_2.f(apkPath) + " (" + c_2.j(apkPath) + ")");
            long count = getApkSize(context, apkPath);
            baseViewHolder.setText(R.id.tvPackage, "" + apkPath + "  " + FileSizeUtils.formatSize(count, 1));
        }

    }

    private long getApkSize(Context context, String packageName) {
        long count = 0;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            count = new File(ai.sourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return count;
    }
}
