/*
 * Shows the results of APK exports in the shared item_apk layout, through a single provider of
 * view type 1. Each row takes its name, version and file size from the AeExportInfo item, and
 * looks up the icon by package name among installed apps.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;
import com.stark.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ApkExportAdapter extends StkProviderMultiAdapter<AeExportInfo> {

    public ApkExportAdapter() {
        addItemProvider(new ApkExportProvider());
    }

    public class ApkExportProvider extends BaseItemProvider {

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
            AeExportInfo item = (AeExportInfo) o;
            baseViewHolder.setImageDrawable(R.id.ivIcon, AppUtils.getAppIcon(item.packageName));
            // The name and version are joined with no separator.
            baseViewHolder.setText(R.id.tvName, item.appName + item.versionName);
            // The size is formatted to one decimal place from the exported file size stored in the
            // info, not read from disk.
            String fileSize = ConvertUtils.byte2FitMemorySize(item.fileSize, 1);
            baseViewHolder.setText(R.id.tvPackage, item.packageName + "  " + fileSize);
        }
    }

}
