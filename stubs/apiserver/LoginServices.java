/*
 * Part of the API server stand-in: phone login. No SMS is sent: the code issued for a number is
 * kept in the store under "codes", where a tester (or the start command) reads it.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class LoginServices {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        s.registerOpen("Login.getCode", req -> {
            if (s.find("users", "mobile", req.get("mobile")) == null) {
                return ApiServer.fail(1001, "No account for this number");
            }
            codes(s).put(req.get("mobile"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ApiServer.ok();
        });
        // info[0] = {"id", "token"}; a code is good for one login
        s.registerOpen("Login.userLogin", req -> {
            String code = codes(s).getString(req.get("mobile"));
            if (code == null || !code.equals(req.get("code"))) {
                return ApiServer.fail(1002, "Wrong code");
            }
            codes(s).remove(req.get("mobile"));
            JSONObject user = s.find("users", "mobile", req.get("mobile"));
            user.put("token", UUID.randomUUID().toString());
            return ApiServer.ok(new JSONObject().fluentPut("id", user.getString("id")).fluentPut("token", user.getString("token")));
        });
    }

    static JSONObject codes(ApiServer s) {
        JSONObject codes = s.data.getJSONObject("codes");
        if (codes == null) {
            codes = new JSONObject();
            s.data.put("codes", codes);
        }
        return codes;
    }
}
