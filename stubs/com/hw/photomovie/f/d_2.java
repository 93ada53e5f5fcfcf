// Stand-in for photomovie's GL filter base: here a CPU filter over a Bitmap's ARGB pixels.
package com.hw.photomovie.f;

import android.graphics.Bitmap;

public abstract class d_2 {
    /** Returns a filtered copy of src. */
    public Bitmap a(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        filter(px, w, h);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Changes the pixels (row by row, w x h) in place. */
    protected abstract void filter(int[] px, int w, int h);

    static int argb(int a, int r, int g, int b) {
        return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    static int grey(int c) {
        return ((c >> 16 & 255) * 299 + (c >> 8 & 255) * 587 + (c & 255) * 114) / 1000;
    }
}
