// Stand-in for photomovie's photo entry: one photo of an album, by its uri or file path.
package com.hw.photomovie.e;

public class b {
    private final String uri;

    public b(String uri) {
        this.uri = uri;
    }

    /** The photo's uri or file path. */
    public String e() {
        return uri;
    }
}
