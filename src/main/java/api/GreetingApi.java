package api;

import com.alibaba.fastjson.JSON;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;
import com.qualerel.common.interfaces.CommonCallback;

/**
 * The main module's requests. Each is tagged with its service name, which cancel takes.
 */
public class GreetingApi {

    /** Page p of the users uid follows; each info element is a user. */
    public static void getFollowList(String uid, int p, HttpCallback callback) {
        HttpClient.post("getFollowList", callback, "touid", uid, "p", p);
    }

    /** Page p of the fans of uid; each info element is a user, attent2 1 when I follow them. */
    public static void getFansList(String uid, int p, HttpCallback callback) {
        HttpClient.post("getFansList", callback, "touid", uid, "p", p);
    }

    /** info[0] = {"points", "coin": [options], "money": [options]}: my points and the cash-out options. */
    public static void getPointList(HttpCallback callback) {
        HttpClient.post("Points.getPointList", callback);
    }

    /** Cashes out the option worth integral points, to money or to coins; info[0] = {"points"}: my points left. */
    public static void cashOutPoints(boolean money, String integral, HttpCallback callback) {
        HttpClient.post("Points.cashOut", callback, "money", money ? 1 : 0, "integral", integral);
    }

    /** info[0] = {"coin", "rules": [{"id","coin","money"}]}: my coins and the recharge options. */
    public static void getCoinInfo(HttpCallback callback) {
        HttpClient.post("Charge.getCoinInfo", callback);
    }

    /** info[0] = {"orderid","money"}: an order to pay for the recharge option. */
    public static void getCoinOrder(String ruleId, HttpCallback callback) {
        HttpClient.post("Charge.getOrder", callback, "ruleid", ruleId);
    }

    /** Tells the server that billing took the payment of the order. */
    public static void notifyCoinPaid(String orderId, HttpCallback callback) {
        HttpClient.post("Charge.notifyPaid", callback, "orderid", orderId);
    }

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

    /** My own profile with its counts and card; null when it cannot be had. */
    public static void getBaseInfo(CommonCallback<UserBean> callback) {
        HttpClient.post("User.getBaseInfo", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                callback.callback(code == 0 && info.length > 0 ? JSON.parseObject(info[0], UserBean.class) : null);
            }

            @Override
            public void onError() {
                callback.callback(null);
            }
        });
    }

    /** Signs me in for today; info[0] = {"title", "issign", "list": [{"day", "signed"}]}. */
    public static void getSignInList(HttpCallback callback) {
        HttpClient.post("User.getSignInList", callback);
    }

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
