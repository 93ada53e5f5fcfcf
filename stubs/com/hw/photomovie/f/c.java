// Stand-in for photomovie's grey filter (黑白).
package com.hw.photomovie.f;

public class c extends d_2 {
    @Override
    protected void filter(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int g = grey(px[i]);
            px[i] = argb(px[i] >>> 24, g, g, g);
        }
    }
}
