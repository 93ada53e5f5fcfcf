// Stand-in for videoeffect's filter type helper: a name (string resource) and an icon for each filter type.
package com.marvhong.videoeffect.b;

import galrozo.com.invitation.R;

public class a {
    // both in the order of b's constants
    private static final int[] NAMES = {R.string.video_filter_none, R.string.video_filter_invert,
            R.string.video_filter_sepia, R.string.video_filter_blackandwhite, R.string.video_filter_temperature,
            R.string.video_filter_overlay, R.string.video_filter_barrelblur, R.string.video_filter_posterize,
            R.string.video_filter_contrast, R.string.video_filter_gamma, R.string.video_filter_hue,
            R.string.video_filter_crossprocess, R.string.video_filter_grayscale, R.string.video_filter_cgacolorspace};
    private static final int[] ICONS = {R.mipmap.ic_filter_origina, R.mipmap.ic_filter01, R.mipmap.ic_filter05,
            R.mipmap.ic_filter06, R.mipmap.ic_filter04, R.mipmap.ic_filter11, R.mipmap.ic_filter07,
            R.mipmap.ic_filter12, R.mipmap.ic_filter03, R.mipmap.ic_filter02, R.mipmap.ic_filter09,
            R.mipmap.ic_filter10, R.drawable.filter_gray, R.mipmap.ic_filter08};

    /** The string resource naming the type. */
    public static int a(b type) {
        return NAMES[type.ordinal()];
    }

    /** The icon (drawable or mipmap resource) of the type. */
    public static int b(b type) {
        return ICONS[type.ordinal()];
    }
}
