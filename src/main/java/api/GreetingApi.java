package api;

import com.qualerel.common.http.HttpClient;
import com.qualerel.common.http.HttpCallback;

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

    public static void cancel(String tag) {
        HttpClient.cancel(tag);
    }
}
