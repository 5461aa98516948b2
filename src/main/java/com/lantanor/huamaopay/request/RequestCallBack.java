package com.lantanor.huamaopay.request;

/**
 * Answer of one server call, delivered on the main thread.
 */
public interface RequestCallBack<T> {

    /** The server answered; msg "-1" goes to onReLogin instead. */
    void onResult(T result);

    /** No answer, or one that could not be read. */
    void onError();

    /** The server does not know this session any more. */
    void onReLogin();
}
