package api;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;

/**
 * The main module's requests. Each is tagged with its service name, which cancel takes.
 */
public class GreetingApi {

    /** info[0] = {"max", "list": [{"id", "content", "status"}]}: my greeting images and their maximum. */
    public static void getGreetingList(HttpCallback callback) {
        HttpClient.post("Greeting.getGreetingList", callback);
    }

    /** Deletes one of my greeting images. */
    public static void DeleteGreeting(String id, HttpCallback callback) {
        HttpClient.post("Greeting.deleteGreeting", callback, "id", id);
    }

    /** Saves uploaded images (their keys joined with commas) as greeting images. */
    public static void GreetingImage(String qiNiuKeys, HttpCallback callback) {
        HttpClient.post("Greeting.setGreetingImage", callback, "images", qiNiuKeys);
    }

    /** info[0] = {"likeCountText", "list"}: page p (ten a page) of my interactive messages of a type; no info past the end. */
    public static void newsList(int p, int type, HttpCallback callback) {
        HttpClient.post("Message.newsList", callback, "p", p, "type", type);
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
