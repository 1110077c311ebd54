package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static backend.Router.Auth.PUBLIC;
import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): sign-in and the user data of the main screen.
 * - POST /login/loginByAccount {account, user_psw}: account is the user's account name, phone or
 *   e-mail; user_psw the password, Base64 as the app sends it by default, or plain. "3017" for an
 *   unknown account, "3001" for a wrong password; else a new session: data {token, user_info}.
 * - GET /logout: ends the session of the token.
 * - GET /curefunfinance/getUserFinanceInfo, /organization/info/getOrgUserInfo,
 *   /tordeza/tordeza/user/getRealNameInfo: the signed-in user's points and grade, organisation
 *   identity (4 = no organisation) and real-name record (data null when none).
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Router r) {
        r.post("/login/loginByAccount", PUBLIC, AccountApi::loginByAccount);
        r.get("/logout", PUBLIC, AccountApi::logout);
        r.get("/curefunfinance/getUserFinanceInfo", USER, AccountApi::financeInfo);
        r.get("/organization/info/getOrgUserInfo", USER, AccountApi::orgUserInfo);
        r.get("/tordeza/tordeza/user/getRealNameInfo", USER, c -> ok(c.user().getJSONObject("real_name")));
    }

    static JSONObject loginByAccount(Call c) {
        String account = c.param("account");
        JSONObject user = null;
        for (String field : new String[]{"user_account", "user_phone", "user_email"}) {
            if (user == null) user = c.state.find("users", field, account);
        }
        if (user == null) throw new Call.Refused("3017");
        if (!passwordMatches(user.getString("password"), c.param("user_psw"))) throw new Call.Refused("3001");
        JSONObject data = new JSONObject();
        data.put("token", c.state.openSession(user));
        data.put("user_info", userInfo(user));
        return ok(data);
    }

    static boolean passwordMatches(String stored, String sent) {
        if (stored == null || sent == null) return false;
        if (stored.equals(sent)) return true;
        try {
            return stored.equals(new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException notBase64) {
            return false;
        }
    }

    /** The user as the app's login model reads it (no password). */
    static JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"user_id", "user_account", "user_name", "user_realname", "user_avatar", "invitation",
                "user_sign", "office_check", "user_birth", "gender", "user_phone", "user_email"}) {
            info.put(key, user.get(key));
        }
        return info;
    }

    static JSONObject logout(Call c) {
        String token = Router.token(c);
        if (token != null) c.state.closeSession(token);
        return ok();
    }

    static JSONObject financeInfo(Call c) {
        JSONObject data = new JSONObject();
        data.put("user_id", c.user().get("user_id"));
        data.put("user_point", c.user().getIntValue("user_point"));
        data.put("user_grade", c.user().getIntValue("user_grade"));
        return ok(data);
    }

    static JSONObject orgUserInfo(Call c) {
        JSONObject data = new JSONObject();
        data.put("user_id", c.user().get("user_id"));
        data.put("identity", c.user().getIntValue("identity"));
        data.put("org_id", c.user().get("org_id"));
        data.put("org_name", c.user().getString("org_name"));
        return ok(data);
    }
}
