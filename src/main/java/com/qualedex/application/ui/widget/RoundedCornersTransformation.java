/*
 * A Glide transformation that draws the bitmap inside a rounded rectangle inset by margin pixels.
 * With CornerType TOP only the top corners stay round. The cache key, equals and hashCode all
 * include radius, margin and corner type, so Glide caches each combination separately.
 */
package com.qualedex.application.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 圆角变换：radius 圆角半径，margin 四周留白（px），cornerType 圆角位置
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix of the disk cache key and base of hashCode.
     */
    private static final String ID = "com.qualedex.application.ui.widget.RoundedCornersTransformation.1";

    public enum CornerType {
        ALL,
        TOP
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // pool.get 返回的是已清空（透明）的位图
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shader tiling paints each source pixel at its own coordinates, so the rounded
        // shape clips the image without scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(bitmap);
        // Inset on all sides, for example 100x100 with margin 5 gives 5..95 on both axes. Pixels
        // outside stay transparent.
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        if (mCornerType == CornerType.TOP) {
            // 下半部分补成直角
            canvas.drawRect(rect.left, Math.max(rect.top, rect.bottom - mRadius), rect.right, rect.bottom, paint);
        }
        // Detaches the canvas so it no longer holds the returned bitmap.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Built from the same fields equals compares, so equal transformations share cache
        // entries.
        messageDigest.update((ID + mRadius + mMargin + mCornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.mRadius == mRadius && other.mMargin == mMargin && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // For example radius 10, margin 0, TOP gives ID.hashCode() + 10000 + 0 + 1. Equal
        // instances always get equal hashes.
        return ID.hashCode() + mRadius * 1000 + mMargin * 100 + mCornerType.ordinal();
    }
}
