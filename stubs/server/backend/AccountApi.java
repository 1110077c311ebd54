package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static backend.Router.Auth.PUBLIC;
import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): sign-in and the user data of the main screen.
 * - POST /login/loginByAccount {account, user_psw}: account is the user's account name, phone or
 *   e-mail; user_psw the password, Base64 as the app sends it by default, or plain. "3017" for an
 *   unknown account, "3001" for a wrong password; else a new session: data {token, user_info}.
 * - GET /logout: ends the session of the token, else of the cookie SESSION that each login sets (the
 *   app sends its logout without a token: its cookie jar carries the session).
 * - GET /curefunfinance/getUserFinanceInfo, /organization/info/getOrgUserInfo,
 *   /tordeza/tordeza/user/getRealNameInfo: the signed-in user's points and grade, organisation
 *   identity (4 = no organisation) and real-name record (data null when none).
 * - GET /StartCaptchaServlet, POST /VerifyLoginServletForSendPhoneVcode?type=&user_id=&phone_no=
 *   (the captcha's first and second calls, from the app's captcha dialog): the first hands out a
 *   challenge; the second takes the solved challenge (geetest_validate = md5 of the challenge) and
 *   "sends" an SMS code of 6 digits to phone_no, kept in the table "sms_codes" {phone, type, code}.
 *   type: 1 register (phone unused), 2 login and 3 reset (phone registered), 4 bind (phone unused),
 *   5 third-party binding, 6 the user's own phone before changing it.
 * - GET /login/phoneValidCodeLogin/{phone}/{code}/{device}: login by an SMS code (type 2).
 * - POST /login/phoneRegister {phone_no, valid_code, password (Base64), invitation}: a new account
 *   (type 1), data {user_info}; "3003" phone registered, "3004" wrong code.
 * - POST /login/phoneResetPassword {phone_no, valid_code, password (Base64)}: type 3.
 * - GET /login/userBindingPhone/{phone}/{code}/{userId}: binds the phone (type 4).
 * - GET /login/userUnbindingPhone/{phone}/{code}/{userId}: checks the user's own phone (type 6).
 * - POST /tordeza/tordeza/usercenter/updatepass {old_password, new_password} (Base64, user_id
 *   header): "3021" when the old password is wrong.
 * - GET /tordeza/tordeza/binding/send/email/authcode?email= and /binding/email?authcode=&email=
 *   (user_id header): a code "e-mailed" into "email_codes" {email, code, user_id}, then the e-mail
 *   bound; "3002" e-mail used by another account, "3024" wrong code.
 * - GET /third/loginByCode/{type}/{code}/{device} (type 1 WeChat): the authorisation code that the
 *   third party gave the app names its account in "third_accounts" {type, code, open_id, nickname,
 *   user_id}; a bound account logs its user in, an unbound one answers need_phone_binding 1 with
 *   its open_id; "3020" for a code the third party never gave.
 * - POST /third/userPhoneBindingForThird {phone_no, open_id, valid_code, third_type}: with the SMS
 *   code (type 5) binds the third-party account to the user of that phone (a new account when none
 *   has it) and logs that user in.
 * - GET /access/login?accesstoken=&source=&t= (the launcher's partner link): a token that the partner
 *   source handed out ("partner_tokens" {source, accesstoken, user_id}) logs its user in, as the
 *   other logins answer; "3020" for a token the source never gave.
 * - GET /tordeza/tordeza/usersafety/sendResetPswEmail?email= and POST .../usersafety/modify/password
 *   {account, authcode, password (Base64)} (password reset by e-mail, signed out): a code "e-mailed"
 *   to the user of that e-mail (as for binding it), then the new password with it; "3016" e-mail not
 *   registered, "3024" wrong code.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Router r) {
        r.post("/login/loginByAccount", PUBLIC, AccountApi::loginByAccount);
        r.get("/logout", PUBLIC, AccountApi::logout);
        r.get("/curefunfinance/getUserFinanceInfo", USER, AccountApi::financeInfo);
        r.get("/organization/info/getOrgUserInfo", USER, AccountApi::orgUserInfo);
        r.get("/tordeza/tordeza/user/getRealNameInfo", USER, c -> ok(c.user().getJSONObject("real_name")));
        r.get("/StartCaptchaServlet", PUBLIC, AccountApi::startCaptcha);
        r.post("/VerifyLoginServletForSendPhoneVcode", PUBLIC, AccountApi::sendPhoneCode);
        r.get("/login/phoneValidCodeLogin", PUBLIC, AccountApi::phoneCodeLogin);
        r.post("/login/phoneRegister", PUBLIC, AccountApi::phoneRegister);
        r.post("/login/phoneResetPassword", PUBLIC, AccountApi::phoneResetPassword);
        r.get("/login/userBindingPhone", PUBLIC, AccountApi::bindPhone);
        r.get("/login/userUnbindingPhone", PUBLIC, AccountApi::unbindPhone);
        r.post("/tordeza/tordeza/usercenter/updatepass", USER, AccountApi::updatePassword);
        r.get("/tordeza/tordeza/binding/send/email/authcode", USER, AccountApi::sendEmailCode);
        r.get("/tordeza/tordeza/binding/email", USER, AccountApi::bindEmail);
        r.get("/third/loginByCode", PUBLIC, AccountApi::thirdLoginByCode);
        r.post("/third/userPhoneBindingForThird", PUBLIC, AccountApi::thirdBindPhone);
        r.get("/access/login", PUBLIC, AccountApi::accessLogin);
        r.get("/tordeza/tordeza/usersafety/sendResetPswEmail", PUBLIC, AccountApi::sendResetEmail);
        r.post("/tordeza/tordeza/usersafety/modify/password", PUBLIC, AccountApi::resetPasswordByEmail);
    }

    static JSONObject loginByAccount(Call c) {
        JSONObject user = accountUser(c, c.param("account"), c.param("user_psw"));
        return loggedIn(c, user);
    }

    /** A new session of the user: data {token, user_info}, as every login answers. */
    static JSONObject loggedIn(Call c, JSONObject user) {
        JSONObject data = new JSONObject();
        data.put("token", session(c, user));
        data.put("user_info", userInfo(user));
        return ok(data);
    }

    /** The user of the account name, phone or e-mail: "3017" when none, "3001" for a wrong password. */
    static JSONObject accountUser(Call c, String account, String password) {
        JSONObject user = null;
        for (String field : new String[]{"user_account", "user_phone", "user_email"}) {
            if (user == null) user = c.state.find("users", field, account);
        }
        if (user == null) throw new Call.Refused("3017");
        if (!passwordMatches(user.getString("password"), password)) throw new Call.Refused("3001");
        return user;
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

    static JSONObject startCaptcha(Call c) {
        JSONObject challenge = new JSONObject();
        challenge.put("challenge", UUID.randomUUID().toString().replace("-", ""));
        c.state.insert("captcha_challenges", null, challenge);
        JSONObject reply = new JSONObject();
        reply.put("success", 1);
        reply.put("gt", "backend-captcha");
        reply.put("challenge", challenge.getString("challenge"));
        reply.put("new_captcha", true);
        return reply;
    }

    /** The captcha's second call: answers in the captcha's own form {status, responseMsg}. */
    static JSONObject sendPhoneCode(Call c) {
        JSONObject challenge = c.state.find("captcha_challenges", "challenge", c.param("geetest_challenge"));
        String phone = c.param("phone_no");
        int type = c.number(String.valueOf(c.param("type")));
        String refusal = null;
        if (challenge == null || !Router.md5Hex(challenge.getString("challenge")).equals(c.param("geetest_validate"))) {
            refusal = "验证失败，请重试";
        } else if (!phone.matches("1\\d{10}")) {
            refusal = "手机号码格式不正确";
        } else if ((type == 1 || type == 4) && c.state.find("users", "user_phone", phone) != null) {
            refusal = "该手机号已被注册";
        } else if ((type == 2 || type == 3) && c.state.find("users", "user_phone", phone) == null) {
            refusal = "该手机号未注册";
        } else if (type == 6 && !State.same(phone, userOf(c, c.param("user_id")).get("user_phone"))) {
            refusal = "手机号与绑定的手机号不一致";
        }
        if (challenge != null) c.state.table("captcha_challenges").remove(challenge);
        JSONObject reply = new JSONObject();
        reply.put("status", refusal == null ? "success" : "fail");
        reply.put("responseMsg", refusal == null ? "验证码已经发送成功" : refusal);
        if (refusal != null) return reply;
        textCode(c, phone, type);
        return reply;
    }

    /** "Texts" a new code of 6 digits to the phone for that purpose (the table "sms_codes"). */
    static void textCode(Call c, String phone, int type) {
        JSONObject sms = new JSONObject();
        sms.put("phone", phone);
        sms.put("type", type);
        sms.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        c.state.insert("sms_codes", null, sms);
    }

    /** Uses up the latest code sent to the phone for that purpose; "3004" when it isn't the code. */
    static void takeSmsCode(Call c, String phone, int type, String code) {
        List<JSONObject> sent = c.state.where("sms_codes", s -> State.same(s.get("phone"), phone) && s.getIntValue("type") == type);
        if (sent.isEmpty() || !State.same(sent.get(sent.size() - 1).get("code"), code)) throw new Call.Refused("3004");
        c.state.table("sms_codes").removeAll(sent);
    }

    static JSONObject phoneCodeLogin(Call c) {
        JSONObject user = c.state.find("users", "user_phone", c.arg(0));
        if (user == null) throw new Call.Refused("3015");
        takeSmsCode(c, c.arg(0), 2, c.arg(1));
        return loggedIn(c, user);
    }

    static JSONObject phoneRegister(Call c) {
        JSONObject data = new JSONObject();
        data.put("user_info", userInfo(newUser(c, c.param("phone_no"), c.param("valid_code"), c.param("password"), c.param("invitation"))));
        return ok(data);
    }

    /** A new account of the phone with the code texted for registering (type 1); "3003" phone registered. */
    static JSONObject newUser(Call c, String phone, String code, String password, String invitation) {
        if (c.state.find("users", "user_phone", phone) != null) throw new Call.Refused("3003");
        takeSmsCode(c, phone, 1, code);
        JSONObject user = new JSONObject();
        user.put("user_account", phone);
        user.put("user_phone", phone);
        user.put("user_email", "");
        user.put("password", decoded(password));
        user.put("user_name", "用户" + phone.substring(phone.length() - 4));
        user.put("user_realname", "");
        user.put("user_sign", "");
        user.put("user_avatar", "");
        user.put("office_check", 0);
        user.put("identity", 4);
        user.put("org_name", "");
        user.put("user_point", 0);
        user.put("user_grade", 1);
        user.put("referrer", invitation);
        c.state.insert("users", "user_id", user);
        user.put("invitation", "U" + user.get("user_id"));
        return user;
    }

    static JSONObject phoneResetPassword(Call c) {
        String phone = c.param("phone_no");
        JSONObject user = c.state.find("users", "user_phone", phone);
        if (user == null) throw new Call.Refused("3015");
        takeSmsCode(c, phone, 3, c.param("valid_code"));
        user.put("password", decoded(c.param("password")));
        return ok();
    }

    static JSONObject bindPhone(Call c) {
        JSONObject user = userOf(c, c.arg(2));
        JSONObject holder = c.state.find("users", "user_phone", c.arg(0));
        if (holder != null && holder != user) throw new Call.Refused("3003");
        takeSmsCode(c, c.arg(0), 4, c.arg(1));
        user.put("user_phone", c.arg(0));
        return ok();
    }

    static JSONObject unbindPhone(Call c) {
        JSONObject user = userOf(c, c.arg(2));
        if (!State.same(user.get("user_phone"), c.arg(0))) throw new Call.Refused("3004");
        takeSmsCode(c, c.arg(0), 6, c.arg(1));
        return ok();
    }

    static JSONObject updatePassword(Call c) {
        JSONObject user = c.user();
        if (!passwordMatches(user.getString("password"), c.param("old_password"))) throw new Call.Refused("3021");
        user.put("password", decoded(c.param("new_password")));
        return ok();
    }

    static JSONObject sendEmailCode(Call c) {
        String email = c.param("email");
        JSONObject holder = c.state.find("users", "user_email", email);
        if (holder != null && holder != c.user()) throw new Call.Refused("3002");
        mailCode(c, email, c.user());
        return ok();
    }

    /** "E-mails" a new code of 6 digits for the user to the address (the table "email_codes"). */
    static void mailCode(Call c, String email, JSONObject user) {
        JSONObject mail = new JSONObject();
        mail.put("email", email);
        mail.put("user_id", user.get("user_id"));
        mail.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        c.state.insert("email_codes", null, mail);
    }

    static JSONObject bindEmail(Call c) {
        String email = c.param("email");
        takeEmailCode(c, email, c.user(), c.param("authcode"));
        c.user().put("user_email", email);
        return ok();
    }

    /** Uses up the latest code mailed for the user to the address; "3024" when it isn't the code. */
    static void takeEmailCode(Call c, String email, JSONObject user, String code) {
        List<JSONObject> sent = c.state.where("email_codes", m -> State.same(m.get("email"), email)
                && State.same(m.get("user_id"), user.get("user_id")));
        if (sent.isEmpty() || !State.same(sent.get(sent.size() - 1).get("code"), code)) throw new Call.Refused("3024");
        c.state.table("email_codes").removeAll(sent);
    }

    static JSONObject sendResetEmail(Call c) {
        JSONObject user = c.state.find("users", "user_email", c.param("email"));
        if (user == null) throw new Call.Refused("3016");
        mailCode(c, c.param("email"), user);
        return ok();
    }

    static JSONObject resetPasswordByEmail(Call c) {
        String email = c.param("account");
        JSONObject user = c.state.find("users", "user_email", email);
        if (user == null) throw new Call.Refused("3016");
        takeEmailCode(c, email, user, c.param("authcode"));
        user.put("password", decoded(c.param("password")));
        return ok();
    }

    static JSONObject accessLogin(Call c) {
        List<JSONObject> given = c.state.where("partner_tokens", t -> State.same(t.get("source"), c.param("source"))
                && State.same(t.get("accesstoken"), c.param("accesstoken")));
        JSONObject user = given.isEmpty() ? null : c.state.user(given.get(0).get("user_id"));
        if (user == null) throw new Call.Refused("3020");
        return loggedIn(c, user);
    }

    static JSONObject thirdLoginByCode(Call c) {
        int type = c.number(c.arg(0));
        List<JSONObject> given = c.state.where("third_accounts", t -> t.getIntValue("type") == type && State.same(t.get("code"), c.arg(1)));
        if (given.isEmpty()) throw new Call.Refused("3020");
        JSONObject account = given.get(0);
        JSONObject user = c.state.user(account.get("user_id"));
        JSONObject data = new JSONObject();
        data.put("open_id", account.getString("open_id"));
        data.put("need_phone_binding", user == null ? 1 : 0);
        if (user != null) {
            data.put("token", session(c, user));
            data.put("user_info", userInfo(user));
        }
        return ok(data);
    }

    static JSONObject thirdBindPhone(Call c) {
        String phone = c.param("phone_no");
        int type = c.fields.getIntValue("third_type");
        List<JSONObject> accounts = c.state.where("third_accounts", t -> t.getIntValue("type") == type && State.same(t.get("open_id"), c.param("open_id")));
        if (accounts.isEmpty()) throw new Call.Refused("3020");
        takeSmsCode(c, phone, 5, c.param("valid_code"));
        JSONObject user = c.state.find("users", "user_phone", phone);
        if (user == null) {
            user = new JSONObject();
            user.put("user_account", phone);
            user.put("user_phone", phone);
            user.put("user_email", "");
            user.put("user_name", accounts.get(0).getString("nickname"));
            user.put("user_sign", "");
            user.put("user_avatar", "");
            user.put("office_check", 0);
            user.put("identity", 4);
            user.put("user_point", 0);
            user.put("user_grade", 1);
            c.state.insert("users", "user_id", user);
        }
        accounts.get(0).put("user_id", user.get("user_id"));
        JSONObject data = new JSONObject();
        data.put("token", session(c, user));
        data.put("open_id", accounts.get(0).getString("open_id"));
        data.put("user_info", userInfo(user));
        return ok(data);
    }

    /** The user a path or header names (calls the gateway lets through without a token). */
    static JSONObject userOf(Call c, String userId) {
        JSONObject user = c.state.user(userId != null ? userId : c.headers.getFirst("user_id"));
        if (user == null) throw new Call.Refused("0002");
        return user;
    }

    /** A password as the app sends it: Base64 (with line ends), else taken as it is. */
    static String decoded(String sent) {
        try {
            return new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8);
        } catch (RuntimeException notBase64) {
            return sent;
        }
    }

    /** Opens a session for the user; the reply also sets it as the cookie SESSION. */
    static String session(Call c, JSONObject user) {
        String token = c.state.openSession(user);
        c.cookie = "SESSION=" + token + "; Path=/; HttpOnly";
        return token;
    }

    static JSONObject logout(Call c) {
        String token = Router.token(c);
        if (token == null || token.isEmpty()) token = cookie(c, "SESSION");
        if (token != null) c.state.closeSession(token);
        return ok();
    }

    private static String cookie(Call c, String name) {
        for (String header : c.headers.getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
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
