/*
 * Describes one HTTP call and turns its reply into a typed result. A subclass fixes T and the URL.
 * A send method passes the URL, params and an Authorization header to the shared OkHttp client
 * with a fresh ResponseCallback. That callback parses the body on the client's thread and maps
 * failures and empty 2xx replies. It posts finish and the outcome to the main thread through one
 * Handler, so they run in the order posted. Nothing is posted when no SimpleCallback was set.
 */
package com.qualedex.application.http.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualedex.application.http.OkHttpRequestClientExt;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.component.network.RequestHeaders;
import com.qualedex.component.network.RequestParams;
import com.qualedex.component.utils.JSONUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一个接口请求。子类在构造方法里填mRequestParams并给出onCreateUrl，调用方选择请求方式。
 * 响应体按T解析(T为String时原样返回)，回调都转到主线程。
 */
public abstract class SimpleTask<T> {

    protected String TAG = getClass().getSimpleName();

    protected RequestParams mRequestParams = new RequestParams();

    private SimpleCallback<T> mCallback;

    public abstract String onCreateUrl();

    /**
     * Hook for subclasses that need to adjust the params before sending; by default it returns the
     * same object filled in the constructor.
     */
    protected RequestParams buildRequestParams() {
        return mRequestParams;
    }

    public void setCallback(SimpleCallback<T> callback) {
        mCallback = callback;
    }

    public void sendGet(Object tag) {
        OkHttpRequestClientExt.getInstance().get(tag, onCreateUrl(), buildRequestParams(), buildHeaders(), new ResponseCallback());
    }

    public void sendPost(Object tag) {
        OkHttpRequestClientExt.getInstance().post(tag, onCreateUrl(), buildRequestParams(), buildHeaders(), new ResponseCallback());
    }

    public void sendPut(Object tag) {
        OkHttpRequestClientExt.getInstance().put(tag, onCreateUrl(), buildRequestParams(), buildHeaders(), new ResponseCallback());
    }

    public void sendDelete(Object tag) {
        OkHttpRequestClientExt.getInstance().delete(tag, onCreateUrl(), buildRequestParams(), buildHeaders(), new ResponseCallback());
    }

    private RequestHeaders buildHeaders() {
        RequestHeaders headers = new RequestHeaders();
        // 登录时保存的是access_token，响应头里取到的已带"Bearer "
        String token = UserInfoManager.getInstance().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            // Adds the prefix only when it is missing: a stored abc becomes Bearer abc, and Bearer
            // abc is sent unchanged. No header is added when there is no token.
            headers.put("Authorization", token.startsWith("Bearer ") ? token : "Bearer " + token);
        }
        return headers;
    }

    /**
     * 具体任务类声明的T，例如PagingInfoWrapperResult<Product>
     */
    private Type getResultType() {
        Class<?> cls = getClass();
        // Climbs to the class that extends SimpleTask directly, because only that declaration
        // carries T; for Login extends SimpleTask<LoginResponse>, even through a further subclass,
        // the result is LoginResponse.
        while (cls.getSuperclass() != SimpleTask.class) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * OkHttp线程上的回调：在这里解析，再按顺序转到主线程
     */
    private class ResponseCallback extends HttpResponseCallback {

        /**
         * Bound to the main looper, so every runnable posted here runs on the UI thread in posting
         * order.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onStart() {
            if (mCallback != null) {
                mCallback.onStart();
            }
        }

        @Override
        public void onFinish() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFinish();
                }
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(int code, String body) {
            T data;
            try {
                Type type = getResultType();
                // String tasks get the raw body; any other T is parsed as JSON into that type, and
                // a parse error becomes a failure carrying the HTTP code.
                data = type == String.class ? (T) body : (T) JSONUtils.parseObject(body, type);
            } catch (Exception e) {
                deliverFailure(code, "数据解析失败");
                return;
            }
            deliverSuccess(data);
        }

        @Override
        public void onFailure(int code, String message) {
            // 2xx但响应体为空(如204)，按成功处理
            if (code >= 200 && code < 300) {
                deliverSuccess(null);
            } else {
                // Other codes keep the server's message, or a generic network-failure message when
                // it is empty.
                deliverFailure(code, TextUtils.isEmpty(message) ? "网络请求失败" : message);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onProgress(long current, long total, long speed) {
        }

        private void deliverSuccess(final T data) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess(data);
                }
            });
        }

        private void deliverFailure(final int code, final String message) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFailure(code, message);
                }
            });
        }

        private void post(Runnable runnable) {
            // When no callback is set, results are dropped rather than posted.
            if (mCallback != null) {
                mHandler.post(runnable);
            }
        }
    }
}
