/*
 * Pins the observable rules of BitmapUtils, FileUtils and GraffitiColorAdapter.selectPosition
 * using small inputs. decoded() writes a solid red PNG of a given size to the cache, decodes it
 * back through decodeScaledFile with a square bound and returns "WxH", so each assertion reads as
 * an input size against the size after decoding. NATIVE graphics mode lets these tests set and
 * read real pixels.
 */
package com.galrozo.com.invitation.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.galrozo.com.invitation.adapter.GraffitiColorAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap filled(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Each size is written to its own file in the cache directory, so cases cannot overwrite each
     * other's input.
     */
    private String decoded(int w, int h, float bound) throws Exception {
        File f = new File(context.getCacheDir(), w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            filled(w, h, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap b = BitmapUtils.decodeScaledFile(f.getPath(), bound, bound);
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void decodeScaledFileSampleSizeRulesAndCap() throws Exception {
        // An empty path yields null rather than a bitmap.
        assertNull(BitmapUtils.decodeScaledFile("", 640, 640));
        assertEquals("640x640", decoded(2560, 2560, 640)); // width ratio 4
        // Worked case: the resulting 666x500 equals 2000/3 by 1500/3, so the 2.34 ratio (1500/640)
        // becomes a sample size of 3.
        assertEquals("666x500", decoded(2000, 1500, 640)); // height ratio 2.34, rounded up from .2
        assertEquals("704x704", decoded(704, 704, 640)); // 1.1 stays 1
        assertEquals("2000x500", decoded(2000, 500, 640)); // height ratio below 1: 1
        // A bound larger than both sides still halves 7200x100 to 3600x50, and the transposed case
        // gives 50x3600, so the limit depends on the longer side.
        assertEquals("3600x50", decoded(7200, 100, 8000)); // 3500 cap on the width
        assertEquals("50x3600", decoded(100, 7200, 8000)); // and on the height
    }

    @Test
    public void mergeStretchesForegroundOverBackground() {
        Bitmap bg = filled(100, 50, Color.GREEN), fg = filled(20, 20, Color.TRANSPARENT);
        // A null background yields null, and a null foreground returns the background object
        // itself.
        assertNull(BitmapUtils.mergeBitmaps(null, bg));
        assertSame(bg, BitmapUtils.mergeBitmaps(bg, null));
        int[] red = new int[200];
        Arrays.fill(red, Color.RED);
        // Using stride 10, this writes a 10x20 red block at (0,0) and leaves the right 10 columns
        // transparent.
        fg.setPixels(red, 0, 10, 0, 0, 10, 20); // left half red
        Bitmap merged = BitmapUtils.mergeBitmaps(bg, fg);
        assertEquals(100 * 50, merged.getWidth() * merged.getHeight());
        // The result keeps the background's 100x50 size with the 20x20 foreground stretched over
        // it. At x 40 the point falls in the foreground's red left half, while at x 60 it falls in
        // the transparent right half and the background's green shows. bg itself stays green, so
        // the merge draws into another bitmap.
        assertEquals(Color.RED, merged.getPixel(40, 45));
        assertEquals(Color.GREEN, merged.getPixel(60, 5));
        assertEquals(Color.GREEN, bg.getPixel(40, 45));
    }

    @Test
    public void drawableToBitmapShortcutAndSizeClamp() {
        Bitmap big = filled(2000, 2000, Color.RED);
        // A BitmapDrawable is returned as its own bitmap even when it exceeds the bounds. A
        // ColorDrawable has no intrinsic size, and the result is clamped to 1x1 and filled with
        // its colour.
        assertSame(big, BitmapUtils.drawableToBitmap(new BitmapDrawable(context.getResources(), big), 640, 640));
        Bitmap one = BitmapUtils.drawableToBitmap(new ColorDrawable(Color.BLUE), 640, 640);
        assertEquals(1, one.getWidth() * one.getHeight());
        assertEquals(Color.BLUE, one.getPixel(0, 0));
    }

    @Test
    public void fileUtilsDirectoriesFilesAndTimeNames() throws Exception {
        File dir = new File(context.getCacheDir(), "a/b"), file = new File(dir, "f.txt");
        // createDirectory reports by message string: it succeeds for a new path and finds an
        // existing one, and it fails when the path is a file or lies beneath one.
        assertEquals("创建文件夹成功", FileUtils.createDirectory(dir.getPath()));
        assertEquals("文件夹已存在，无需创建", FileUtils.createDirectory(dir.getPath()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        assertEquals("创建文件夹失败", FileUtils.createDirectory(file.getPath()));
        assertEquals("创建文件夹失败", FileUtils.createDirectory(file.getPath() + "/sub"));
        // createFile on an existing file returns that path and leaves the file empty, so the byte
        // written above is gone.
        assertEquals(file, FileUtils.createFile(file.getPath()));
        assertEquals(0, file.length());
        assertTrue(file.exists());

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Null and empty input alternate over 100 calls. Each name must be today's date, an
        // underscore and five digits not starting with 0.
        for (int i = 0; i < 100; i++) {
            assertTrue(FileUtils.formatTimeName(i % 2 == 0 ? null : "").matches(today + "_[1-9]\\d{4}"));
        }
        // getTimeName gives today's date, then six digits and five digits, each after an
        // underscore.
        assertTrue(FileUtils.getTimeName().matches(today + "_\\d{6}_\\d{5}"));
    }

    @Test
    public void selectPositionMovesOnlyToAnotherExistingItem() {
        GraffitiColorAdapter adapter = new GraffitiColorAdapter(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED));
        // selectPosition returns true only when moving to a different existing index. Index 0 is
        // already selected at the start, 3 is out of range, and selecting 2 a second time changes
        // nothing.
        assertFalse(adapter.selectPosition(0));
        assertTrue(adapter.selectPosition(2));
        assertFalse(adapter.selectPosition(3));
        assertFalse(adapter.selectPosition(2));
    }
}
