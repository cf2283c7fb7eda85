// Stand-in for the maker's apk-extract library: one exported apk; two are the same when their files are.
package com.stark.apkextract.lib.model;

public class AeExportInfo {

    public String packageName;
    public String appName;
    public String versionName;
    public long fileSize;
    public String exportFilePath;

    @Override
    public boolean equals(Object o) {
        return o instanceof AeExportInfo && String.valueOf(exportFilePath).equals(((AeExportInfo) o).exportFilePath);
    }

    @Override
    public int hashCode() {
        return String.valueOf(exportFilePath).hashCode();
    }
}
