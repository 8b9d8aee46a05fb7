/*
 * Part of the API server stand-in: users and follows.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class UserServices {

    static void register(ApiServer s) {
        // follows or unfollows touid; info[0] = {"isattent"}: the new state
        s.register("User.setAttent", req -> {
            String touid = req.get("touid");
            if (s.user(touid) == null || touid.equals(req.uid())) {
                return ApiServer.fail(1001, "No such user");
            }
            JSONArray follows = s.list("follows");
            boolean removed = follows.removeIf(o -> isFollow((JSONObject) o, req.uid(), touid));
            if (!removed) {
                follows.add(new JSONObject().fluentPut("uid", req.uid()).fluentPut("touid", touid));
            }
            return ApiServer.ok(new JSONObject().fluentPut("isattent", removed ? 0 : 1));
        });
    }

    static boolean isFollow(JSONObject follow, String uid, String touid) {
        return uid.equals(follow.getString("uid")) && touid.equals(follow.getString("touid"));
    }
}
