// Stand-in for the maker's base library: tells image, video and audio files apart by their names.
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class MimeUtils {

    /** The mime type of a file from its name's extension, or null. */
    static String getMimeType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isImgMimeType(String path) {
        return startsWith(getMimeType(path), "image/");
    }

    public static boolean isVideoMimeType(String path) {
        return startsWith(getMimeType(path), "video/");
    }

    public static boolean isAudioMimeType(String path) {
        return startsWith(getMimeType(path), "audio/");
    }

    private static boolean startsWith(String type, String prefix) {
        return type != null && type.startsWith(prefix);
    }
}
