package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qshfc.zajyq.R;

import provider.BaseProvider;

import flc.ast.bean.ApkBean;

import java.io.File;

import util.FileSizeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ApkSelAdapter extends StkProviderMultiAdapter<ApkBean> {

    public ApkSelAdapter() {
        addItemProvider(new ApkSelProvider());
    }

    public class ApkSelProvider extends BaseProvider {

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
            baseViewHolder.setImageDrawable(R.id.ivIcon, c_2.b(item.packageName));
            baseViewHolder.setText(R.id.tvName, c_2.f(item.packageName) + "" + c_2.j(item.packageName) + "");
            long count = getApkSize(context, item.packageName);
            String fileSize = FileSizeUtils.formatSize(count, 1);
            baseViewHolder.setText(R.id.tvPackage, new StringBuilder().append(item.packageName).append("  ").append(fileSize).toString());
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivMore);
            imageView.setImageResource(R.drawable.selector_apk);
            imageView.setSelected(item.isSelected());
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
