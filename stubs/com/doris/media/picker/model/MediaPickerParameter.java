// Stand-in for the media picker's launch parameter (the app always picks one image).
package com.doris.media.picker.model;

public class MediaPickerParameter {
}
