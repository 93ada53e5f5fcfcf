// Stand-in for photomovie's colour-lookup filter: five tints (怀旧, 奶蓝, 加州, 旺角, 水雾) as per-channel gain and offset tables.
package com.hw.photomovie.f;

public class f_2 extends d_2 {
    /** The tints: red, green and blue gain (percent) and offset. */
    public enum b {
        A(110, 20, 100, 10, 80, 0),
        B(90, 20, 95, 25, 110, 30),
        C(115, 10, 105, 5, 90, 0),
        D(110, 0, 90, 0, 110, 10),
        E(80, 45, 80, 45, 80, 50);

        final int[] curve;

        b(int... curve) {
            this.curve = curve;
        }
    }

    private final int[][] lut = new int[3][256];

    public f_2(b tint) {
        for (int ch = 0; ch < 3; ch++) {
            for (int v = 0; v < 256; v++) {
                lut[ch][v] = clamp(v * tint.curve[ch * 2] / 100 + tint.curve[ch * 2 + 1]);
            }
        }
    }

    @Override
    protected void filter(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = argb(c >>> 24, lut[0][c >> 16 & 255], lut[1][c >> 8 & 255], lut[2][c & 255]);
        }
    }
}
