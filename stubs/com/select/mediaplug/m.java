// Stand-in for the media plug-in's permission runner (com.select.mediaplug.m).
package com.select.mediaplug;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import d.c.a.t;

public final class m {
    /** Runs action when all permissions are granted, else asks for the missing ones. */
    public static void d(Activity activity, Runnable action, String... permissions) {
        if (t.d(activity, permissions)) {
            action.run();
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String p : permissions) {
            if (t.d(activity, p)) continue;
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(p)) t.l(activity, p); // grant page
            else runtime.add(p);
        }
        if (!runtime.isEmpty()) ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), 1);
    }
}
