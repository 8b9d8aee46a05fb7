package ua;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;

/**
 * The feed's requests. Pages start at 1.
 */
public class DynamicApi {

    /** The main feed: info[0] = {"slide": banners, "list": posts}. */
    public static void getDynamicList(int page, HttpCallback callback) {
        HttpClient.post("Dynamic.getDynamicList", callback, "p", page);
    }

    /** The posts of the users one follows, in the same shape as getDynamicList. */
    public static void getAttentionDynamic(int page, HttpCallback callback) {
        HttpClient.post("Dynamic.getAttentionDynamic", callback, "p", page);
    }

    /** One user's posts: info is the page of posts itself. */
    public static void getHomeDynamicList(String uid, int page, HttpCallback callback) {
        HttpClient.post("Dynamic.getHomeDynamicList", callback, "touid", uid, "p", page);
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
