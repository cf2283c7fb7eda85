// Plain stand-in of the payment SDK: the wallet apps it looks for; the stand-in knows none, so callers use their default.
package pkg;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class PackageHolder {
    public static final List<PackageInfo> packages = new ArrayList<>();
}
