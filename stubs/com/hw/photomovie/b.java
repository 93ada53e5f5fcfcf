/*
 * Stand-in for photomovie's movie maker (GL + MediaCodec upstream). Here an album file is:
 *   [JPEG frame 1][JPEG frame 2]...[JPEG frame n][footer, UTF-8][footer length, 4-byte big-endian int]
 *   footer = "ALBUM1 <transition name> <frame ms> <length of frame 1> ... <length of frame n>"
 * Each frame is one photo (longest side at most 1280 px) with the filter applied; the player shows
 * them in turn, entering each with the named transition. As the file starts with a JPEG, image
 * loaders show its first frame as a thumbnail.
 */
package com.hw.photomovie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hw.photomovie.f.d_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class b {
    /** Transitions between photos. */
    public enum b_2 {
        HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE_TRANS, WINDOW, GRADIENT, SCALE, THAW
    }

    public static final String MAGIC = "ALBUM1";
    private static final int FRAME_MS = 2500;
    private static final int MAX_SIDE = 1280;

    /** Writes the photos (filtered when filter is not null) as an album file; unreadable photos are skipped. */
    public static void render(List<com.hw.photomovie.e.b> photos, b_2 transition, d_2 filter, File out) throws IOException {
        StringBuilder footer = new StringBuilder(MAGIC + " " + transition.name() + " " + FRAME_MS);
        int frames = 0;
        File parent = out.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        try (DataOutputStream os = new DataOutputStream(new FileOutputStream(out))) {
            for (com.hw.photomovie.e.b photo : photos) {
                Bitmap bitmap = decode(photo.e());
                if (bitmap == null) {
                    continue;
                }
                if (filter != null) {
                    bitmap = filter.a(bitmap);
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                jpeg.writeTo(os);
                footer.append(' ').append(jpeg.size());
                frames++;
            }
            if (frames == 0) {
                throw new IOException("no readable photo");
            }
            byte[] text = footer.toString().getBytes(StandardCharsets.UTF_8);
            os.write(text);
            os.writeInt(text.length);
        } catch (IOException e) {
            out.delete();
            throw e;
        }
    }

    /** Decodes a photo with its longest side at most MAX_SIDE (by powers of two). */
    private static Bitmap decode(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inSampleSize = 1;
        while (Math.max(op.outWidth, op.outHeight) / op.inSampleSize > MAX_SIDE) {
            op.inSampleSize *= 2;
        }
        op.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, op);
    }
}
