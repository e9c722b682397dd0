package com.qualedex.component.network;

/**
 * Settings for the HTTP client: connect timeout in seconds, response cache size in bytes.
 */
public class HttpConfiguration {

    private final int mConnectTimeout;
    private final long mMaxCacheSize;

    public HttpConfiguration() {
        this(15, 10 * 1024 * 1024);
    }

    public HttpConfiguration(int connectTimeout, long maxCacheSize) {
        mConnectTimeout = connectTimeout;
        mMaxCacheSize = maxCacheSize;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }
}
