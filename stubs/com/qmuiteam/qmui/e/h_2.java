// Stand-in for QMUI's skin manager: the colours a dialog takes from a context's theme.
package com.qmuiteam.qmui.e;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class h_2 {
    public final int background;
    public final int text;
    public final int action;

    private h_2(int background, int text, int action) {
        this.background = background;
        this.text = text;
        this.action = action;
    }

    /** The skin of this context: its theme's background, primary text and accent colours. */
    public static h_2 g(Context context) {
        // attribute ids in ascending order, as obtainStyledAttributes wants
        TypedArray a = context.obtainStyledAttributes(new int[]{
                android.R.attr.colorBackground, android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        h_2 skin = new h_2(a.getColor(0, Color.WHITE), a.getColor(1, Color.BLACK), a.getColor(2, Color.BLUE));
        a.recycle();
        return skin;
    }
}
