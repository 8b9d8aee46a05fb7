/*
 * Part of the API server stand-in: the "me" tab's own profile and the daily sign-in.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

final class MeServices {

    static void register(ApiServer s) {
        // info[0] = my user with my follow and fan counts and the card of my VIP state
        s.register("User.getBaseInfo", req -> {
            JSONObject me = ProfileServices.publicUser(req.user);
            me.put("followsNumbers", count(s, "uid", req.uid()));
            me.put("fansNumbers", count(s, "touid", req.uid()));
            me.put("newcard", s.data.getJSONObject("meCards").get(me.getBooleanValue("vip") ? "vip" : "normal"));
            return ApiServer.ok(me);
        });
        // signs me in for today once; days in a row count on from yesterday's sign-in
        s.register("User.getSignInList", req -> {
            String today = LocalDate.now().toString();
            JSONObject sign = s.find("signins", "uid", req.uid());
            if (sign == null) {
                sign = new JSONObject().fluentPut("uid", req.uid()).fluentPut("last", "").fluentPut("days", 0);
                s.list("signins").add(sign);
            }
            boolean signNow = !today.equals(sign.getString("last"));
            if (signNow) {
                boolean inARow = LocalDate.now().minusDays(1).toString().equals(sign.getString("last"));
                sign.put("days", inARow ? sign.getIntValue("days") + 1 : 1);
                sign.put("last", today);
            }
            int days = sign.getIntValue("days");
            JSONArray week = new JSONArray();
            for (int day = 1; day <= 7; day++) {
                week.add(new JSONObject().fluentPut("day", day).fluentPut("signed", day <= (days - 1) % 7 + 1));
            }
            return ApiServer.ok(new JSONObject().fluentPut("title", "Signed in " + days + " days in a row")
                    .fluentPut("issign", signNow).fluentPut("list", week));
        });
    }

    private static String count(ApiServer s, String field, String uid) {
        return String.valueOf(s.list("follows").stream().filter(o -> uid.equals(((JSONObject) o).getString(field))).count());
    }
}
