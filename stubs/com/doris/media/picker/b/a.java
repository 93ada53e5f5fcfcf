// Stand-in for the media picker's media helpers: lists a folder's images, tells the media store of a file.
package com.doris.media.picker.b;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.doris.media.picker.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class a {
    private static final String[] IMAGE_EXTS = {"jpg", "jpeg", "png", "webp", "gif"};

    /**
     * Kotlin default-argument bridge. Lists the images in folder, newest first, and hands the
     * ArrayList<MediaModel> to callback on the main thread. ext: keep only this extension (default
     * null = all image types); minSize: skip smaller files in bytes (default 0); limit: at most this
     * many (default 0 = all). Mask bits 1-3 select the defaults for ext, minSize, limit.
     */
    public static void h(Context context, String ext, int minSize, int limit, String folder,
                         Function1 callback, int mask, Object unused) {
        if ((mask & 2) != 0) ext = null;
        if ((mask & 4) != 0) minSize = 0;
        if ((mask & 8) != 0) limit = 0;
        File[] files = folder == null ? null : new File(folder).listFiles();
        ArrayList<File> images = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                String e = name.substring(name.lastIndexOf('.') + 1);
                boolean type = ext == null ? Arrays.asList(IMAGE_EXTS).contains(e) : e.equalsIgnoreCase(ext);
                if (f.isFile() && type && f.length() >= minSize) images.add(f);
            }
        }
        images.sort((x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        ArrayList<MediaModel> list = new ArrayList<>();
        for (File f : images) {
            if (limit > 0 && list.size() >= limit) break;
            list.add(new MediaModel(f.getPath()));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(list));
    }

    /** Tells the media store about a new file. */
    public static void k(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
