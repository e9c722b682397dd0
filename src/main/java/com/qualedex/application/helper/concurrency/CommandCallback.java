/*
 * Receives either a typed result or an error message from a Command.
 */
package com.qualedex.application.helper.concurrency;

public interface CommandCallback<T> {

    void onResult(T result);

    void onError(String error);
}
