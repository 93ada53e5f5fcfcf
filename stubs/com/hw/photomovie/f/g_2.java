// Stand-in for photomovie's snow filter (雪花): a soft white veil and scattered white flakes.
package com.hw.photomovie.f;

import java.util.Random;

/**
 * Flakes come from a random seeded by the size, so photos of equal size get identical flake
 * positions.
 */
public class g_2 extends d_2 {
    @Override
    protected void filter(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = argb(c >>> 24, (c >> 16 & 255) * 7 / 8 + 32, (c >> 8 & 255) * 7 / 8 + 32, (c & 255) * 7 / 8 + 32);
        }
        Random random = new Random(w * 31L + h);
        int r = Math.max(1, Math.min(w, h) / 150);
        for (int n = w * h / 600; n > 0; n--) {
            int cx = random.nextInt(w), cy = random.nextInt(h);
            for (int y = Math.max(0, cy - r); y <= Math.min(h - 1, cy + r); y++) {
                for (int x = Math.max(0, cx - r); x <= Math.min(w - 1, cx + r); x++) {
                    px[y * w + x] |= 0x00FFFFFF;
                }
            }
        }
    }
}
