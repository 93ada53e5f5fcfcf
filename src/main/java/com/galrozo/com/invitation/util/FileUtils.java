/*
 * Creates files and folders and builds time-based names for them, logging outcomes at debug level.
 * getTimeName feeds formatTimeName, whose random five-digit suffix in most cases keeps apart names
 * made within the same second.
 */
package com.galrozo.com.invitation.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Any existing file at the path is deleted first, so the result is a new empty file; a failed
     * creation is only printed, and the File is still returned.
     */
    public static File createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            logMessage("createFile(): ", "exists-delete=" + file.delete());
        }

        try {
            logMessage("createFile(): ", "create=" + file.createNewFile());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Returns a Chinese status text rather than a flag: creation failed, creation succeeded, or
     * the folder already exists.
     */
    public static String createDirectory(String directory) {
        File file = new File(directory);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return "创建文件夹失败";
            }
            return "创建文件夹成功";
        } else {
            if (file.isFile()) {
                if (!file.mkdirs()) {
                    return "创建文件夹失败";
                }
                return "创建文件夹成功";
            } else {
                return "文件夹已存在，无需创建";
            }

        }
    }

    public static String getTimeName() {
        return formatTimeName("yyyyMMdd_HHmmss");
    }

    public static String formatTimeName(String format) {
        if (TextUtils.isEmpty(format)) {
            // An empty or null format falls back to the date alone.
            format = "yyyyMMdd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = Calendar.getInstance().getTime();
        // The suffix is (int)(r * 90000) + 10000 for r in [0, 1), so it runs from 10000 to 99999
        // and always has five digits; the fixed locale keeps the output independent of the
        // device's locale.
        return sdf.format(date) + "_" + ((int) (new Random().nextDouble() * 90000) + 10000);
    }

    private static void logMessage(String... messages) {
        // Parts are joined with no separator.
        StringBuilder builder = new StringBuilder();
        if (messages != null && messages.length > 0) {
            for (String message : messages) {
                builder.append(message);
            }
        }
        Log.d(TAG, builder.toString());
    }

}
