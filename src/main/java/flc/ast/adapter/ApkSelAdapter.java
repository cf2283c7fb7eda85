/*
 * Shows installed apps that the user can select, one ApkBean per row, in the item_apk layout. The
 * icon, name, version and APK size are looked up from the package name. The row's trailing icon
 * acts as a checkbox that mirrors the bean's selected flag.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ApkBean;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ApkSelAdapter extends StkProviderMultiAdapter<ApkBean> {

    public ApkSelAdapter() {
        addItemProvider(new ApkSelProvider());
    }

    public class ApkSelProvider extends BaseItemProvider {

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
            ApkBean item = (ApkBean) o;
            baseViewHolder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item.packageName));
            // The app name and version name are joined with no separator.
            baseViewHolder.setText(R.id.tvName, AppUtils.getAppName(item.packageName) + AppUtils.getAppVersionName(item.packageName));
            long count = getApkSize(context, item.packageName);
            String fileSize = ConvertUtils.byte2FitMemorySize(count, 1);
            baseViewHolder.setText(R.id.tvPackage, item.packageName + "  " + fileSize);
            // The ivMore icon is swapped to the selector_apk drawable, so its selected state draws
            // the checked or unchecked look.
            ImageView imageView = baseViewHolder.getView(R.id.ivMore);
            imageView.setImageResource(R.drawable.selector_apk);
            imageView.setSelected(item.isSelected());
        }
    }

    /**
     * Length of the installed app's sourceDir file in bytes, or 0 when the package is not found.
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
