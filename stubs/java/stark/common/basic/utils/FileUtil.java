// Stand-in for the maker's base library: paths of the files the app makes.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** The path of fileName in the folder dirUnderRoot (e.g. "/work") of the app's files folder; makes the folder. */
    public static String generateFilePathByName(String dirUnderRoot, String fileName) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + dirUnderRoot);
        dir.mkdirs();
        return dir.getPath() + "/" + fileName;
    }
}
