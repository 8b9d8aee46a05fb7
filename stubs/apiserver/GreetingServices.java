/*
 * Part of the API server stand-in: greeting images.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class GreetingServices {

    static void register(ApiServer s) {
        // info[0] = {"max", "list"}: the caller's greeting images and how many one may have
        s.register("Greeting.getGreetingList", req -> ApiServer.ok(new JSONObject(true)
                .fluentPut("max", s.data.getIntValue("greetingMax")).fluentPut("list", mine(s, req.uid()))));
        // images = uploaded keys joined with commas; each becomes a greeting under review (status 0)
        s.register("Greeting.setGreetingImage", req -> {
            String[] keys = req.get("images").split(",");
            if (mine(s, req.uid()).size() + keys.length > s.data.getIntValue("greetingMax")) {
                return ApiServer.fail(1001, "Too many greeting images");
            }
            for (String key : keys) {
                if (!s.files.containsKey(key)) {
                    return ApiServer.fail(1002, "Image not uploaded");
                }
            }
            JSONArray greetings = s.list("greetings");
            int id = 0;
            for (Object o : greetings) {
                id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            }
            for (String key : keys) {
                greetings.add(new JSONObject(true).fluentPut("id", String.valueOf(++id)).fluentPut("uid", req.uid())
                        .fluentPut("content", key).fluentPut("status", 0));
            }
            return ApiServer.ok();
        });
        // deletes one of the caller's greetings by id
        s.register("Greeting.deleteGreeting", req -> {
            boolean removed = s.list("greetings").removeIf(o -> req.get("id").equals(((JSONObject) o).getString("id"))
                    && req.uid().equals(((JSONObject) o).getString("uid")));
            return removed ? ApiServer.ok() : ApiServer.fail(1001, "No such greeting");
        });
    }

    private static JSONArray mine(ApiServer s, String uid) {
        JSONArray list = new JSONArray();
        for (Object o : s.list("greetings")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) {
                list.add(o);
            }
        }
        return list;
    }
}
