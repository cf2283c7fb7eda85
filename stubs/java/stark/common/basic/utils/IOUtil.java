// Stand-in for the maker's base library: closes streams and sockets quietly.
package stark.common.basic.utils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.Closeable;

public class IOUtil {

    public static void close(Closeable... closeables) {
        CloseUtils.closeIOQuietly(closeables);
    }
}
