/*
 * Configures the app-wide Glide loader: applyOptions sets the disk cache and the defaults that
 * requests start from, and registerComponents replaces the network loader with one backed by
 * OkHttp. Glide calls both while it builds its singleton, so changes here affect every image load
 * in the app.
 */
package com.qualedex.application;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.imageloader.ImageLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Glide 图片载入缓存策略
 * 磁盘缓冲目录：外部缓存目录/image-cache
 */
@GlideModule
public final class IpifaGlideModel extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        // The cache goes in an image-cache folder under external cache storage. When
        // getExternalCacheDir returns null it falls back to the internal cache dir. The size cap
        // is 1024 × 1024 × 1024 bytes, which is 1 GiB.
        builder.setDiskCache(
                new DiskLruCacheFactory((context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getPath() + "/image-cache", 1024 * 1024 * 1024));

        // 默认占位图
        RequestOptions requestOptions = ImageLoader.getRequestOptions(R.mipmap.default_image);
        builder.setDefaultRequestOptions(requestOptions);

        // 设置图片加载质量为RGB_565
        RequestOptions options = RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565);
        // 设置磁盘缓存策略为RESOURCE策略，即只缓存转换后的图片
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888, which halves decoded
        // bitmap memory for images without transparency. Applied over the placeholder options, which
        // a second setDefaultRequestOptions would replace.
        builder.setDefaultRequestOptions(requestOptions.apply(options));
    }

    /**
     * Replacing the GlideUrl-to-InputStream loader sends every URL-based image fetch through this
     * OkHttp client instead of Glide's default HttpURLConnection loader.
     */
    @Override
    public void registerComponents(@NonNull final Context context, @NonNull final Glide glide,
                                   @NonNull final Registry registry) {
        // 网络读取超时时间
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both the connect and read timeouts are 30 seconds, so a stalled image load ends as a
        // failure instead of waiting indefinitely.
        builder.readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS);
        final OkHttpClient okHttpClient = builder.build();
        // 网络获取图片
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * Returning false stops Glide from scanning AndroidManifest metadata for old-style modules, so
     * only annotated modules such as this one are applied.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
