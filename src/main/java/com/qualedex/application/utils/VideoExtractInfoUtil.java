/*
 * Reads a local video's display width and height once, at construction, and on request saves a
 * frame from its start as a JPEG thumbnail. Each of the two steps opens its own
 * MediaMetadataRetriever and releases it in finally, so the object keeps only the path and the two
 * sizes. A failure in the constructor leaves both sizes at 0, and a failure in extractFrames
 * returns a null path.
 */
package com.qualedex.application.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 读取视频尺寸并截取一帧作为缩略图，失败时宽高为0、路径为null
 */
public class VideoExtractInfoUtil {

    private final String mVideoPath;
    private int mWidth;
    private int mHeight;

    public VideoExtractInfoUtil(String videoPath) {
        mVideoPath = videoPath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Missing metadata comes back as null. Integer.parseInt(null) throws
            // NumberFormatException, and parseInt turns that into 0.
            mWidth = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // 竖屏拍摄的视频交换宽高
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // For example, a 1920x1080 recording with rotation 90 is reported as 1080 wide and
            // 1920 high.
            if (rotation == 90 || rotation == 270) {
                int w = mWidth;
                mWidth = mHeight;
                mHeight = w;
            }
        } catch (Exception e) {
            // Both sizes are reset, including a width that was read before a later step threw.
            mWidth = 0;
            mHeight = 0;
        } finally {
            release(retriever);
        }
    }

    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    /**
     * 截取第一帧保存为jpg到dirPath，返回图片路径
     */
    public String extractFrames(String dirPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // The time is 0 microseconds; this overload picks a sync frame near that time.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) {
                return null;
            }
            File dir = new File(dirPath);
            // The mkdirs result is not checked. If the directory cannot be made, FileOutputStream
            // throws and the method returns null.
            dir.mkdirs();
            // The millisecond timestamp keeps file names apart for calls made at different times.
            File file = new File(dir, "VIDEO_THUMB_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            bitmap.recycle();
            return file.getPath();
        } catch (Exception e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * release can throw; the exception is swallowed so the finally block does not replace the
     * method's result.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
