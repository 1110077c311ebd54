package com.tordeza.base.tools;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on external storage. Directory paths end with "/", so callers
 * append names directly.
 */
public class FileUtils {

    /** The external storage root, e.g. "/sdcard/". */
    public static String getRootFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /** The app's own folder, "{root}tordeza/". */
    public static String getAppDir() {
        return getRootFilePath() + "tordeza/";
    }

    /** Where taken and cropped photos go; made on first use. */
    public static String getPhotoRootPath() {
        return createDirectory(getAppDir() + "photo/");
    }

    /** Where generated share images go; made on first use. */
    public static String getShareImagePath() {
        return createDirectory(getAppDir() + "share/");
    }

    /** Makes the directory and its parents if missing; returns the path given. */
    public static String createDirectory(String path) {
        new File(path).mkdirs();
        return path;
    }

    public static boolean fileIsExist(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
