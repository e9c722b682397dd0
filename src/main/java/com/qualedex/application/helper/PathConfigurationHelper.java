/*
 * Builds timestamped paths in external or internal file and cache storage by passing a generated
 * name to FileUtils. Each name joins dirName, a timestamp taken fresh on every call, and the
 * extension.
 */
package com.qualedex.application.helper;

import android.content.Context;

import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.utils.FileUtils;

public class PathConfigurationHelper {

    /**
     * Delegates with an empty subpath.
     */
    public static String getFilePathOfExternal(Context context, String dirName, String extension) {
        return getFilePathOfExternal(context, "", dirName, extension);
    }

    public static String getFilePathOfExternal(Context context,String path, String dirName, String extension) {
        return FileUtils.getExternalFilePath(context, path, getFileName(dirName, extension));
    }

    public static String getCachePathToExternal(Context context,String dirName, String extension) {
        return FileUtils.getExternalCachePath(context, "", getFileName(dirName, extension));
    }

    public static String getFilePathToInternal(Context context, String dirName, String extension) {
        return FileUtils.getInternalFilePath(context, "", getFileName(dirName, extension));
    }

    public static String getCachePathToInternal(Context context,String dirName, String extension) {
        return FileUtils.getInternalCachePath(context, "", getFileName(dirName, extension));
    }

    /**
     * Example: dirName "photo" and extension "jpg" give "photo_<timestamp>.jpg". dirName becomes
     * the file name prefix, not a directory.
     */
    private static String getFileName(String dirName, String extension){
        return String.format("%s_%s.%s", dirName, DatetimeUtils.getCurrentTimestamp(), extension);
    }
}
