/*
 * Part of the API server stand-in: the users with video recordings, and whether one may be called.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LiveServices {

    static final int PAGE_SIZE = 20;

    static void register(ApiServer s) {
        // page p of the other users with a recording; info = the users, each with following and
        // blacking (the caller follows / blocks them; "blacks" holds {uid, touid} like "follows")
        s.register("Live.VideoRecording", req -> {
            List<Object> users = new ArrayList<>();
            for (Object o : s.list("videoRecordings")) {
                String uid = ((JSONObject) o).getString("uid");
                JSONObject user = s.user(uid);
                if (user != null && !uid.equals(req.uid())) {
                    users.add(new JSONObject(true).fluentPut("id", uid)
                            .fluentPut("userNiceName", user.getString("userNiceName"))
                            .fluentPut("avatar", user.getString("avatarThumb"))
                            .fluentPut("following", s.list("follows").stream().anyMatch(f -> UserServices.isFollow((JSONObject) f, req.uid(), uid)))
                            .fluentPut("blacking", s.list("blacks").stream().anyMatch(b -> UserServices.isFollow((JSONObject) b, req.uid(), uid))));
                }
            }
            int from = Math.max(0, (req.getInt("p", 1) - 1) * PAGE_SIZE);
            return ApiServer.okList(users.subList(Math.min(from, users.size()), Math.min(from + PAGE_SIZE, users.size())));
        });
        // a call of the given type to touid may start when touid has a recording and takes calls
        s.register("Live.checkChatStatus", req -> {
            String touid = req.get("touid");
            JSONObject user = s.user(touid);
            JSONObject recording = s.find("videoRecordings", "uid", touid);
            if (user == null || touid.equals(req.uid())) {
                return ApiServer.fail(1001, "No such user");
            }
            if (recording == null || recording.getIntValue("acceptCalls") != 1) {
                return ApiServer.fail(1002, user.getString("userNiceName") + " is not taking calls now");
            }
            return ApiServer.ok(new JSONObject().fluentPut("type", req.getInt("type", 1)));
        });
    }
}
