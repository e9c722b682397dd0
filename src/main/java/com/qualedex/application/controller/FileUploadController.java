/*
 * Uploads a list of PSMedia items one at a time and fills in each item's remote path and URL.
 * handleUpload walks mUploadIndex through the list. If an item's upload type has no cached link,
 * it requests one, and once the link arrives startUpload restarts the walk from index 0. Items
 * that already have a remote URL are skipped. Each finished upload advances the index and calls
 * handleUpload again, so the network callbacks drive the progress. The listener hears
 * onUploadStarted, then either onUploadSucceed with the same list or onUploadFailed with a
 * message.
 */
package com.qualedex.application.controller;

import android.text.TextUtils;

import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.FileUploadLinkResponse;
import com.qualedex.application.http.response.FileUploadResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.component.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadController {

    public static String TAG = "FileUploadController";

    private List<PSMedia> mUploadMedias;
    private int mUploadIndex;
    /**
     * Upload links keyed by upload type. They persist across startUpload calls on this instance,
     * so a type's link is reused once it has been fetched.
     */
    private Map<String, String> mUploadUrlMap = new HashMap<>();
    private UploadListener mUploadListener;
    /**
     * Checked only when handleUpload next runs, so an upload already in flight finishes first.
     * handleUpload clears the flag after reporting the stop.
     */
    private boolean mUploadStop;

    public void setData(List<PSMedia> medias) {
        this.mUploadMedias = medias;
    }

    public void setUploadListener(UploadListener listener) {
        this.mUploadListener = listener;
    }

    public void startUpload() {
        if (mUploadMedias == null || mUploadMedias.size() == 0) {
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("请选择要上传的文件资源");
            }
            return;
        }
        if (mUploadListener != null) {
            mUploadListener.onUploadStarted();
        }
        // The reset to 0 matters because startUpload is also re-entered each time a new link
        // arrives. Example with three items of types A, A, B: fetch A, restart, upload items 0 and
        // 1; at item 2 fetch B, restart, skip 0 and 1 because they now have remote URLs, upload 2,
        // and index 3 reaches the size, so success is reported. onUploadStarted fires again on
        // each restart.
        mUploadIndex = 0;
        handleUpload();
    }

    public void stopUpload() {
        mUploadStop = true;
    }

    private void handleUpload() {

        if (mUploadStop) {
            mUploadStop = false;
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("停止上传");
            }
            return;
        }

        int totalSize = mUploadMedias.size();
        if (mUploadIndex >= totalSize) {
            Logger.d(TAG, "文件上传成功");
            if (mUploadListener != null) {
                mUploadListener.onUploadSucceed(mUploadMedias);
            }
            return;
        }

        PSMedia psMedia = mUploadMedias.get(mUploadIndex);
        Logger.d(TAG, psMedia.toString());
        String url = mUploadUrlMap.get(psMedia.getUploadType());
        if (TextUtils.isEmpty(url)) {
            httpRequestUrl(psMedia.getUploadType());
        } else {
            if (TextUtils.isEmpty(psMedia.getRemoteUrl())) {
                httpRequestUploadFile(url, psMedia.getLocalPath());
            } else {
                // Items that are already uploaded are skipped by recursing, and each skipped item
                // adds a call frame.
                mUploadIndex++;
                handleUpload();
            }
        }
    }

    private void httpRequestUrl(final String type) {
        // An empty upload type fails the whole batch; no later item is tried.
        if (TextUtils.isEmpty(type)) {
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("文件上传失败-文件上传类型不能为空");
            }
            return;
        }
        CommonTask.GetUploadUrlTask task = new CommonTask.GetUploadUrlTask(type);
        task.setCallback(new SimpleCallback<FileUploadLinkResponse>() {

            @Override
            public void onFailure(int statusCode, String responseString) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadFailed("文件上传失败-获取上传地址失败");
                }
            }

            @Override
            public void onSuccess(FileUploadLinkResponse response) {
                mUploadUrlMap.put(type, response.getLink());
                startUpload();
            }
        });
        task.sendPost(this);
    }

    private void httpRequestUploadFile(final String url, String path) {
        CommonTask.UploadImageTask task = new CommonTask.UploadImageTask(url, path);
        task.setCallback(new SimpleCallback<FileUploadResponse>() {

            @Override
            public void onFailure(int statusCode, String responseString) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadFailed("文件上传失败#position:" + mUploadIndex + "  errorMsg:" + responseString);
                }
            }

            @Override
            public void onSuccess(FileUploadResponse response) {
                // A null response is reported as a failure, and the index is not advanced.
                if (response != null) {
                    Logger.d(TAG, "文件上传成功#position:" + mUploadIndex + "  result:" + response.toString());
                    mUploadMedias.get(mUploadIndex).setRemotePath(response.getPath());
                    mUploadMedias.get(mUploadIndex).setRemoteUrl(response.getUrl());
                    mUploadIndex++;
                    handleUpload();
                } else {
                    Logger.e(TAG, "文件上传失败#position" + mUploadIndex);
                    if (mUploadListener != null) {
                        mUploadListener.onUploadFailed("文件上传失败");
                    }
                }
            }
        });
        task.sendPost(this);
    }

    /**
     * onUploadFailed also reports a user stop ("停止上传"). onUploadStarted can arrive more than once
     * per batch because fetching a link restarts the walk.
     */
    public interface UploadListener {

        void onUploadStarted();

        void onUploadSucceed(List<PSMedia> medias);

        void onUploadFailed(String errorMessage);
    }
}
