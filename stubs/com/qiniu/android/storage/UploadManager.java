/*
 * Stand-in for Qiniu's upload SDK (the served one uploads only to Qiniu's own hosts): sends the
 * file with its key and token to the API stand-in's /upload, and calls the handler on the main
 * thread.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.qualerel.common.http.HttpClient;


import java.io.File;
import java.nio.file.Files;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    /**
     * Options are ignored in this stub, whereas Qiniu's SDK reads the MIME type, progress handler
     * and cancellation signal from them.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            try {
                byte[] data = Files.readAllBytes(file.toPath());
                info = upload(data, key, token);
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e));
            }
            ResponseInfo result = info;
            // The response is always null here, whereas Qiniu's SDK passes the upload host's JSON
            // reply.
            mMain.post(() -> handler.complete(key, result, null));
        }).start();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo result = upload(data, key, token);
            mMain.post(() -> handler.complete(key, result, null));
        }).start();
    }

    private static ResponseInfo upload(byte[] data, String key, String token) {
        HttpUrl url = HttpUrl.get(HttpClient.getHost() + "/upload").newBuilder()
                .addQueryParameter("key", key).addQueryParameter("token", token).build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(data)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return new ResponseInfo(response.code(), response.isSuccessful() ? null : response.message());
        } catch (Exception e) {
            return new ResponseInfo(-1, String.valueOf(e));
        }
    }
}
