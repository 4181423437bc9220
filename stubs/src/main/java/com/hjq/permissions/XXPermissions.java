package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XXPermissions (com.github.getActivity, which no registry here serves): tells
 * whether permissions are held, as the system reports them (MANAGE_EXTERNAL_STORAGE through
 * Environment.isExternalStorageManager), and opens the system's settings page for them with
 * request code 1025.
 */
public final class XXPermissions {
    public static final int REQUEST_CODE = 1025;
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private XXPermissions() {
    }

    /** Declares that the app is adapted to scoped storage; this stand-in's checks do not depend on it. */
    public static void setScopedStorage(boolean scopedStorage) {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? !Environment.isExternalStorageManager()
                        : !isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && permissions.length == 1 && MANAGE_EXTERNAL_STORAGE.equals(permissions[0])
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
