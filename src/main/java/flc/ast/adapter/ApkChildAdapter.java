/*
 * Binds ChildBean rows that describe apps, in one of two ways chosen by pathMode. When pathMode is
 * true, each path holds an installed package name and details come from AppUtils. When it is
 * false, the path is an APK file on disk and the icon is read from that archive. The owner sets
 * the public flags and then notifies the adapter to redraw the selection marks and divider.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAppStyleBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAppStyleBinding> {

    /**
     * Adapter position whose divider line is hidden.
     */
    public int selectedPosition;
    /**
     * While select mode is on, this forces every checkmark on whatever each item's own state is.
     */
    public boolean allSelected;
    public boolean selectMode;
    /**
     * True when each path holds an installed package name rather than an APK file path.
     */
    public boolean pathMode;

    public ApkChildAdapter() {
        super(R.layout.item_rv_child_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAppStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAppStyleBinding dataBinding = holder.getDataBinding();
        if (pathMode) {
            dataBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(item.getPath()));
            dataBinding.tvName.setText(AppUtils.getAppName(item.getPath()) + "(" + AppUtils.getAppVersionName(item.getPath()) + ")");
            dataBinding.tvPath.setText(item.getPath());
            // The size shown is that of the installed APK, found from the package's install path.
            dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item.getPath())));
        } else {
            dataBinding.ivIcon.setImageDrawable(getApkIcon(getContext(), item.getPath()));
            dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
            // The path line is the package_name_text label plus the file's parent folder.
            dataBinding.tvPath.setText(getContext().getString(R.string.package_name_text) + getFilePath(item.getPath()));
            dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        }
        // Set here from the item, then set again below only in select mode, where allSelected can
        // override it.
        dataBinding.ivSel.setSelected(item.isSelected());
        final int position = holder.getAdapterPosition();
        // Every row shows its divider except the one at selectedPosition.
        dataBinding.vLine.setVisibility(selectedPosition != position ? View.VISIBLE : View.GONE);
        if (selectMode) {
            dataBinding.ivSel.setVisibility(View.VISIBLE);
            dataBinding.ivSel.setSelected(item.isSelected());
            if (allSelected) {
                dataBinding.ivSel.setSelected(true);
            }
        } else {
            dataBinding.ivSel.setVisibility(View.GONE);
        }
        // Marking the text views selected lets long names and paths scroll when the layout uses
        // marquee ellipsizing.
        dataBinding.tvName.setSelected(true);
        dataBinding.tvPath.setSelected(true);
    }

    /**
     * Keeps everything up to and including the last separator, so "/sdcard/Download/a.apk" gives
     * "/sdcard/Download/". A blank path or one with no separator gives "".
     */
    private String getFilePath(String filePath) {
        return StringUtils.isSpace(filePath) ? "" : filePath.lastIndexOf(File.separator) != -1 ? filePath.substring(0, filePath.lastIndexOf(File.separator) + 1) : "";
    }

    /**
     * Parses the archive without installing it. sourceDir and publicSourceDir are pointed at the
     * file so loadIcon can read resources from it. Returns null when the file cannot be parsed or
     * when loading the icon runs out of memory.
     */
    public Drawable getApkIcon(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            Drawable drawable = null;
            try {
                drawable = appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                Log.e("ApkIconLoader", e.toString());
            }
            return drawable;
        }
        return null;
    }
}
