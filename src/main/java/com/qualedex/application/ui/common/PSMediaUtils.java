/*
 * Turns picked content URIs or file paths into PSMedia records that describe local files. URI
 * input is first copied into the app's photo or file directory under a timestamped name, then
 * handled like a path. Images are optionally re-encoded and, when local is set, given a JPEG
 * thumbnail; videos get their size and an extracted frame as a thumbnail. Exceptions that reach
 * the outer methods are logged and yield null, and the list versions drop those entries.
 */
package com.qualedex.application.ui.common;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.qualedex.application.IpifaConfig;
import com.qualedex.application.helper.ImageHelper;
import com.qualedex.application.utils.ImageExtUtils;
import com.qualedex.application.utils.VideoExtractInfoUtil;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PSMediaUtils {

    private static final int DEFAULT_VIDEO_WIDTH = 640;
    private static final int DEFAULT_VIDEO_HEIGHT = 360;
    private static final int DEFAULT_VIDEO_BITRATE = 450000;

    /**
     * 文件复制并转换为本地媒体信息
     */
    public static PSMedia copyUriToLocalMedia(Context context, Uri path) {
        // Defaults to compressing the image and creating a thumbnail.
        return copyUriToLocalMedia(context, path, true, true);
    }

    /**
     * 文件复制并转换为本地媒体信息
     */
    public static PSMedia copyUriToLocalMedia(Context context, Uri path, boolean compress, boolean local) {
        if (path == null) {
            return null;
        }

        PSMedia media = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // If getType returns null, or a type that is neither image nor video, the call ends
            // with no record. Either startsWith throws or media stays null and the log line
            // throws, and in both cases the catch logs the error and null is returned.
            String mimeType = contentResolver.getType(path);
            if (mimeType.startsWith("image")) {
                // The name is the prefix plus the current time formatted as yyyyMMddHHmmssSSS,
                // from the year down to milliseconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                        Locale.getDefault());
                String fileName = String.format("IMG_%s.jpg", simpleDateFormat.format(new Date()));
                String filePath = IpifaConfig.getAppPhotoPath() + "/" + fileName;
                // The picked file is copied into app storage first, so later steps and the
                // returned paths work on the copy rather than on the URI.
                MediaHelper.copyPublicDirToPackageDir(context, path, new File(filePath));
                media = imagePathToLocalMedia(context, mimeType, filePath, compress, local);
            } else if (mimeType.startsWith("video")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                        Locale.getDefault());
                String fileName = String.format("VIDEO_%s.mp4", simpleDateFormat.format(new Date()));
                String filePath = IpifaConfig.getAppFilePath() + "/" + fileName;
                MediaHelper.copyPublicDirToPackageDir(context, path, new File(filePath));
                media = videoPathToLocalMedia(context, mimeType, filePath, compress);
            }
            Logger.d("IMUtils", "path:" + media.getLocalPath() + " mimeType:" + mimeType
                    + " width:" + media.getWidth() + " height:" + media.getHeight());
        } catch (Exception e) {
            Logger.d("PSMediaUtils","文件处理失败:" + e.getMessage());
        }
        return media;
    }

    /**
     * 文件转换为本地媒体信息
     */
    public static ArrayList<PSMedia> copyUriToLocalMedia(Context context, List<Uri> list) {
        return copyUriToLocalMedia(context, list, true, true);
    }

    /**
     * 文件转换为本地媒体信息
     */
    public static ArrayList<PSMedia> copyUriToLocalMedia(Context context, List<Uri> list, boolean compress, boolean local) {
        // A null list gives null. Otherwise failed entries are dropped, so the result can be
        // shorter than the input, and its indexes need not line up with the input's.
        if (list == null) {
            return null;
        }
        ArrayList<PSMedia> mediaLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PSMedia m = copyUriToLocalMedia(context, list.get(i), compress, local);
            if (m != null) {
                mediaLists.add(m);
            }
        }
        return mediaLists;
    }

    /**
     * 文件转换为本地媒体信息
     */
    public static PSMedia pathToLocalMedia(Context context, String path) {
        return pathToLocalMedia(context, path, true, true);
    }

    /**
     * 文件转换为本地媒体信息
     */
    public static PSMedia pathToLocalMedia(Context context, String path, boolean compress, boolean local) {
        if (path == null) {
            return null;
        }

        PSMedia media = null;
        try {
            // The mime type is guessed from the path, and any type not starting with image is
            // handled as a video.
            String mimeType = FileUtils.getFileMimeTypeFromUrl(path);
            if (mimeType.startsWith("image")) {
                media = imagePathToLocalMedia(context, mimeType, path, compress, local);
            } else {
                media = videoPathToLocalMedia(context, mimeType, path, compress);
            }
            Logger.d("IMUtils", "path:" + media.getLocalPath() + " mimeType:" + mimeType
                    + " width:" + media.getWidth() + " height:" + media.getHeight());
        } catch (Exception e) {
            Logger.d("PSMediaUtils", "文件处理失败:" + e.getMessage());
        }
        return media;
    }

    /**
     * 图片文件转换为本地媒体信息
     */
    private static PSMedia imagePathToLocalMedia(Context context, String mimeType, String path, boolean compress, boolean local) {
        PSMedia media = new PSMedia();
        media.setMimeType(mimeType);

        try {
            File srcFile = new File(path);
            File dstFile = srcFile;
            // With compress, the image goes to ImageHelper.compress with bounds of 720 by 1280 at
            // JPEG quality 80, and the result becomes the stored file. Without it, the source file
            // is used as it is.
            if (compress) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                        Locale.getDefault());
                String fileName = String.format("IMG_%s.jpg", simpleDateFormat.format(new Date()));
                String dstFilePath = IpifaConfig.getAppPhotoPath() + "/" + fileName;
                dstFile = ImageHelper.compress(srcFile, 720, 1280, Bitmap.CompressFormat.JPEG, 80, dstFilePath);
            }

            // The thumbnail is built from the stored file, compressed or not, with bounds of 360
            // by 720 at quality 70, in the thumb subfolder.
            if(local) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                        Locale.getDefault());
                String fileName = String.format("IMG_%s.jpg", simpleDateFormat.format(new Date()));
                String dstFilePath = IpifaConfig.getAppPhotoPath() + "/thumb/" + fileName;
                File dstThumbFile = ImageHelper.compress(dstFile, 360, 720, Bitmap.CompressFormat.JPEG, 70, dstFilePath);
                media.setLocalThumbnailPath(dstThumbFile.getPath());
            }

            // Width and height are read from the stored file, so they reflect any compression; the
            // input path is kept separately as the local original path.
            int[] imgInfo = ImageExtUtils.getImageWidthHeight(dstFile.getPath());
            media.setMediaType(PSMedia.IMAGE);
            media.setLocalOriginalPath(path);
            media.setLocalPath(dstFile.getPath());
            media.setWidth(imgInfo[0]);
            media.setHeight(imgInfo[1]);
        } catch (IOException e) {
            // If any step throws IOException, the record falls back to the input file for both the
            // local path and the thumbnail, with that file's own dimensions.
            Logger.e("IMUtils", "图片处理失败:" + e.getMessage());
            int[] imgInfo = ImageExtUtils.getImageWidthHeight(path);
            media.setWidth(imgInfo[0]);
            media.setHeight(imgInfo[1]);
            media.setLocalPath(path);
            media.setLocalThumbnailPath(path);
        }
        return media;
    }

    /**
     * 视频文件转换为本地媒体信息
     */
    private static PSMedia videoPathToLocalMedia(Context context, String mimeType, String path, boolean compress) {
        PSMedia media = new PSMedia();
        media.setMimeType(mimeType);
        media.setMediaType(PSMedia.VIDEO);

        // Videos are neither copied nor re-encoded: the record points at the given path, with the
        // size read by VideoExtractInfoUtil and an extracted frame saved in the photo thumb folder
        // as the thumbnail.
        VideoExtractInfoUtil videoHelper = new VideoExtractInfoUtil(path);
        media.setWidth(videoHelper.getVideoWidth());
        media.setHeight(videoHelper.getVideoHeight());
        String dstVideoThumbnailPath= videoHelper.extractFrames(IpifaConfig.getAppPhotoPath() + "/thumb/");
        media.setLocalPath(path);
        media.setLocalThumbnailPath(dstVideoThumbnailPath);
        return media;
    }
}
