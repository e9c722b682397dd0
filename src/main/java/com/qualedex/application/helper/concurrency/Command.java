/*
 * A unit of work that delivers its outcome to the callback it is given.
 */
package com.qualedex.application.helper.concurrency;

/**
 * 在后台线程执行的任务，结果通过callback返回
 */
public interface Command<T> {

    void start(CommandCallback<T> callback);
}
