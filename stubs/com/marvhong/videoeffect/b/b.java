// Stand-in for videoeffect's filter type enum: the video filters FilterModel.getVideoModel lists.
package com.marvhong.videoeffect.b;

public enum b {
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY, BARRELBLUR, POSTERIZE, CONTRAST, GAMMA, HUE,
    CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
