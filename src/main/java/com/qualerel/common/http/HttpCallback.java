package com.qualerel.common.http;

/**
 * The result of one request, delivered on the main thread: onSuccess with the server's code (0 is
 * success), message and info (each element as JSON text), or onError when the request failed;
 * onFinish after either.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    public void onError() {
    }

    public void onFinish() {
    }
}
