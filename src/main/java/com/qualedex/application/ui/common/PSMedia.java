/*
 * Parcelable record for one image or video attached to a post, holding local and remote paths,
 * thumbnails, dimensions, a description and an upload type. Fields are plain get/set pairs with no
 * checks. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, or values land in the wrong fields.
 */
package com.qualedex.application.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PSMediaAdapter reads mediaType and picks local paths before remote ones for display.
 */
public class PSMedia implements Parcelable {

    // 媒体类型图片
    public static final int IMAGE = 0;
    // 媒体类型视频
    public static final int VIDEO = 1;

    // 媒体类型
    private int mediaType;
    // 媒体 mime类型
    private String mimeType;
    // 媒体 本地路径
    private String localPath;
    // 媒体原图 本地路径
    private String localOriginalPath;
    // 媒体缩略图 本地路径
    private String localThumbnailPath;
    // 媒体 远程地址
    private String remoteUrl;
    // 媒体远程 路径
    private String remotePath;
    // 媒体缩略图 远程地址
    private String remoteThumbnailUrl;
    // 媒体 描述
    private String description;
    // 图片/视频 宽度
    private int width;
    // 图片/视频 高度
    private int height;
    // 上传类型
    private String uploadType;

    /**
     * All strings start null and the ints start at 0, so a new instance counts as IMAGE until
     * setMediaType is called.
     */
    public PSMedia() {
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Any int is accepted; PSMediaAdapter treats every value other than IMAGE as a video.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalOriginalPath() {
        return localOriginalPath;
    }

    public void setLocalOriginalPath(String localOriginalPath) {
        this.localOriginalPath = localOriginalPath;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    public void setLocalThumbnailPath(String localThumbnailPath) {
        this.localThumbnailPath = localThumbnailPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteThumbnailUrl() {
        return remoteThumbnailUrl;
    }

    public void setRemoteThumbnailUrl(String remoteThumbnailUrl) {
        this.remoteThumbnailUrl = remoteThumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getRemotePath() {
        return remotePath;
    }

    /**
     * remotePath is kept separately from remoteUrl and is carried through parceling.
     */
    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    @Override
    public String toString() {
        // Debug text; remotePath does not appear in it.
        return "PSMedia{" +
                "mediaType=" + mediaType +
                ", mimeType='" + mimeType + '\'' +
                ", localPath='" + localPath + '\'' +
                ", localOriginalPath='" + localOriginalPath + '\'' +
                ", localThumbnailPath='" + localThumbnailPath + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", remoteThumbnailUrl='" + remoteThumbnailUrl + '\'' +
                ", description='" + description + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", uploadType='" + uploadType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: mediaType, mimeType, the three local paths, remoteUrl, remoteThumbnailUrl,
        // remotePath, description, width, height, uploadType. remotePath comes after the thumbnail
        // URL rather than in field order.
        dest.writeInt(this.mediaType);
        dest.writeString(this.mimeType);
        dest.writeString(this.localPath);
        dest.writeString(this.localOriginalPath);
        dest.writeString(this.localThumbnailPath);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.remoteThumbnailUrl);
        dest.writeString(this.remotePath);
        dest.writeString(this.description);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.uploadType);
    }

    /**
     * Reads in the same order as writeToParcel; adding or moving a field means changing both
     * methods together.
     */
    protected PSMedia(Parcel in) {
        this.mediaType = in.readInt();
        this.mimeType = in.readString();
        this.localPath = in.readString();
        this.localOriginalPath = in.readString();
        this.localThumbnailPath = in.readString();
        this.remoteUrl = in.readString();
        this.remoteThumbnailUrl = in.readString();
        this.remotePath = in.readString();
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.uploadType = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray to size arrays of
     * them.
     */
    public static final Parcelable.Creator<PSMedia> CREATOR = new Parcelable.Creator<PSMedia>() {
        @Override
        public PSMedia createFromParcel(Parcel source) {
            return new PSMedia(source);
        }

        @Override
        public PSMedia[] newArray(int size) {
            return new PSMedia[size];
        }
    };
}
