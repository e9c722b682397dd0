/*
 * Reads an image file's width and height from its header without decoding the pixels into a
 * bitmap.
 */
package com.qualedex.application.utils;

import android.graphics.BitmapFactory;

public class ImageExtUtils {

    /**
     * 只解码尺寸，返回{宽, 高}，无法解码时为{0, 0}
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // BitmapFactory leaves the dimensions at -1 when the file cannot be decoded, so clamping
        // turns that into {0, 0}.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
