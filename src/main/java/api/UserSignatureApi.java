package api;

import com.qualerel.common.http.HttpClient;
import com.qualerel.common.http.HttpCallback;

public class UserSignatureApi {

    /** info[0] = {"voice","video"}: "1" while the user is matching that way. */
    public static void getMatchStatus(HttpCallback callback) {
        HttpClient.post("Match.getMatchStatus", callback);
    }

    /** info = the home banners, each a BannerBean. */
    public static void getSlideItem(HttpCallback callback) {
        HttpClient.post("Home.getSlideItem", callback);
    }

    /** Sends the authentication form; type and status are option indexes, -1 when not chosen. */
    public static void setAuth(String name, String idCard, String bankCard, int type, int status, String birthday, HttpCallback callback) {
        HttpClient.post("User.setAuth", callback, "name", name, "idcard", idCard, "bankcard", bankCard, "type", type,
                "status", status, "birthday", birthday);
    }

    /** info[0] = the user of uid. */
    public static void getUserHome(String uid, HttpCallback callback) {
        HttpClient.post("User.getUserHome", callback, "touid", uid);
    }

    public static void setUserName(String name, HttpCallback callback) {
        HttpClient.post("User.setUserName", callback, "name", name);
    }

    public static void setUserSignature(String signature, HttpCallback callback) {
        HttpClient.post("User.setSignature", callback, "signature", signature);
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
