/*
 * Scales, decodes, composites and saves bitmaps. decodeScaledFile first reads only the file's
 * size, then lets computeInSampleSize choose an integer sample factor with a 3500-pixel cap, then
 * decodes again. drawableToBitmap applies the same factor rule to a drawable's intrinsic size.
 * mergeBitmaps stretches one bitmap over another into a new ARGB_8888 bitmap. saveBitmapToAppDir
 * and saveBitmapToDir name files through FileUtils and write JPEG at quality 100 via saveBitmap,
 * which returns the absolute path or null.
 */
package com.galrozo.com.invitation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.doris.media.picker.b.a;
import com.galrozo.com.invitation.App;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 合并2个位图
     * foreground 缩放到 background 的大小后合并到 background 上
     *
     * @param background 背景图
     * @param foreground 前景图
     * @return 合并后的位图
     */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        // Without a background there is nothing to draw on, so null comes back; a missing
        // foreground returns the background instance itself, not a copy.
        if (background == null) {
            return null;
        }
        if (foreground == null) {
            return background;
        }
        int w = background.getWidth();
        int h = background.getHeight();
        int fWidth = foreground.getWidth();
        int fHeight = foreground.getHeight();
        Matrix matrix = new Matrix();
        // Separate factors stretch the foreground to exactly the background's size, ignoring
        // aspect ratio: a 540x960 foreground over a 1080x1920 background gets 2.0 by 2.0, and
        // float division keeps fractions such as 1080 / 720 = 1.5.
        float scaleW = (float) w / fWidth, scaleH = (float) h / fHeight;
        matrix.postScale(scaleW, scaleH);
        Bitmap newFore = Bitmap.createBitmap(foreground, 0, 0, foreground.getWidth(), foreground.getHeight(), matrix,
                true);

        // The background is drawn first and the scaled foreground on top at the origin, so the
        // background shows only through the foreground's transparent pixels; neither input is
        // changed.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(newFore, 0, 0, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    public static Bitmap decodeScaledFile(String filePath, float pixelW, float pixelH) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight; computeInSampleSize then sets the
        // factor and clears inJustDecodeBounds, which the second decodeFile needs in order to
        // return pixels, and decodeFile returns null for a file it cannot decode.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, op);
        computeInSampleSize(op, pixelW, pixelH);
        return BitmapFactory.decodeFile(filePath, op);
    }

    public static String generateImageName() {
        return "IMG_" + FileUtils.getTimeName() + ".jpg";
    }

    /**
     * 保存图片
     *
     * @param bm        指定要保存的图像
     * @param path      保存图片文件的路径
     * @param imageName 保存的图片名称
     * @return 返回保存的路径，写入失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bm, Bitmap.CompressFormat compressFormat, String path,
            String imageName, int quality) {
        // A write error is printed and gives null; only a written file goes to a.k.
        File f = new File(path, imageName);
        try {
            // FileOutputStream replaces an existing file of the same name and throws when the
            // directory does not exist, which lands in the catch and yields null.
            FileOutputStream fos = new FileOutputStream(f);
            bm.compress(compressFormat, quality, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String filePath = f.getAbsolutePath();
        a.k(context, filePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + filePath);
        return f.getAbsolutePath();


    }

    /**
     * 保存图片到应用目录下
     *
     * @param context Context
     * @param bitmap  Bitmap
     * @return 文件路径
     */
    public static String saveBitmapToAppDir(Context context, Bitmap bitmap) {
        // The target directory comes from the App instance, so that instance must exist before
        // this is called.
        return saveBitmapToDir(context, bitmap, App.getInstance().getSaveDir());
    }

    /**
     * 将位图保存到指定目录
     *
     * @param context   Context 上下文
     * @param bitmap    Bitmap
     * @param targetDir String 目标目录
     * @return 文件路径
     */
    public static String saveBitmapToDir(Context context, Bitmap bitmap, String targetDir) {
        // Every save through here is JPEG at full quality under a fresh name from
        // generateImageName.
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, targetDir, generateImageName(), 100);
    }

    private static void computeInSampleSize(BitmapFactory.Options options, float pixelW, float pixelH) {
        if (options == null) {
            return;
        }
        // Width decides whether any sampling happens: with outWidth 4000, outHeight 3000 and a
        // 1000x1000 target, scale is 4.0, but 3000 / 4.0 = 750 is below 1000, so scale drops to
        // 3000 / 1000 = 3.0 and the short side stays at the target.
        int w = options.outWidth;
        if (w > pixelW) {
            float scale = w / pixelW;
            int h = options.outHeight;
            if (h / scale < pixelH) {
                scale = (float) h / pixelH;
            }

            // A fractional part of 0.2 or more rounds up, so 2.3 becomes 3 while 2.1 stays 2; a
            // result below 1 becomes 1.
            int scale2 = (int) scale;
            if ((scale - scale2) >= 0.2) {
                scale2++;
            }
            options.inSampleSize = scale2 > 0 ? scale2 : 1;

            // The sizes are divided so the 3500-pixel checks below see the sampled size: 4000x3000
            // at factor 3 becomes 1333x1000.
            options.outWidth /= options.inSampleSize;
            options.outHeight /= options.inSampleSize;
        } else {
            options.inSampleSize = 1;
        }

        // A side above 3500 raises the factor to that side divided by 3500 with integer division,
        // but only when that exceeds the current factor: an unsampled 8000-pixel side gives 2,
        // while 6000 gives 1 and leaves the factor as it was.
        int maxPixelWidth = 3500;
        if (options.outHeight > maxPixelWidth) {
            int scale = options.outHeight / maxPixelWidth;
            options.inSampleSize = Math.max(options.inSampleSize, scale);
        }

        if (options.outWidth > maxPixelWidth) {
            int scale = options.outWidth / maxPixelWidth;
            options.inSampleSize = Math.max(options.inSampleSize, scale);
        }

        // Clearing inJustDecodeBounds here is what lets the caller's second decode produce a
        // bitmap.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }


    /**
     * A BitmapDrawable returns its own bitmap untouched, ignoring the target size; any other
     * drawable must be non-null and is rendered into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float pixelW, float pixelH) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // 取 drawable 的长宽
        int width = drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size report a non-positive value, and createBitmap
        // rejects sizes below 1, so each side is held at least at 1.
        width = width > 0 ? width : 1;
        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 1;

        // Same factor rule as computeInSampleSize but without the 3500 cap: a 300x200 drawable
        // with a 100x100 target starts at 3.0, 200 / 3.0 < 100 lowers it to 2.0, giving 150x100.
        if (width > pixelW) {
            float scale = width / pixelW;
            if (height / scale < pixelH) {
                scale = (float) height / pixelH;
            }

            int scale2 = (int) scale;
            if ((scale - scale2) >= 0.2) {
                scale2++;
            }
            int sampleSize = scale2 > 0 ? scale2 : 1;

            width /= sampleSize;
            height /= sampleSize;
        }

        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the drawable is scaled to fill the reduced bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

}
