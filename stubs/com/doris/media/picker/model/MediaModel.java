// Stand-in for the media picker's media item: a file path.
package com.doris.media.picker.model;

public class MediaModel {
    private String path;

    public MediaModel() {
    }

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
