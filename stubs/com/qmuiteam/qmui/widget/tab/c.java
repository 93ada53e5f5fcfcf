// Stand-in for QMUI's tab builder: keeps the settings each built tab (a) gets.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.qmuiteam.qmui.g.f_2;

public class c {
    private CharSequence text;
    private Typeface normalTypeface, selectedTypeface;
    private int normalSize, selectedSize;
    private int normalColor = Color.GRAY, selectedColor = Color.BLACK;
    private float selectedScale = 1f;
    private boolean wrap, gap;

    c(Context context) {
        normalSize = selectedSize = f_2.k(context, 14);
    }

    /** Typefaces of an unselected and the selected tab (null: the default). */
    public c k(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
        return this;
    }

    /** Scale applied to the selected tab's text size. */
    public c h(float scale) {
        selectedScale = scale;
        return this;
    }

    /** Text sizes in px. */
    public c j(int normalSize, int selectedSize) {
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
        return this;
    }

    /** Text colours. */
    public c b(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }

    /** true: the tab is as wide as its text; false: the tabs share the bar's width equally. */
    public c c(boolean wrap) {
        this.wrap = wrap;
        return this;
    }

    public c i(CharSequence text) {
        this.text = text;
        return this;
    }

    /** true: a gap separates the tab from the one before it. */
    public c l(boolean gap) {
        this.gap = gap;
        return this;
    }

    /** A new tab with the current settings. */
    public a a(Context context) {
        a tab = new a();
        tab.text = text;
        tab.normalTypeface = normalTypeface;
        tab.selectedTypeface = selectedTypeface;
        tab.normalSize = normalSize;
        tab.selectedSize = selectedSize;
        tab.normalColor = normalColor;
        tab.selectedColor = selectedColor;
        tab.selectedScale = selectedScale;
        tab.wrap = wrap;
        tab.gap = gap ? f_2.a(context, 8) : 0;
        return tab;
    }
}
