// Stand-in for magicshow's GL base view: only the scale-type enum that PicEditorActivity passes to MagicImageView.
package com.zero.magicshow.common.base;

public class MagicBaseView {
    /** Scale types; the app uses only FIT_XY (stretch the image over the whole view). */
    public enum c {
        FIT_XY
    }
}
