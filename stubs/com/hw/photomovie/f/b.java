// Stand-in for photomovie's cameo filter (浮雕): grey emboss, each pixel minus its upper-left neighbour on mid grey.
package com.hw.photomovie.f;

public class b extends d_2 {
    @Override
    protected void filter(int[] px, int w, int h) {
        // bottom-up so the upper-left neighbour is still the original
        for (int i = px.length - 1; i >= 0; i--) {
            int x = i % w, y = i / w;
            int prev = x > 0 && y > 0 ? px[i - w - 1] : px[i];
            int g = 128 + grey(px[i]) - grey(prev);
            px[i] = argb(px[i] >>> 24, g, g, g);
        }
    }
}
