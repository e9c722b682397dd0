/*
 * File-system helpers for the app's storage directories, recursive deletion, mime lookup by
 * extension and reading assets. Each path builder picks a root: external files or external cache
 * with an internal fallback, or internal files or internal cache. pathIn then joins subPath and
 * the file name under that root, creating the directories but not the file. Mime lookup tries the
 * MIME_TYPES table before the platform's MimeTypeMap.
 */
package com.qualedex.component.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FileUtils {

    /**
     * Maps lower-case extensions to mime types. This table is checked before MimeTypeMap, so its
     * entries win; for example, avi gives video/x-msvideo here.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("mov", "video/quicktime");
    }

    private FileUtils() {
    }

    /**
     * The app's external files dir (internal files dir when there is no external storage).
     */
    private static File externalFilesDir(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        // getExternalFilesDir returns null when shared storage is unavailable. dirName is then
        // placed under the internal files directory instead.
        return dir != null ? dir : new File(context.getFilesDir(), dirName);
    }

    private static String pathIn(File root, String subPath, String fileName) {
        File dir = new File(root, subPath == null ? "" : subPath);
        // The mkdirs result is ignored because it is false when the directories already exist; the
        // path is returned either way.
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    public static String getExternalFilePath(Context context, String dirName) {
        return externalFilesDir(context, dirName).getPath();
    }

    public static String getExternalFilePath(Context context, String subPath, String fileName) {
        return pathIn(externalFilesDir(context, null), subPath, fileName);
    }

    public static String getExternalCachePath(Context context, String subPath, String fileName) {
        File root = context.getExternalCacheDir();
        return pathIn(root != null ? root : context.getCacheDir(), subPath, fileName);
    }

    public static String getInternalFilePath(Context context, String subPath, String fileName) {
        return pathIn(context.getFilesDir(), subPath, fileName);
    }

    public static String getInternalCachePath(Context context, String subPath, String fileName) {
        return pathIn(context.getCacheDir(), subPath, fileName);
    }

    /**
     * dirName under the internal files dir, created if missing.
     */
    public static String getInternalDirPath(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Deletes the file or directory and everything under it.
     */
    public static boolean deleteDir(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion. Children are deleted first because File.delete fails on a non-empty
        // directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Only this last delete sets the result. A child that cannot be deleted leaves its parent
        // non-empty, so the parent fails too.
        return file.delete();
    }

    /**
     * Mime type from the extension of a path or URL (query and fragment ignored); null when
     * unknown.
     */
    public static String getFileMimeTypeFromUrl(String url) {
        // Cuts everything from the first ? or #; for example, img/b.JPG?x=1#top becomes img/b.JPG,
        // whose extension becomes jpg after lower-casing.
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name, so a.d/file has no extension
        // and gives null.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME_TYPES.get(ext);
        return type != null ? type : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    /**
     * Whole asset file as UTF-8 text; null when it cannot be read.
     */
    public static String readFileFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
