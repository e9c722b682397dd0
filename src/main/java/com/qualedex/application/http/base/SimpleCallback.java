/*
 * Base for request callbacks: onStart and onFinish are optional no-ops, and both outcome methods
 * must be implemented.
 */
package com.qualedex.application.http.base;

/**
 * 请求回调，全部在主线程执行：onStart，然后onFinish，然后onSuccess或onFailure之一。
 * onSuccess的data可能为null。
 */
public abstract class SimpleCallback<T> {

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String message);
}
