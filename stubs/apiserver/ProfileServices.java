/*
 * Part of the API server stand-in: the authentication form.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

final class ProfileServices {

    static void register(ApiServer s) {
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
}
