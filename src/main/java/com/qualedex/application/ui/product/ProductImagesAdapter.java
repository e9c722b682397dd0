/*
 * Shows a list of image URLs, each at the full display width with its height scaled to keep the
 * image's aspect ratio. The first bind of a position loads the image through Glide at original
 * size. The listener then computes the height and records width and height in mBitmapInfoMap.
 * Later binds of that position reuse the recorded size and load through ImageLoader.loadSize,
 * skipping the measuring step.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.application.R;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ProductImagesAdapter extends RecyclerViewAdapter<String> {
    private int mImageWidth = UIUtils.getDisplayWidth();
    /**
     * Keyed by adapter data position, filled only by the Glide listener and read when a position
     * is bound again.
     */
    private Map<Integer, BitmapInfo> mBitmapInfoMap = new HashMap<>();

    public ProductImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.product_image_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String url) {
        // Captured as final so the asynchronous listener records the size under the position it
        // was bound for.
        final int position = holder.getDataPosition();
        final ImageView imageView = (ImageView) holder.getConvertView();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mBitmapInfoMap.containsKey(position)) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            BitmapInfo bitmapInfo = mBitmapInfoMap.get(position);
            params.width = bitmapInfo.width;
            params.height = bitmapInfo.height;
            ImageLoader.loadSize(mContext, imageView, url, bitmapInfo.width, bitmapInfo.height, R.mipmap.default_image);
        } else {
            // Until the real size is known, the view is a square of the display width that holds
            // the placeholder.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = mImageWidth;
            params.height = mImageWidth;
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.mipmap.default_image);
            options.error(R.mipmap.default_image);
            // Loading at the source's original size makes getIntrinsicWidth and getIntrinsicHeight
            // report the real image dimensions used for the scale below.
            options.override(Target.SIZE_ORIGINAL);
            Glide.with(mContext).load(url)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (imageView == null) {
                                return true;
                            }
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Example: a 1080 px display and a 540 × 900 image give a scale of 2.0
                            // and a height of round(900 × 2.0) = 1800.
                            float scale = ((float) mImageWidth) / resource.getIntrinsicWidth();
                            int vh = params.height = Math.round(resource.getIntrinsicHeight() * scale);
                            imageView.setLayoutParams(params);
                            imageView.setImageDrawable(resource);
                            mBitmapInfoMap.put(position, new BitmapInfo(mImageWidth, vh));
                            // Returning true tells Glide the listener handled the result, so the
                            // drawable is set here and not by the target.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on and show the error drawable.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Holds the measured display size of one position.
     */
    class BitmapInfo {
        int width;
        int height;

        public BitmapInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
