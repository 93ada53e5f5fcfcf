// Stand-in for QMUI's tab indicator: a bar of the selected tab's colour under (or over) that tab.
package com.qmuiteam.qmui.widget.tab;

public class e_2 {
    final int height;
    final boolean top;
    final boolean useTabWidth;

    /** height in px; top: drawn over the tab instead of under it; useTabWidth: as wide as the tab, else its text. */
    public e_2(int height, boolean top, boolean useTabWidth) {
        this.height = height;
        this.top = top;
        this.useTabWidth = useTabWidth;
    }
}
