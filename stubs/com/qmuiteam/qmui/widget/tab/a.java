// Stand-in for QMUI's tab: the text and look of one tab, as its builder (c) set them.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;

public class a {
    CharSequence text;
    Typeface normalTypeface, selectedTypeface;
    int normalSize, selectedSize, normalColor, selectedColor;
    float selectedScale;
    boolean wrap;
    int gap;
}
