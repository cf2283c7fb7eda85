// Stand-in for the maker's base library: asks for runtime permissions or all-files access and reports back.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {

    private static final int REQUEST_CODE = 0x5354;
    private static ACallback sPendingCallback;
    private static String[] sPendingPermissions;

    public static Builder permission(String... permissions) {
        return new Builder(permissions, false);
    }

    /** All-files access on Android 11+, write access to the storage before. */
    public static Builder reqManageExternalStoragePermission() {
        return new Builder(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true);
    }

    /** Called by the base activities with the answer to the request made here. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPendingCallback == null) return;
        ACallback callback = sPendingCallback;
        sPendingCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied(isAlwaysDenied(activity, sPendingPermissions));
        }
    }

    private static boolean isAlwaysDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final String[] mPermissions;
        private final boolean mManageStorage;
        private String mDesc;
        private ACallback mCallback;

        private Builder(String[] permissions, boolean manageStorage) {
            mPermissions = permissions;
            mManageStorage = manageStorage;
        }

        /** Why the permission is needed; shown when it has to be asked for. */
        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            if (mManageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    mCallback.onGranted();
                    return;
                }
                showDesc();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + Utils.getApp().getPackageName()));
                ActivityUtils.startActivity(intent);
                mCallback.onDenied(false);
                return;
            }
            boolean granted = true;
            for (String permission : mPermissions) {
                granted &= ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (granted) {
                mCallback.onGranted();
            } else if (activity == null) {
                mCallback.onDenied(false);
            } else {
                showDesc();
                sPendingCallback = mCallback;
                sPendingPermissions = mPermissions;
                ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
            }
        }

        private void showDesc() {
            if (mDesc != null) Toast.makeText(Utils.getApp(), mDesc, Toast.LENGTH_SHORT).show();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isAlwaysDenied) {
        }
    }
}
