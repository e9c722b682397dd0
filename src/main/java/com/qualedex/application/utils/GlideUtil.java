/*
 * Reports and clears Glide's image caches. The reported size is the total size of the image-cache
 * folder under the external cache directory, formatted in binary units.
 */
package com.qualedex.application.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide缓存，磁盘缓存目录与IpifaGlideModel一致：外部缓存目录/image-cache
 */
public class GlideUtil {

    /**
     * 磁盘缓存大小，如"12.34MB"
     */
    public static String getCacheSize(Context context) {
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, which is reported
        // as "0B".
        long size = cacheDir == null ? 0 : getFolderSize(new File(cacheDir, "image-cache"));
        return formatSize(size);
    }

    /**
     * 在子线程调用：磁盘缓存在当前线程清除，内存缓存在主线程清除
     */
    public static void clearImageAllCache(final Context context) {
        // Glide requires clearDiskCache off the main thread and clearMemory on it, so the memory
        // clear is posted to the main looper.
        Glide.get(context).clearDiskCache();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
    }

    private static long getFolderSize(File file) {
        // listFiles returns null for a plain file, so the file's length is used. A missing path
        // gives length 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides by 1024 at most three times, so sizes beyond GB stay in GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Bytes print as a whole number, for example 500 gives "500B". Larger units get two
        // decimals, for example 1536 gives "1.50KB".
        return i == 0 ? size + "B" : String.format(Locale.getDefault(), "%.2f%s", value, units[i]);
    }
}
