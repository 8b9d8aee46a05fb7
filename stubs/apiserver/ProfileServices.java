/*
 * Part of the API server stand-in: a user's home, name and signature, and the authentication
 * form.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

final class ProfileServices {

    static void register(ApiServer s) {
        // info[0] = the user of touid
        s.register("User.getUserHome", req -> s.user(req.get("touid")) == null
                ? ApiServer.fail(1001, "No such user") : ApiServer.ok(publicUser(s.user(req.get("touid")))));
        s.register("User.setUserName", req -> {
            String name = req.get("name").trim();
            if (name.isEmpty() || name.length() > 20) {
                return ApiServer.fail(1001, "A name has 1 to 20 characters");
            }
            req.user.put("userNiceName", name);
            return ApiServer.ok();
        });
        s.register("User.setSignature", req -> {
            String signature = req.get("signature").trim();
            if (signature.length() > 30) {
                return ApiServer.fail(1001, "A signature has at most 30 characters");
            }
            req.user.put("signature", signature);
            return ApiServer.ok();
        });
        // keeps the caller's authentication form, replacing an earlier one
        s.register("User.setAuth", req -> {
            JSONObject form = new JSONObject(true).fluentPut("uid", req.uid());
            for (String field : new String[]{"name", "idcard", "bankcard", "birthday"}) {
                if (req.get(field).trim().isEmpty()) {
                    return ApiServer.fail(1001, "Please fill in every item");
                }
                form.put(field, req.get(field).trim());
            }
            for (String field : new String[]{"type", "status"}) {
                if (req.getInt(field, -1) < 0) {
                    return ApiServer.fail(1001, "Please fill in every item");
                }
                form.put(field, req.getInt(field, -1));
            }
            s.list("auths").removeIf(o -> req.uid().equals(((JSONObject) o).getString("uid")));
            s.list("auths").add(form);
            return ApiServer.ok();
        });
    }

    /** A copy of the user record without its login data. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = (JSONObject) user.clone();
        copy.remove("token");
        copy.remove("mobile");
        return copy;
    }
}
