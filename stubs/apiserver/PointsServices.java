/*
 * Part of the API server stand-in: points, their cash-out options and the cash-outs.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class PointsServices {

    static void register(ApiServer s) {
        // info[0] = {"points", "coin", "money"}: the caller's points and the options of each
        // kind; showVip is false on a VIP-only option for a user who is not VIP
        s.register("Points.getPointList", req -> {
            JSONObject result = new JSONObject().fluentPut("points", s.data.getJSONObject("points").getString(req.uid()));
            result.put("coin", new JSONArray());
            result.put("money", new JSONArray());
            for (Object o : s.list("pointOptions")) {
                JSONObject option = (JSONObject) o;
                JSONObject item = new JSONObject();
                for (String key : new String[]{"integral", "coin", "serviceCharge", "daozhang"}) {
                    item.put(key, option.get(key));
                }
                item.put("showVip", allowed(option, req.user));
                result.getJSONArray(option.getBooleanValue("money") ? "money" : "coin").add(item);
            }
            return ApiServer.ok(result);
        });
        // cashes out the option of a kind (money 1, coins 0) worth integral points: spends them and
        // credits the coins, or keeps the request of a cash-out to money; info[0] = {"points"}
        s.register("Points.cashOut", req -> {
            JSONObject option = null;
            for (Object o : s.list("pointOptions")) {
                JSONObject item = (JSONObject) o;
                if (item.getBooleanValue("money") == (req.getInt("money", 0) == 1) && item.getIntValue("integral") == req.getInt("integral", -1)) {
                    option = item;
                }
            }
            if (option == null) {
                return ApiServer.fail(1, "No such option");
            }
            if (!allowed(option, req.user)) {
                return ApiServer.fail(1, "This amount is for VIP users only");
            }
            JSONObject points = s.data.getJSONObject("points");
            int left = Integer.parseInt(points.getString(req.uid())) - option.getIntValue("integral");
            if (left < 0) {
                return ApiServer.fail(1, "Not enough points");
            }
            points.put(req.uid(), String.valueOf(left));
            if (option.getBooleanValue("money")) {
                s.list("cashOuts").add(new JSONObject().fluentPut("uid", req.uid()).fluentPut("integral", option.get("integral"))
                        .fluentPut("daozhang", option.get("daozhang")));
            } else {
                ChargeServices.addCoins(req.user, option.getIntValue("coin"));
            }
            return ApiServer.ok(new JSONObject().fluentPut("points", String.valueOf(left)));
        });
    }

    /** A VIP-only option is for VIP users alone. */
    private static boolean allowed(JSONObject option, JSONObject user) {
        return !option.getBooleanValue("vip") || user.getBooleanValue("vip");
    }
}
