/*
 * Part of the API server stand-in: the follow and fans lists.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class FollowServices {

    static final int PAGE_SIZE = 20;

    static void register(ApiServer s) {
        // page p of the users that touid follows
        s.register("getFollowList", req -> page(s, req, "uid", "touid"));
        // page p of the fans of touid
        s.register("getFansList", req -> page(s, req, "touid", "uid"));
    }

    /**
     * Page p of the follows whose field `side` is touid, as the users at their field `other`;
     * attent2 tells whether the caller follows each of them.
     */
    private static String page(ApiServer s, ApiServer.Req req, String side, String other) {
        List<String> uids = new ArrayList<>();
        for (Object o : s.list("follows")) {
            JSONObject follow = (JSONObject) o;
            if (req.get("touid").equals(follow.getString(side))) {
                uids.add(follow.getString(other));
            }
        }
        int from = (Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE;
        List<JSONObject> users = new ArrayList<>();
        for (String uid : uids.subList(Math.min(from, uids.size()), Math.min(from + PAGE_SIZE, uids.size()))) {
            JSONObject user = ProfileServices.publicUser(s.user(uid));
            boolean followed = s.list("follows").stream().anyMatch(f -> UserServices.isFollow((JSONObject) f, req.uid(), uid));
            users.add(user.fluentPut("attent2", followed ? 1 : 0));
        }
        return ApiServer.okList(users);
    }
}
