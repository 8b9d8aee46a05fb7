/*
 * Part of the API server stand-in: the home tab's banners and the user's match state.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

final class HomeServices {

    static void register(ApiServer s) {
        // info = the home banners, each {"imageUrl","link"}
        s.register("Home.getSlideItem", req -> ApiServer.okList(s.list("home_banners")));
        // info[0] = {"voice","video"}: "1" while the user is matching that way, else "0"
        s.register("Match.getMatchStatus", req -> {
            JSONObject status = s.find("match_status", "uid", req.uid());
            return ApiServer.ok(new JSONObject()
                    .fluentPut("voice", status == null ? "0" : status.getString("voice"))
                    .fluentPut("video", status == null ? "0" : status.getString("video")));
        });
    }
}
