/*
 * Wraps one shared OkHttpClient behind a singleton that turns GET, POST, PUT and DELETE calls into
 * OkHttp requests and reports results through HttpResponseCallback. init must run first, since
 * every request and cancel method uses the client it builds. The public overloads pass their
 * inputs to builders for a query-string GET, a raw string body, a url-encoded form, or a multipart
 * upload with progress. The async path calls onStart, enqueues the call, then reports onFinish
 * followed by onSuccess, onFailure or onCancel. On success it also saves any Authorization
 * response header as the user token. The sync methods block the calling thread and report through
 * the same callback without onStart. Each request carries a tag, which cancel(tag) uses to find
 * its calls.
 */
package com.qualedex.application.http;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.component.network.HttpConfiguration;
import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.component.network.RequestHeaders;
import com.qualedex.component.network.RequestParams;
import com.qualedex.component.network.Utils;
import com.qualedex.component.network.okhttp.CountingRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequestClientExt {

    /**
     * Assigned only by init; until then it is null, and every request or cancel call throws a
     * NullPointerException.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Returns the one instance, which the holder class creates lazily on first access; JVM class
     * initialization makes that creation thread-safe.
     */
    public static OkHttpRequestClientExt getInstance() {
        return HolderClass.INSTANCE;
    }

    /**
     * Calling init again replaces the client, and calls still running on the old client can no
     * longer be reached by cancel or cancelAll.
     */
    public void init(Context context, HttpConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is configurable, in seconds; write and read are fixed at 60
        // seconds each.
        builder.connectTimeout(configuration.getConnectTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        //设置缓存
        File httpCacheDir = context.getCacheDir();
        long cacheSize = configuration.getMaxCacheSize();
        builder.cache(new Cache(httpCacheDir, cacheSize));

        mOkHttpClient = builder.build();
    }

    public void get(Object tag, String url, HttpResponseCallback callback) {
        // Passes null params and null headers down the overload chain.
        this.get(tag, url, null, callback);
    }

    public void get(Object tag, String url, RequestParams params, HttpResponseCallback callback) {
        this.get(tag, url, params, null, callback);
    }

    public void get(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // Returns right away; the outcome arrives later on an OkHttp worker thread, not the
        // caller's thread.
        Request request = buildGetRequest(tag, url, params, headers);
        handleAsyncResult(request, callback);
    }

    public void post(Object tag, String url, HttpResponseCallback callback) {
        // Sends an empty string, not null, so a POST with an empty text/plain body is still built.
        this.post(tag, url, "", null, null, callback);
    }

    public void post(Object tag, String url, String content, HttpResponseCallback callback) {
        this.post(tag, url, content,null, null, callback);
    }

    public void post(Object tag, String url, String content, String mediaTypesString, HttpResponseCallback callback) {
        this.post(tag, url, content, mediaTypesString, null, callback);
    }

    public void post(Object tag, String url, String content, String mediaTypesString, RequestHeaders headers, HttpResponseCallback callback) {
        // Method code 0 selects POST; 1 and 2 in the PUT and DELETE variants below select PUT and
        // DELETE.
        Request request = buildRequestBody(0, tag, url, headers, content, mediaTypesString);
        handleAsyncResult(request, callback);
    }

    public void put(Object tag, String url, String content, String mediaTypesString, RequestHeaders headers, HttpResponseCallback callback) {
        Request request = buildRequestBody(1, tag, url, headers, content, mediaTypesString);
        handleAsyncResult(request, callback);
    }

    public void delete(Object tag, String url, String content, String mediaTypesString, RequestHeaders headers, HttpResponseCallback callback) {
        Request request = buildRequestBody(2, tag, url, headers, content, mediaTypesString);
        handleAsyncResult(request, callback);
    }

    public void post(Object tag, String url, RequestParams params, HttpResponseCallback callback) {
        this.post(tag, url, params, null, callback);
    }

    public void post(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // params must not be null, because build reads its file list without a null check.
        Request request = build(0, tag, url, params, headers, callback);
        handleAsyncResult(request, callback);
    }

    public void put(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        Request request = build(1, tag, url, params, headers, callback);
        handleAsyncResult(request, callback);
    }

    public void delete(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        Request request = build(2, tag, url, params, headers, callback);
        handleAsyncResult(request, callback);
    }

    public void syncGet(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        Response response = null;
        try {
            Request request = buildGetRequest(tag, url, params, headers);
            // Blocks the calling thread, so on Android this must not run on the main thread.
            response = mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            // The IOException is only printed; response stays null and is reported as failure -100
            // "response is null", so the original message is not passed on.
            e.printStackTrace();
        }
        // No onStart is sent and the HTTP status is not checked, so a non-2xx reply with a body
        // reaches onSuccess with its code.
        handleSyncResult(response, callback);
    }

    public void syncPost(Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        Response response = null;
        try {
            // May build a multipart body, in which case progress callbacks fire on this calling
            // thread while the body is written.
            Request request = build(0, tag, url, params, headers, callback);
            response = mOkHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handleSyncResult(response, callback);
    }

    /**
     * 根据tag取消请求
     *
     * @param tag Object
     */
    public void cancel(Object tag) {
        // Checks both queued and running calls. The tag is matched with equals, so a null tag
        // throws, and every call whose tag is equal is cancelled.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        // Cancelled running calls come back through the enqueue callback with isCanceled true and
        // are reported as onCancel.
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Cancels every call on the client, whatever its tag.
        mOkHttpClient.dispatcher().cancelAll();
    }

    private Headers buildHeaders(RequestHeaders headers) {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            List<RequestHeaders.ValueWrapper> headerList = headers.getHeaderList();
            if (headerList != null && headerList.size() > 0) {
                for (RequestHeaders.ValueWrapper header : headerList) {
                    // add keeps duplicate names as separate header lines, and OkHttp rejects a
                    // null key or value by throwing.
                    headerBuilder.add(header.key, header.value);
                }
            }
        }
        // With null or empty headers this is an empty set; Request.Builder.headers replaces any
        // headers set before.
        return headerBuilder.build();
    }

    private Request buildGetRequest(Object tag, String url, RequestParams params, RequestHeaders headers) {
        Headers requestHeaders = buildHeaders(headers);
        // No method is set, so the builder's default GET is used, with params carried in the URL.
        return new Request.Builder()
                .tag(tag)
                .url(Utils.getUrlWithQueryString(false, url, params))
                .headers(requestHeaders)
                .build();
    }

    /**
     * methodType: 0 = POST, 1 = PUT, 2 = DELETE
     */
    private Request build(int methodType, Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        // Multipart is chosen only when at least one file param exists; otherwise the fields go as
        // a url-encoded form.
        if (params.getFileParamsList() != null && params.getFileParamsList().size() > 0) {
            return buildRequestMultipart(methodType, tag, url, params, headers, callback);
        } else {
            return buildRequestForm(methodType, tag, url, params, headers);
        }
    }

    private Request buildRequestBody(int methodType, Object tag, String url, RequestHeaders headers, String content, String mediaTypesString) {
        MediaType mediaType;
        // A null or empty media type falls back to UTF-8 text/plain. MediaType.parse returns null
        // for a malformed string, and the body is then sent without a Content-Type.
        if (TextUtils.isEmpty(mediaTypesString)) {
            mediaType = MediaType.parse("text/plain; charset=utf-8");
        } else {
            mediaType = MediaType.parse(mediaTypesString);
        }
        Headers requestHeaders = buildHeaders(headers);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.tag(tag);
        requestBuilder.url(url);
        requestBuilder.headers(requestHeaders);
        // With null content, or a method code other than 0 to 2, no method is set and the request
        // goes out as a GET with no body.
        if (content != null) {
            if (methodType == 0) {
                requestBuilder.post(RequestBody.create(mediaType, content));
            } else if (methodType == 1) {
                requestBuilder.put(RequestBody.create(mediaType, content));
            } else if (methodType == 2) {
                requestBuilder.delete(RequestBody.create(mediaType, content));
            }
        }
        return requestBuilder.build();
    }

    private Request buildRequestForm(int methodType, Object tag, String url, RequestParams params, RequestHeaders headers) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        List<RequestParams.ValueWrapper> paramsList = params.getParamsList();
        if (paramsList != null && paramsList.size() > 0) {
            for (RequestParams.ValueWrapper param : paramsList) {
                // FormBody url-encodes each pair and keeps repeated keys as repeated fields.
                formBuilder.add(param.key, param.value);
            }
        }
        Headers requestHeaders = buildHeaders(headers);
        RequestBody requestBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder().tag(tag).url(url).headers(requestHeaders);
        // A method code outside 0 to 2 leaves the builder at GET and drops the form body.
        if (methodType == 0) {
            requestBuilder.post(requestBody);
        } else if (methodType == 1) {
            requestBuilder.put(requestBody);
        } else if (methodType == 2) {
            requestBuilder.delete(requestBody);
        }
        return requestBuilder.build();
    }

    private Request buildRequestMultipart(int methodType, Object tag, String url, RequestParams params, RequestHeaders headers, HttpResponseCallback callback) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<RequestParams.ValueWrapper> paramsList = params.getParamsList();
        if (paramsList != null && paramsList.size() > 0) {
            for (RequestParams.ValueWrapper param : paramsList) {
                // Text fields are added before the file parts, so they come first in the multipart
                // body.
                multipartBuilder.addFormDataPart(param.key, param.value);
            }
        }
        List<RequestParams.FileWrapper> fileParamsList = params.getFileParamsList();
        if (fileParamsList != null && fileParamsList.size() > 0) {
            for (RequestParams.FileWrapper fileWrapper : fileParamsList) {
                MediaType mediaType;
                if (TextUtils.isEmpty(fileWrapper.contentType)) {
                    // A file without a content type is sent as application/octet-stream.
                    mediaType = MediaType.parse("application/octet-stream; charset=utf-8");
                } else {
                    mediaType = MediaType.parse(fileWrapper.contentType);
                }
                // The file is read only when the body is written, so it must still exist when the
                // enqueued call actually sends. customFileName becomes the part's filename.
                multipartBuilder.addFormDataPart(fileWrapper.key, fileWrapper.customFileName, RequestBody.create(mediaType, fileWrapper.file));
            }
        }

        Headers requestHeaders = buildHeaders(headers);

        // The counter wraps the whole multipart body, so bytesWritten and contentLength include
        // text fields and boundaries, not just file bytes.
        CountingRequestBody countingRequestBody = new CountingRequestBody(multipartBuilder.build(),
                new CountingRequestBody.ProgressListener() {
                    @Override
                    public void onRequestProgress(long bytesWritten, long contentLength, long speed) {
                        sendProgressCallback(bytesWritten, contentLength, speed, callback);
                    }
                });

        Request.Builder requestBuilder = new Request.Builder().tag(tag).url(url).headers(requestHeaders);
        if (methodType == 0) {
            requestBuilder.post(countingRequestBody);
        } else if (methodType == 1) {
            requestBuilder.put(countingRequestBody);
        } else if (methodType == 2) {
            requestBuilder.delete(countingRequestBody);
        }

        return requestBuilder.build();
    }

    private void handleSyncResult(Response response, HttpResponseCallback callback) {
        if (response == null) {
            sendFailedResultCallback(-100, "response is null", callback);
            return;
        }
        try {
            // string() reads the whole body into memory and closes it. An empty body, as from a
            // 204, becomes onFailure(204, "body is null").
            String responseBody = response.body().string();
            int code = response.code();
            if (!TextUtils.isEmpty(responseBody)) {
                sendSuccessResultCallback(code, responseBody, callback);
            } else {
                sendFailedResultCallback(code, "body is null", callback);
            }
        } catch (IOException e) {
            sendFailedResultCallback(-100, e.getMessage(), callback);
        }
    }

    private void handleAsyncResult(Request request, HttpResponseCallback callback) {
        if (callback != null) {
            // onStart runs on the caller's thread before the call is queued; every later callback
            // runs on an OkHttp worker thread.
            callback.onStart();
        }
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also arrives here as an IOException, so isCanceled separates
                // onCancel from a real failure reported as -100.
                if (call.isCanceled()) {
                    sendCancelResultCallback(callback);
                } else {
                    sendFailedResultCallback(-100, e.getMessage(), callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The call can be cancelled after the response arrives; it is still reported
                    // as onCancel and the body is ignored.
                    if (call.isCanceled()) {
                        sendCancelResultCallback(callback);
                        return;
                    }
                    // Non-2xx responses report the status code and reason phrase. The body is not
                    // read; finally closes it.
                    if (!response.isSuccessful()) {
                        sendFailedResultCallback(response.code(), response.message(), callback);
                        return;
                    }

                    // Runs only for 2xx replies. Any such reply carrying an Authorization header
                    // overwrites the stored user token, not only login replies.
                    String userToken = response.headers().get("Authorization");
                    if (!TextUtils.isEmpty(userToken)) {
                        UserInfoManager.getInstance().setUserToken(userToken);
                    }

                    String responseBody = response.body().string();
                    // This is always a 2xx code because of the check above; an empty 2xx body is
                    // reported as onFailure with that code.
                    int code = response.code();
                    if (!TextUtils.isEmpty(responseBody)) {
                        sendSuccessResultCallback(code, responseBody, callback);
                    } else {
                        sendFailedResultCallback(code, "body is= null", callback);
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown from the callback's own onSuccess, which are
                    // then reported through onFinish and onFailure with -100.
                    sendFailedResultCallback(-100, e.getMessage(), callback);
                } finally {
                    // Closing here releases the connection on every path, including the early
                    // returns for cancel and non-2xx.
                    response.close();
                }
            }
        });
    }

    private void sendSuccessResultCallback(int code, String responseBody, HttpResponseCallback callback) {
        if (callback != null) {
            // onFinish always comes before the result callback, both here and in the failure and
            // cancel senders below.
            callback.onFinish();
            callback.onSuccess(code, responseBody);
        }
    }

    private void sendFailedResultCallback(int code, String message, HttpResponseCallback callback) {
        if (callback != null) {
            callback.onFinish();
            callback.onFailure(code, message);
        }
    }

    private void sendCancelResultCallback(HttpResponseCallback callback) {
        if (callback != null) {
            callback.onFinish();
            callback.onCancel();
        }
    }

    private void sendProgressCallback(long current, long total, long speed, HttpResponseCallback callback) {
        if (callback != null) {
            // Progress updates carry no onFinish and may fire many times before the final result.
            callback.onProgress(current, total, speed);
        }
    }

    /**
     * 静态内部类单例
     */
    private static final class HolderClass {
        /**
         * Created when getInstance first loads the holder, not when the outer class loads.
         */
        private static final OkHttpRequestClientExt INSTANCE = new OkHttpRequestClientExt();
    }
}
