package book.reader.show.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Calls the listener when the permissions are held; otherwise opens the system's settings page
     * for them (request code 1025, handled by BaseActivity and BaseFragment on return).
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.havePermission();
        } else {
            XXPermissions.startPermissionActivity(activity, permissions);
        }
    }
}
