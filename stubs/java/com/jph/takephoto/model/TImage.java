// Stand-in for TakePhoto (com.jph.takephoto; not served): one image handed back by the TakePhoto stand-in.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
