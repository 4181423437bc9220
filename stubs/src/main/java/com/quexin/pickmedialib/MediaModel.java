package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library's result item (com.quexin.pickmedialib): a picked file.
 */
public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
