// Stand-in for the permission-helper library the app calls as d.c.a.t.
package d.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public final class t {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /** True when every permission is granted (MANAGE_EXTERNAL_STORAGE: all-files access). */
    public static boolean d(Context context, String... permissions) {
        for (String p : permissions) {
            if (MANAGE.equals(p)) {
                if (Build.VERSION.SDK_INT >= 30 && !allFiles()) return false;
            } else if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allFiles() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** Opens the system page that grants the permissions. */
    public static void l(Context context, String... permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = Build.VERSION.SDK_INT >= 30 && Arrays.asList(permissions).contains(MANAGE)
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
