// Stand-in for photomovie's kuwahara filter (水彩): a 5x5 mean blur, then each channel posterised to 8 levels.
package com.hw.photomovie.f;

/**
 * Edge pixels average fewer neighbours, a corner only 9, and a mean of 200 posterises to 208.
 */
public class e_2 extends d_2 {
    @Override
    protected void filter(int[] px, int w, int h) {
        int[] src = px.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(0, y - 2); yy <= Math.min(h - 1, y + 2); yy++) {
                    for (int xx = Math.max(0, x - 2); xx <= Math.min(w - 1, x + 2); xx++) {
                        int c = src[yy * w + xx];
                        r += c >> 16 & 255;
                        g += c >> 8 & 255;
                        b += c & 255;
                        n++;
                    }
                }
                px[y * w + x] = argb(src[y * w + x] >>> 24, r / n & 0xE0 | 16, g / n & 0xE0 | 16, b / n & 0xE0 | 16);
            }
        }
    }
}
