// Stand-in for QMUI's slide direction enum (used by g.n).
package com.qmuiteam.qmui.g;

public enum e_2 {
    BOTTOM_TO_TOP, TOP_TO_BOTTOM
}
