package com.qualerel.common.http;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.interfaces.CommonCallback;

import org.greenrobot.eventbus.EventBus;

import event.AttentionEvent;

public class CommonHttpUtil {

    /** info[0] = {"token"}: a token for uploads. */
    public static void getUploadQiNiuToken(HttpCallback callback) {
        HttpClient.post("Upload.getQiNiuToken", callback);
    }

    /** The same, for uploads under the given key. */
    public static void getUploadQiNiuToken1(String imgKey, HttpCallback callback) {
        HttpClient.post("Upload.getQiNiuToken", callback, "key", imgKey);
    }

    /**
     * Follows or unfollows toUid; on success every list hears it through AttentionEvent, and the
     * callback gets the new state (1 followed, 0 not).
     */
    public static void setAttention(String toUid, CommonCallback<Integer> callback) {
        HttpClient.post("User.setAttent", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    int isAttention = JSON.parseObject(info[0]).getIntValue("isattent");
                    EventBus.getDefault().post(new AttentionEvent(toUid, isAttention));
                    if (callback != null) {
                        callback.callback(isAttention);
                    }
                }
            }
        }, "touid", toUid);
    }
}
