/*
 * Lists installed apps, one package name string per row, through a single item_apk provider of
 * view type 1. Each row shows the app icon, the name with its version in parentheses, and the
 * package name followed by the APK size to one decimal place.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ApkAdapter extends StkProviderMultiAdapter<String> {

    public ApkAdapter() {
        addItemProvider(new ApkItemProvider());
    }

    public class ApkItemProvider extends BaseItemProvider {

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
            // Every item in this adapter must be a package name String.
            String packageName = (String) o;
            baseViewHolder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(packageName));
            baseViewHolder.setText(R.id.tvName, AppUtils.getAppName(packageName) + " (" + AppUtils.getAppVersionName(packageName) + ")");
            // The size is looked up again every time a row is bound.
            long count = getApkSize(context, packageName);
            baseViewHolder.setText(R.id.tvPackage, packageName + "  " + ConvertUtils.byte2FitMemorySize(count, 1));
        }

    }

    /**
     * Returns the byte length of the installed app's sourceDir file. If the package is not found,
     * it logs the stack trace and returns 0.
     */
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
