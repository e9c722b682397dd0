/*
 * Saves a bitmap into the shared Pictures collection and copies a content Uri into an app file.
 * The save branches on API level. Below Q, the legacy insertImage call does the whole job. From Q
 * on, a pending MediaStore row is inserted, written, then published by clearing IS_PENDING, and
 * the row is deleted if writing fails.
 */
package com.qualedex.component.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves media between the public gallery and app files.
 */
public final class MediaHelper {

    private MediaHelper() {
    }

    /**
     * Saves the bitmap as a JPEG in the gallery (Pictures). Call off the main thread.
     *
     * @return the new MediaStore Uri, or null if nothing was saved
     */
    public static Uri saveImageToMediaStore(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // insertImage returns the new content Uri as a string, or null when it fails. The
            // timestamp name becomes the image title.
            String url = MediaStore.Images.Media.insertImage(resolver, bitmap, "IMG_" + System.currentTimeMillis(), null);
            return url == null ? null : Uri.parse(url);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH and IS_PENDING exist only from Q on, which is why they are set after the
        // version branch.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // While pending, the entry stays hidden from other apps until its bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // compress returning false counts as a failure, the same as a null stream.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + uri);
            }
        } catch (IOException e) {
            // Removes the pending row so that no empty gallery entry is left behind.
            resolver.delete(uri, null, null);
            return null;
        }
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        // The update result is not checked; the Uri is returned either way.
        resolver.update(uri, values, null, null);
        return uri;
    }

    /**
     * Copies a picked content Uri into an app-private file, creating its parent dirs.
     */
    public static void copyPublicDirToPackageDir(Context context, Uri src, File dst) throws IOException {
        // A bare file name has no parent, so there is no directory to create.
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // The output stream was opened before this check, so dst already exists, empty, when
            // this throws.
            if (in == null) {
                throw new IOException("cannot open " + src);
            }
            byte[] buffer = new byte[8192];
            int n;
            // IOExceptions from the copy go to the caller after both streams are closed.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
