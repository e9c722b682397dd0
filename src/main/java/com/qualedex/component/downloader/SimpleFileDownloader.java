/*
 * Process-wide singleton that downloads one URL into a file with OkHttp. It reports onStart,
 * progress, then exactly one of success, failure or cancel, and finally onFinish. start and cancel
 * synchronize on the instance and track the running Call in mCall, and starting a new download
 * cancels the previous one. The worker-thread callback writes the body; finish then clears mCall
 * only if it still belongs to that call, and deletes the file at the target path on failure or
 * cancel.
 */
package com.qualedex.component.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL at a time into a file. Listener callbacks arrive on OkHttp's worker thread.
 */
public class SimpleFileDownloader {

    public interface OnFileDownloadListener {

        void onStart();

        /**
         * @param size    total bytes
         * @param loaded  bytes written so far
         * @param percent 0..100
         */
        void onProgress(long size, long loaded, long percent);

        void onSuccess(File file);

        void onFailure(String errorMsg);

        void onCancel();

        /**
         * Called last, after onSuccess, onFailure or onCancel.
         */
        void onFinish();
    }

    /**
     * Created lazily by get().
     */
    private static SimpleFileDownloader sInstance;

    /**
     * A single client is shared by all downloads.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    private Call mCall;

    private SimpleFileDownloader() {
    }

    public static synchronized SimpleFileDownloader get() {
        if (sInstance == null) {
            sInstance = new SimpleFileDownloader();
        }
        return sInstance;
    }

    /**
     * Cancels any running download, then fetches url into dirPath/fileName.
     *
     * @throws IllegalArgumentException if url is not a valid http(s) URL
     */
    public synchronized void start(String url, String dirPath, String fileName, final OnFileDownloadListener listener) {
        // The earlier call's listener later receives onCancel and then onFinish on a worker
        // thread.
        cancel();
        final File dir = new File(dirPath);
        dir.mkdirs();
        final File file = new File(dir, fileName);
        // An invalid url throws here, after the previous download was cancelled but before
        // onStart, so this listener receives no callback.
        final Call call = mClient.newCall(new Request.Builder().url(url).build());
        mCall = call;
        // onStart runs on the calling thread, before any worker callback.
        listener.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, file, listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the error return
                // below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // For example, a 404 response produces "HTTP 404" and is handled as a
                        // failure.
                        finish(call, file, listener, "HTTP " + response.code());
                        return;
                    }
                    writeFile(body, file, listener);
                    finish(call, file, listener, null);
                } catch (IOException e) {
                    finish(call, file, listener, e.getMessage());
                }
            }
        });
    }

    /**
     * Stops the running download (its listener gets onCancel); does nothing when idle.
     */
    public synchronized void cancel() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    private static void writeFile(ResponseBody body, File file, OnFileDownloadListener listener) throws IOException {
        long total = body.contentLength();
        long loaded = 0;
        long lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                loaded += n;
                // unknown length (-1): no progress reports
                long percent = total > 0 ? loaded * 100 / total : -1;
                if (percent != lastPercent && percent >= 0) {
                    lastPercent = percent;
                    listener.onProgress(total, loaded, percent);
                }
            }
        }
    }

    /**
     * errorMsg null means success.
     */
    private void finish(Call call, File file, OnFileDownloadListener listener, String errorMsg) {
        // The lock stops an old call that is finishing from clearing the mCall of a newer start.
        synchronized (this) {
            if (mCall == call) {
                mCall = null;
            }
        }
        // Cancellation is checked first, so a call cancelled after its file was fully written
        // still deletes the file and reports onCancel.
        if (call.isCanceled()) {
            file.delete();
            listener.onCancel();
        } else if (errorMsg == null) {
            listener.onSuccess(file);
        } else {
            file.delete();
            listener.onFailure(errorMsg);
        }
        listener.onFinish();
    }
}
