// Stand-in for the media plug-in's music track model (only its name is read).
package com.select.mediaplug;

public class MusicModel {
    private String name;

    public MusicModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
