/*
 * Part of the API server stand-in: coins (the users' heartPointNumbers) and their recharge orders.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class ChargeServices {

    static void register(ApiServer s) {
        // info[0] = {"coin", "rules": [{"id","coin","money"}]}
        s.register("Charge.getCoinInfo", req -> ApiServer.ok(new JSONObject(true)
                .fluentPut("coin", req.user.getString("heartPointNumbers")).fluentPut("rules", s.list("coinRules"))));
        // an unpaid order for a rule; info[0] = {"orderid","money"}
        s.register("Charge.getOrder", req -> {
            JSONObject rule = s.find("coinRules", "id", req.get("ruleid"));
            if (rule == null) {
                return ApiServer.fail(1001, "No such option");
            }
            JSONObject order = new JSONObject(true).fluentPut("orderid", UUID.randomUUID().toString())
                    .fluentPut("uid", req.uid()).fluentPut("ruleid", rule.getString("id")).fluentPut("paid", false);
            s.list("orders").add(order);
            return ApiServer.ok(new JSONObject().fluentPut("orderid", order.getString("orderid")).fluentPut("money", rule.getString("money")));
        });
        // the billing service's word that an order was paid: credits its coins once
        s.register("Charge.notifyPaid", req -> {
            JSONObject order = s.find("orders", "orderid", req.get("orderid"));
            if (order == null || !req.uid().equals(order.getString("uid")) || order.getBooleanValue("paid")) {
                return ApiServer.fail(1001, "No such order");
            }
            order.put("paid", true);
            int coin = addCoins(req.user, s.find("coinRules", "id", order.getString("ruleid")).getIntValue("coin"));
            return ApiServer.ok(new JSONObject().fluentPut("coin", String.valueOf(coin)));
        });
    }

    /** Credits a user's coins; returns the new balance. */
    static int addCoins(JSONObject user, int coin) {
        int balance = Integer.parseInt(user.getString("heartPointNumbers")) + coin;
        user.put("heartPointNumbers", String.valueOf(balance));
        return balance;
    }
}
