/*
 * Part of the API server stand-in: the feed. Posts (newest first by addtime) go out with their
 * author, like and comment counts and whether the caller liked them; the main and followed feeds
 * also carry the banner slides.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class FeedServices {

    static final int PAGE_SIZE = 5;

    static void register(ApiServer s) {
        // every post; info[0] = {"slide": slides, "list": posts}
        s.register("Dynamic.getDynamicList", req -> feed(s, req, post -> true));
        // the posts of the users the caller follows
        s.register("Dynamic.getAttentionDynamic", req -> feed(s, req, post -> follows(s, req.uid(), post.getString("uid"))));
        // the posts of touid; info is the page itself
        s.register("Dynamic.getHomeDynamicList",
                req -> ApiServer.okList(page(s, req, post -> req.get("touid").equals(post.getString("uid")))));
    }

    private static String feed(ApiServer s, ApiServer.Req req, Predicate<JSONObject> filter) {
        return ApiServer.ok(new JSONObject(true).fluentPut("slide", s.list("feed_slides")).fluentPut("list", page(s, req, filter)));
    }

    /** Page p (from 1) of the matching posts. */
    private static List<JSONObject> page(ApiServer s, ApiServer.Req req, Predicate<JSONObject> filter) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : s.list("posts")) {
            if (filter.test((JSONObject) o)) {
                posts.add((JSONObject) o);
            }
        }
        posts.sort(Comparator.comparingLong((JSONObject post) -> post.getLongValue("addtime")).reversed());
        int from = Math.min((Math.max(req.getInt("p", 1), 1) - 1) * PAGE_SIZE, posts.size());
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject post : posts.subList(from, Math.min(from + PAGE_SIZE, posts.size()))) {
            page.add(view(s, req.uid(), post));
        }
        return page;
    }

    private static JSONObject view(ApiServer s, String uid, JSONObject post) {
        String id = post.getString("id");
        JSONObject author = s.user(post.getString("uid"));
        JSONObject out = new JSONObject(true);
        out.putAll(post);
        out.put("userinfo", new JSONObject(true).fluentPut("id", author.getString("id"))
                .fluentPut("userNiceName", author.getString("userNiceName"))
                .fluentPut("avatarThumb", author.getString("avatarThumb"))
                .fluentPut("attent2", follows(s, uid, author.getString("id")) ? 1 : 0));
        JSONArray likes = s.list("post_likes");
        out.put("likes", likes.stream().filter(o -> id.equals(((JSONObject) o).getString("postid"))).count());
        out.put("islike", likes.stream().anyMatch(o -> id.equals(((JSONObject) o).getString("postid"))
                && uid.equals(((JSONObject) o).getString("uid"))) ? 1 : 0);
        out.put("comments", s.list("post_comments").stream().filter(o -> id.equals(((JSONObject) o).getString("postid"))).count());
        return out;
    }

    private static boolean follows(ApiServer s, String uid, String touid) {
        return s.list("follows").stream().anyMatch(o -> UserServices.isFollow((JSONObject) o, uid, touid));
    }
}
