/*
 * Wraps an OkHttp request body so that bytes written to the outgoing sink are counted and reported
 * to a listener, with the total length and the average speed. Content type and length come
 * straight from the wrapped body. writeTo puts a counting forwarding sink around the given sink,
 * lets the delegate write into it, then flushes. A null listener only turns reporting off.
 */
package com.qualedex.component.network.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a body and reports the bytes written so far while it is sent.
 */
public class CountingRequestBody extends RequestBody {

    private final RequestBody mDelegate;
    private final ProgressListener mListener;

    public CountingRequestBody(RequestBody delegate, ProgressListener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing, and the same value goes with every progress call; it is -1
        // when the delegate does not know its length.
        final long contentLength = contentLength();
        final long startTime = System.currentTimeMillis();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                if (mListener != null) {
                    // The elapsed time is kept at 1 ms or more so the speed never divides by zero.
                    // For example, 50,000 bytes after 500 ms gives 50,000*1000/500 = 100,000 B/s.
                    long elapsed = Math.max(1L, System.currentTimeMillis() - startTime);
                    mListener.onRequestProgress(bytesWritten, contentLength, bytesWritten * 1000L / elapsed);
                }
            }
        });
        mDelegate.writeTo(countingSink);
        // The counting sink is buffered, so without this flush the tail of the body could stay in
        // its buffer and never reach the real sink.
        countingSink.flush();
    }

    public interface ProgressListener {
        /**
         * @param speed bytes per second since the body started
         */
        void onRequestProgress(long bytesWritten, long contentLength, long speed);
    }
}
