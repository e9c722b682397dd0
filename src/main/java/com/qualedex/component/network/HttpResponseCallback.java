package com.qualedex.component.network;

/**
 * Result of one request. All but onStart arrive on the HTTP client's threads. code -100 in
 * onFailure means a local or IO error rather than an HTTP status.
 */
public abstract class HttpResponseCallback {

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(int code, String response);

    public abstract void onFailure(int code, String message);

    public void onCancel() {
    }

    /**
     * Upload progress of a multipart body; speed in bytes per second.
     */
    public void onProgress(long current, long total, long speed) {
    }
}
