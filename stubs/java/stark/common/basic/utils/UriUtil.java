// Stand-in for the maker's base library: the content uri of a file.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class UriUtil {

    /** A content uri of the app's file provider (com.qshfc.zajyq.utilcode.fileprovider). */
    public static Uri file2Uri(Context context, File file) {
        return UriUtils.file2Uri(file);
    }
}
