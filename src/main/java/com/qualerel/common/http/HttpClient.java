/*
 * Every API call is one form POST to host + "/api", carrying the service name and the stored uid
 * and token before the call's own pairs. The answer is parsed on the network thread, and deliver
 * then moves it to the main thread and hands it to the callback. Requests share one client and are
 * tagged with the service name, so cancel can find them in the client's dispatcher.
 */
package com.qualerel.common.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualerel.common.CommonAppContext;
import com.qualerel.common.R;
import com.qualerel.common.utils.L;
import com.qualerel.common.utils.SpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends service=Module.method with the stored uid and token and the call's parameters to the API
 * host, and hands the {"code","msg","info"} answer to the callback on the main thread. Each call
 * is tagged with its service name, so cancel(service) drops its answer.
 */
public class HttpClient {

    /**
     * One shared client, because cancel searches only this client's queued and running calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The host setting: -Dapi.host, else the api_host resource. */
    public static String getHost() {
        // The system property takes priority, and the resource is read only as the default; the
        // Application must already exist.
        return System.getProperty("api.host", CommonAppContext.sInstance.getString(R.string.api_host));
    }

    /** params are name, value pairs. */
    public static void post(String service, HttpCallback callback, Object... params) {
        String[] login = SpUtil.getInstance().getMultiStringValue(SpUtil.UID, SpUtil.TOKEN);
        FormBody.Builder body = new FormBody.Builder()
                .add("service", service).add("uid", login[0]).add("token", login[1]);
        // The parameters are read in pairs, and a trailing name without a value is dropped. A null
        // value is sent as an empty string; for example, ("touid", null) sends touid=.
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(String.valueOf(params[i]), params[i + 1] == null ? "" : String.valueOf(params[i + 1]));
        }
        // The service name becomes the tag, so all calls in flight for that service share it.
        Request request = new Request.Builder().url(getHost() + "/api").tag(service).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(service + ": " + e);
                // A transport failure delivers null, which reaches the callback as onError.
                deliver(call, callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json = null;
                try {
                    // A body that is not valid JSON is logged and delivered as null, which turns
                    // it into onError.
                    json = JSON.parseObject(response.body().string());
                } catch (RuntimeException e) {
                    L.e(service + ": " + e);
                }
                deliver(call, callback, json);
            }
        });
    }

    private static void deliver(Call call, HttpCallback callback, JSONObject json) {
        // The cancel check runs on the main thread at delivery time, so a call cancelled after its
        // answer arrived still gets neither onSuccess, onError nor onFinish.
        MAIN.post(() -> {
            if (call.isCanceled() || callback == null) {
                return;
            }
            if (json == null) {
                callback.onError();
            } else {
                JSONArray array = json.getJSONArray("info");
                String[] info = new String[array == null ? 0 : array.size()];
                for (int i = 0; i < info.length; i++) {
                    Object item = array.get(i);
                    // String items are passed on as they are, and any other item is turned back
                    // into JSON text. For example, {"isattent":1} arrives as the text
                    // {"isattent":1}.
                    info[i] = item instanceof String ? (String) item : JSON.toJSONString(item);
                }
                // getIntValue reads a missing code as 0, the value callers take for success.
                callback.onSuccess(json.getIntValue("code"), json.getString("msg"), info);
            }
            callback.onFinish();
        });
    }

    /**
     * Cancels every queued or running call whose tag equals the service name, not just the latest
     * one.
     */
    public static void cancel(String tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
