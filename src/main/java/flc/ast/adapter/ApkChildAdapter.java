package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.r_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qshfc.zajyq.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAppStyleBinding;

import java.io.File;

import util.FileUtil2;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAppStyleBinding> {

    public int selectedPosition;
    public boolean allSelected;
    public boolean selectMode;
    public boolean pathMode;

    public ApkChildAdapter() {
        super(R.layout.item_rv_child_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAppStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAppStyleBinding dataBinding = holder.getDataBinding();
        if (pathMode) {
            dataBinding.a.setImageDrawable(c_2.b(item.getPath()));
            dataBinding.c.setText(c_2.f(item.getPath()) + "(" + c_2.j(item.getPath()) + ")");
            dataBinding.d.setText(item.getPath());
            dataBinding.e.setText(FileUtil2.getFileInfo(c_2.h(item.getPath())));
        } else {
            dataBinding.a.setImageDrawable(getApkIcon(getContext(), item.getPath()));
            dataBinding.c.setText(FileUtil2.getFileName(item.getPath()));
            dataBinding.d.setText(getContext().getString(R.string.package_name_text) + getFilePath(item.getPath()));
            dataBinding.e.setText(FileUtil2.getFileInfo(item.getPath()));
        }
        dataBinding.b.setSelected(item.isSelected());
        final int position = holder.getAdapterPosition();
        dataBinding.f.setVisibility(selectedPosition != position ? View.VISIBLE : View.GONE);
        if (selectMode) {
            dataBinding.b.setVisibility(View.VISIBLE);
            dataBinding.b.setSelected(item.isSelected());
            if (allSelected) {
                dataBinding.b.setSelected(true);
            }
        } else {
            dataBinding.b.setVisibility(View.GONE);
        }
        dataBinding.c.setSelected(true);
        dataBinding.d.setSelected(true);
    }

    private String getFilePath(String filePath) {
        return r_2.h(filePath) ? "" : filePath.lastIndexOf(File.separator) != -1 ? filePath.substring(0, filePath.lastIndexOf(File.separator) + 1) : "";
    }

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
