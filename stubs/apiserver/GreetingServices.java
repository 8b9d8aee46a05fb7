/*
 * Part of the API server stand-in: greeting images and interactive messages.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class GreetingServices {

    static void register(ApiServer s) {
        // info[0] = {"max", "list"}: the caller's greeting images, each content the image's
        // address on this server, and how many one may have
        s.register("Greeting.getGreetingList", req -> {
            JSONArray list = new JSONArray();
            for (Object o : mine(s, req.uid())) {
                JSONObject greeting = (JSONObject) ((JSONObject) o).clone();
                list.add(greeting.fluentPut("content", s.fileUrl(greeting.getString("content"))));
            }
            return ApiServer.ok(new JSONObject(true).fluentPut("max", s.data.getIntValue("greetingMax")).fluentPut("list", list));
        });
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
        // page p (ten a page) of the messages of a type sent to the caller, newest first;
        // info[0] = {"likeCountText", "list"}, or no info when the page is empty
        s.register("Message.newsList", req -> {
            List<JSONObject> news = new ArrayList<>();
            for (Object o : s.list("news")) {
                JSONObject item = (JSONObject) o;
                if (req.uid().equals(item.getString("touid")) && req.getInt("type", 0) == item.getIntValue("type")) {
                    news.add(0, item);
                }
            }
            int from = Math.min(news.size(), (Math.max(1, req.getInt("p", 1)) - 1) * 10);
            JSONArray list = new JSONArray();
            for (JSONObject item : news.subList(from, Math.min(news.size(), from + 10))) {
                JSONObject sender = s.user(item.getString("uid"));
                list.add(new JSONObject(true).fluentPut("id", item.getString("id")).fluentPut("uid", item.getString("uid"))
                        .fluentPut("userNiceName", sender.getString("userNiceName")).fluentPut("avatarThumb", sender.getString("avatarThumb"))
                        .fluentPut("content", item.getString("content")).fluentPut("addtime", item.getString("addtime")));
            }
            return list.isEmpty() ? ApiServer.okList(Collections.emptyList())
                    : ApiServer.ok(new JSONObject(true).fluentPut("likeCountText", news.size() + " likes").fluentPut("list", list));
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
