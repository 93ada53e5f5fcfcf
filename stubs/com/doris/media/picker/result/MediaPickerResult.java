// Stand-in for the media picker's result: the path of the picked image, or none.
package com.doris.media.picker.result;

public class MediaPickerResult {
    private final String path;

    public MediaPickerResult(String path) {
        this.path = path;
    }

    /** True when an image came back. */
    public boolean isPicker() {
        return path != null;
    }

    public String getFirstPath() {
        return path;
    }
}
