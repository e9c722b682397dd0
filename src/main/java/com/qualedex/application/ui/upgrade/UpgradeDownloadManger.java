/*
 * Downloads the update package into the app's internal download directory while showing a
 * horizontal progress dialog. It then either starts installing the package or, on failure, offers
 * to open the download address in another app. startDownloadApk shows the dialog and starts
 * SimpleFileDownloader, whose callbacks turn progress, success and failure into Messages on
 * mHandler, so all dialog and install work runs on the thread that built this object.
 * mProgressDialog is created by startDownloadApk before the download begins, the progress case
 * relies on it, and both the success and failure paths close it before going on.
 */
package com.qualedex.application.ui.upgrade;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.component.downloader.SimpleFileDownloader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;

import java.io.File;
import java.text.DecimalFormat;

public class UpgradeDownloadManger {

    /**
     * Message codes for mHandler. Each one carries its data in the message's Bundle under the keys
     * read in handleMessage.
     */
    private static final int MSG_DOWNLOAD_SIZE = 10001;

    private static final int MSG_DOWNLOAD_SUCCESS = 10003;

    private static final int MSG_DOWNLOAD_FAIL = 10004;

    private Context mContext;

    private String mDownloadUrl;

    private ProgressDialog mProgressDialog;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this manager. Downloader callbacks are posted through it so that dialog and
     * install calls run on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE:
                    long size = msg.getData().getLong("size");
                    long nowSize = msg.getData().getLong("loaded");
                    // The percent is computed in double to avoid integer truncation: 500,000
                    // loaded of 2,000,000 bytes gives 0.25 * 100 = 25.
                    int percent = (int) (nowSize / ((double) size) * 100);
                    mProgressDialog.setProgress(percent);
                    mProgressDialog.setProgressNumberFormat(String.format("%s / %s",
                            formatFileSize(nowSize), formatFileSize(size)));
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    processDownloadSuccess(msg.getData().getString("filepath"));
                    break;
                case MSG_DOWNLOAD_FAIL:
                    processDownloadFail(msg.getData().getString("error_msg"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 构造
     *
     * @param context     应用上下文
     * @param downloadUrl 下载地址
     */
    public UpgradeDownloadManger(@NonNull Context context, @NonNull String downloadUrl) {
        this.mContext = context;
        this.mDownloadUrl = downloadUrl;
    }

    /**
     * 文件大小格式化
     */
    private String formatFileSize(long byteSize) {
        DecimalFormat df = new DecimalFormat("######0.00");
        double mb = Double.valueOf(byteSize) / (1024 * 1024);
        double kb = Double.valueOf(byteSize) / (1024);
        if (mb >= 1) {
            return df.format(mb) + "mb";
        } else {
            return df.format(kb) + "kb";
        }
    }

    /**
     * Closes the progress dialog first, then hands the downloaded file's absolute path to the
     * installer.
     */
    private void processDownloadSuccess(String filepath) {
        dismissDownloadProgressDialog();
        ContextUtils.installApk(mContext, filepath);
    }

    /**
     * The first button opens mDownloadUrl with an ACTION_VIEW intent and shows a toast if starting
     * that activity throws. The second button adds no action of its own. Making the dialog
     * non-cancelable leaves the buttons as the only way out.
     */
    private void processDownloadFail(String error_msg) {
        Logger.d("UpgradeDownloadManger", error_msg);
        dismissDownloadProgressDialog();

        Dialog dialog = DialogUtils.createSimpleOkCancelDialog(mContext,
                "去下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri uri = Uri.parse(mDownloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            UIUtils.showToast("打开下载地址失败");
                        }
                    }
                },
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                "文件下载失败", "下载安装包失败，请使用浏览器访问地址下载最新版本。");
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 开始下载
     */
    public void startDownloadApk() {
        // The progress dialog is shown before the download starts so mProgressDialog exists when
        // the first progress message is handled. Every download targets the same file name in the
        // same directory.
        showDownloadProgressDialog("正在下载安装包，请稍候...");
        try {
            SimpleFileDownloader downloader = SimpleFileDownloader.get();
            String path = FileUtils.getInternalDirPath(mContext, "download");
            downloader.start(mDownloadUrl, path, "hx.apk", new SimpleFileDownloader.OnFileDownloadListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(long size, long loaded, long percent) {
                    // The callback's own percent argument is not passed on; the handler recomputes
                    // the percent from size and loaded.
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SIZE;
                    msg.getData().putLong("size", size);
                    msg.getData().putLong("loaded", loaded);
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onSuccess(File file) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_SUCCESS;
                    msg.getData().putString("filepath", file.getAbsolutePath());
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onFailure(String error_msg) {
                    Message msg = new Message();
                    msg.what = MSG_DOWNLOAD_FAIL;
                    msg.getData().putString("error_msg", "下载失败");
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception e) {
            // Any exception while starting the download goes to the same failure path as a failed
            // download, but with no data in the message.
            e.printStackTrace();
            mHandler.obtainMessage(MSG_DOWNLOAD_FAIL).sendToTarget();
        }
    }

    /**
     * Builds a new determinate dialog on each call, with a range of 0 to 100 to match the
     * handler's percent. Exceptions from creating or showing it are only printed.
     */
    private void showDownloadProgressDialog(String message) {
        try {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setTitle("升级中");
            mProgressDialog.setMessage(message);
            mProgressDialog.setProgress(0);
            mProgressDialog.setMax(100);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    private void dismissDownloadProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
