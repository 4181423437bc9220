package com.quexin.pickmedialib;

import java.io.File;

/**
 * Stand-in for the media picker library's file helper (com.quexin.pickmedialib, which no registry
 * here serves).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Creates the folder and its parents if missing; true when the folder exists afterwards. */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
