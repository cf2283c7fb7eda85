// Stand-in for the maker's apk-extract library: copies installed apks into an export folder, lists and deletes them.
package com.stark.apkextract.lib.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AeExporter {

    private static final AeExporter INSTANCE = new AeExporter();
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    /** The export folder: on the external storage when it is there, else in the app's files. */
    public static String getExportRootDir() {
        return PathUtils.getFilesPathExternalFirst() + "/apk";
    }

    public static String getExportFileName(String packageName) {
        return packageName + ".apk";
    }

    public boolean isExportExist(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName)).exists();
    }

    /** Copies the installed apk into the export folder, replacing an earlier export of it. */
    public boolean export(String packageName) {
        File dest = new File(getExportRootDir(), getExportFileName(packageName));
        if (!FileUtils.copy(AppUtils.getAppPath(packageName), dest.getPath())) return false;
        AeExportInfo info = toExportInfo(dest);
        ThreadUtils.runOnUiThread(() -> {
            for (Listener listener : mListeners) listener.onAddExportInfo(info);
        });
        return true;
    }

    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        for (File file : FileUtils.listFilesInDirWithFilter(getExportRootDir(), f -> f.getName().endsWith(".apk"))) {
            infos.add(toExportInfo(file));
        }
        return infos;
    }

    public void delExport(AeExportInfo info) {
        if (!FileUtils.delete(info.exportFilePath)) return;
        ThreadUtils.runOnUiThread(() -> {
            for (Listener listener : mListeners) listener.onDelExportInfo(info);
        });
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void delListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Name and version from the apk itself; where it can't be read, from the installed app its name tells. */
    private static AeExportInfo toExportInfo(File file) {
        AeExportInfo info = new AeExportInfo();
        info.exportFilePath = file.getAbsolutePath();
        info.fileSize = file.length();
        PackageManager pm = Utils.getApp().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(info.exportFilePath, 0);
        if (archive != null && archive.applicationInfo != null) {
            archive.applicationInfo.sourceDir = archive.applicationInfo.publicSourceDir = info.exportFilePath;
            info.packageName = archive.packageName;
            info.appName = archive.applicationInfo.loadLabel(pm).toString();
            info.versionName = archive.versionName;
        } else {
            info.packageName = file.getName().substring(0, file.getName().length() - ".apk".length());
            info.appName = AppUtils.getAppName(info.packageName);
            info.versionName = AppUtils.getAppVersionName(info.packageName);
        }
        return info;
    }

    /** Told on the main thread when an export is added or deleted. */
    public interface Listener {
        void onAddExportInfo(AeExportInfo exportInfo);

        void onDelExportInfo(AeExportInfo exportInfo);
    }
}
