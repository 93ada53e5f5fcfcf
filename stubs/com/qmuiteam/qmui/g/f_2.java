// Stand-in for QMUI's display helper: dp and sp to pixels for a context's screen.
package com.qmuiteam.qmui.g;

import android.content.Context;
import android.util.TypedValue;

public final class f_2 {
    /** dp to px. */
    public static int a(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** sp to px. */
    public static int k(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
