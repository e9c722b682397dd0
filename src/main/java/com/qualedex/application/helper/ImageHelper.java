/*
 * Shrinks an image file to fit a bounding box and writes it in a chosen format. A bounds-only
 * decode checks that the file is an image, a power-of-two sample size cuts memory while decoding,
 * and an exact scale finishes the fit.
 */
package com.qualedex.application.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageHelper {

    /**
     * 按比例缩小到maxWidth x maxHeight以内，以format/quality写入dstPath并返回该文件
     */
    public static File compress(File src, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String dstPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("不是有效的图片:" + src.getPath());
        }

        // 先用2的幂次粗略缩小，再精确缩放
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles only while both halved sides still reach the limits: 4000x3000 into 1000x1000
        // stops at 2, decoding about 2000x1500.
        while (width / (options.inSampleSize * 2) >= maxWidth && height / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            throw new IOException("图片解码失败:" + src.getPath());
        }
        // Capped at 1 so smaller images are never enlarged; for 2000x1500 into 1000x1000 the
        // factor is min(0.5, 0.667) = 0.5, giving 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(format, quality, out);
        } finally {
            // Recycled even when writing throws, so the bitmap's pixels are released on every
            // path.
            bitmap.recycle();
        }
        return dst;
    }
}
