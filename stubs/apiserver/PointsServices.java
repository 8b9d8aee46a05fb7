/*
 * Part of the API server stand-in: points and their cash-out options.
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
                item.put("showVip", !option.getBooleanValue("vip") || req.user.getBooleanValue("vip"));
                result.getJSONArray(option.getBooleanValue("money") ? "money" : "coin").add(item);
            }
            return ApiServer.ok(result);
        });
    }
}
