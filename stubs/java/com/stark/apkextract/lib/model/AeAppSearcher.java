// Stand-in for the maker's apk-extract library: finds installed non-system apps whose name or package holds the text.
package com.stark.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AeAppSearcher {

    private static final AeAppSearcher INSTANCE = new AeAppSearcher();
    /** Package name to app name, read on the first search and kept until release(). */
    private Map<String, String> mAppNames;

    public static AeAppSearcher getInstance() {
        return INSTANCE;
    }

    public void search(String text, SearchListener listener) {
        if (mAppNames == null) {
            mAppNames = new LinkedHashMap<>();
            for (String packageName : AeUtil.getNoSystemInstalledPackageNames()) {
                mAppNames.put(packageName, AppUtils.getAppName(packageName));
            }
        }
        String key = text.toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, String> app : mAppNames.entrySet()) {
            if (app.getKey().toLowerCase(Locale.ROOT).contains(key) || app.getValue().toLowerCase(Locale.ROOT).contains(key)) {
                result.add(app.getKey());
            }
        }
        listener.onSearchResult(result);
    }

    public void release() {
        mAppNames = null;
    }

    public interface SearchListener {
        void onSearchResult(List<String> packageNames);
    }
}
