/*
 * Loads images into ImageViews, routing every overload through load(Context, ImageView, String,
 * RequestOptions). That method first drops the request when the view is null or the context is
 * dead. It then decodes data URIs itself and passes every other string to Glide with the options.
 * The helpers build options that use the placeholder as the error image too, adding either a size
 * override or a crop-then-round transform.
 */
package com.qualedex.component.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Static wrappers around Glide. A "data:image/...;base64," string is decoded here and shown at
 * once; anything else (URL, file path) goes to Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestOptions getRequestOptions(int placeholderRes) {
        // Using the same drawable for placeholder and error makes a failed load look like one that
        // has not finished yet.
        return new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
    }

    public static void load(Context context, ImageView imageView, String url) {
        // Plain options carry no placeholder and no error image.
        load(context, imageView, url, new RequestOptions());
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        load(context, imageView, url, getRequestOptions(placeholderRes));
    }

    public static void loadSize(Context context, ImageView imageView, String url, int width, int height, int placeholderRes) {
        // override makes Glide decode at width x height pixels instead of the view's measured
        // size.
        load(context, imageView, url, getRequestOptions(placeholderRes).override(width, height));
    }

    /**
     * radius is in pixels; the image is center-cropped first so the corners stay visible.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, String url, int placeholderRes, int radius) {
        load(context, imageView, url, getRequestOptions(placeholderRes).transform(new CenterCrop(), new RoundedCorners(radius)));
    }

    public static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        if (imageView == null || !isAlive(context)) {
            return;
        }
        // A null url skips this branch and is passed to Glide as it is.
        if (url != null && url.startsWith("data:")) {
            Bitmap bitmap = decodeDataUri(url);
            // Clearing cancels any Glide request still pending for this view, so it cannot later
            // overwrite the decoded bitmap.
            Glide.with(context).clear(imageView);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * "data:image/png;base64,iVBOR..." -> Bitmap; null when the content does not decode.
     */
    private static Bitmap decodeDataUri(String dataUri) {
        // Everything after the first comma is taken as the base64 payload; the media type and
        // ";base64" part before it are not checked.
        int comma = dataUri.indexOf(',');
        if (comma < 0) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
            // returns null for bytes that are not an image.
            byte[] bytes = Base64.decode(dataUri.substring(comma + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * False for a null context or a finishing/destroyed activity (Glide refuses destroyed ones).
     */
    private static boolean isAlive(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until it
        // reaches an Activity or a wrapper with no base.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application, count as alive.
        return context != null;
    }
}
