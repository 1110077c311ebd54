package backend;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Server replacement (stand-in for the app's backend): the calls of the older screens that nothing
 * in the app starts any more.
 * - GET /tordeza/tordeza/discover/queryOrgSpecialityinfo: data [{speciality_id, speciality_name,
 *   speciality_image_id}] of the specialties that the cases of the user's organisation belong to
 *   (OrganizationCaseActivity's department panel).
 * - GET /medicalcase/hot/free: infolist [{id, icon, display_name, score, price, org_name, study_count,
 *   specialty_classify_name, case_type}] of the cases that are free for a limited time
 *   (LimitTimeFreeActivity).
 * - GET /medicalcase/hot/getHotCaseList: data [case list rows as the case store gives them] of every
 *   case, the most viewed first (HotRecommendActivity).
 * - GET /medicalcase/casecollection/getUserCount: data {case_total (the user's cases, as CaseApi's
 *   my cases), study_count (those he studied)} (NewMyCaseActivity).
 * - GET /medicalcase/casecollection/getMyCases/{type}/{page}/{size}: data {total, list} of the user's
 *   cases (CaseApi.clipInfo rows), type 1 those he finished studying, 2 those he is studying.
 * - GET /medicalcase/paycase/queryPayCaseLease/{caseId}/{learn_state}/{state}: data {if_overdue (1
 *   when the user neither bought the case nor is it free), current_mark (his points), price (the
 *   case's buy_point)} (NewCasePreviewActivity's 立即治疗).
 * - GET /medicalcase/casecollection/qryMyCases/{page}/{size}: data {total, list} of the cases the
 *   user collected ("case_collections" {user_id, case_id, time (ms)}), newest first.
 * - GET /tordeza/tordeza/news/queryNewsList/{page}/{size}: {total, infolist} of the news of
 *   "articles" (news_type 0), newest first (TordeZaNewsActivity).
 * The older loopj calls (tools/ApiRequest), on their own paths outside the gateway, the user named
 * by the user_id header:
 * - POST /medicalcase/casestore/getStoreCase: CaseApi.store. GET /medicalcase/caseclip/
 *   getCaseClipData/{sort}/{page}/{size}/{type}: CaseApi.myCases.
 * - GET /tordeza/tordeza/usercenter/userinfo: data {user_name, user_sex, user_sign, user_realname,
 *   user_display_org, student_id, grade, current_mark, user_check, email_status, user_phone,
 *   empirical_value (the user's user_experience), this_empirical_value and next_empirical_value (the
 *   bounds of his grade: config "level_experience", the experience at which each level ends)}.
 * - POST /tordeza/tordeza/usersafety/user/login {account, password (Base64)}: as the newer login
 *   (AccountApi.accountUser, a session), the user at the top level {user_id, user_name, user_icon}.
 * - POST .../usersafety/user/register/phone/vercode {phone_num}: texts a register code (type 1);
 *   "3003" phone registered. POST .../user/register/phone/userinfo
 *   {phone_num, vercode, user_pwd (Base64), user_name}: the new account (AccountApi.newUser) with
 *   that nickname.
 * - POST .../usersafety/userinfo/findpassword {phone_num}: texts a reset code (type 3); "3015"
 *   phone not registered. POST .../userinfo/check/password {phone_num, vercode}: uses it up.
 * - POST .../usersafety/userinfo/send/email {account}: e-mails the user of that address a code
 *   ("email_codes"); "3016" when no user has it.
 */
final class OlderScreensApi {
    private OlderScreensApi() {
    }

    static void register(Router r) {
        r.get("/tordeza/tordeza/discover/queryOrgSpecialityinfo", USER, OlderScreensApi::orgSpecialities);
        r.get("/medicalcase/hot/free", USER, OlderScreensApi::freeCases);
        r.get("/medicalcase/hot/getHotCaseList", USER, OlderScreensApi::hotCases);
        r.get("/medicalcase/casecollection/getUserCount", USER, OlderScreensApi::userCount);
        r.get("/medicalcase/casecollection/getMyCases", USER, OlderScreensApi::studyCases);
        r.get("/medicalcase/casecollection/qryMyCases", USER, OlderScreensApi::collectedCases);
        r.get("/medicalcase/paycase/queryPayCaseLease", USER, OlderScreensApi::lease);
        r.get("/tordeza/tordeza/news/queryNewsList", USER, OlderScreensApi::news);
        String us = "/tordeza/tordeza/usersafety";
        r.olderPost("/medicalcase/casestore/getStoreCase", CaseApi::store);
        r.olderGet("/medicalcase/caseclip/getCaseClipData", c -> CaseApi.myCases(c, 1));
        r.olderGet("/tordeza/tordeza/usercenter/userinfo", OlderScreensApi::userInfo);
        r.olderPost(us + "/user/login", OlderScreensApi::login);
        r.olderPost(us + "/user/register/phone/vercode", OlderScreensApi::registerCode);
        r.olderPost(us + "/user/register/phone/userinfo", OlderScreensApi::register);
        r.olderPost(us + "/userinfo/findpassword", OlderScreensApi::resetCode);
        r.olderPost(us + "/userinfo/check/password", OlderScreensApi::checkResetCode);
        r.olderPost(us + "/userinfo/send/email", OlderScreensApi::resetMail);
    }

    static JSONObject orgSpecialities(Call c) {
        Object org = c.user().get("org_id");
        List<JSONObject> rows = c.state.where("cases", r -> r.get("org_id") != null && State.same(r.get("org_id"), org));
        JSONArray list = new JSONArray();
        for (JSONObject s : c.state.where("specialties", s -> rows.stream().anyMatch(r -> State.same(r.get("specialty_id"), s.get("id"))))) {
            JSONObject o = new JSONObject();
            o.put("speciality_id", s.getString("id"));
            o.put("speciality_name", s.getString("name"));
            o.put("speciality_image_id", s.getString("specialty_url"));
            list.add(o);
        }
        return ok(list);
    }

    static JSONObject freeCases(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject row : c.state.where("cases", r -> r.getIntValue("free_limit") == 1)) {
            JSONObject specialty = c.state.find("specialties", "id", row.get("specialty_id"));
            JSONObject o = new JSONObject();
            o.put("id", row.getString("case_id"));
            o.put("icon", row.getString("case_icon"));
            o.put("display_name", row.getString("case_name"));
            o.put("score", row.getDoubleValue("rate"));
            o.put("price", row.getIntValue("buy_point"));
            o.put("org_name", row.getString("case_org"));
            o.put("study_count", row.getIntValue("views"));
            o.put("specialty_classify_name", specialty == null ? null : specialty.getString("name"));
            o.put("case_type", row.getIntValue("case_type"));
            list.add(o);
        }
        JSONObject reply = ok();
        reply.put("infolist", list);
        return reply;
    }

    static JSONObject hotCases(Call c) {
        List<JSONObject> rows = c.state.where("cases", r -> true);
        rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("views")));
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) list.add(CaseApi.listInfo(c, row));
        return ok(list);
    }

    /** The user's cases as CaseApi's my cases has them: bought or studied. */
    private static List<JSONObject> myCases(Call c) {
        return c.state.where("cases", r -> CaseApi.bought(c, r) || !CaseApi.visits(c, r).isEmpty());
    }

    static JSONObject userCount(Call c) {
        List<JSONObject> mine = myCases(c);
        JSONObject data = new JSONObject();
        data.put("case_total", mine.size());
        data.put("study_count", mine.stream().filter(r -> !CaseApi.visits(c, r).isEmpty()).count());
        return ok(data);
    }

    static JSONObject studyCases(Call c) {
        int type = c.number(c.arg(0));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : myCases(c)) {
            List<JSONObject> visits = CaseApi.visits(c, row);
            boolean studying = visits.stream().anyMatch(p -> p.getIntValue("state") != 1);
            boolean finished = visits.stream().anyMatch(p -> p.getIntValue("state") == 1);
            if (type == 1 ? finished : type == 2 && studying) rows.add(CaseApi.clipInfo(c, row));
        }
        return ok(page(rows, c));
    }

    static JSONObject lease(Call c) {
        JSONObject row = CaseApi.theCase(c, c.arg(0));
        JSONObject data = new JSONObject();
        data.put("if_overdue", CaseApi.mayStudy(c, row) ? 0 : 1);
        data.put("current_mark", c.user().getIntValue("user_point"));
        data.put("price", row.getIntValue("buy_point"));
        return ok(data);
    }

    static JSONObject collectedCases(Call c) {
        Object me = c.user().get("user_id");
        List<JSONObject> kept = c.state.where("case_collections", k -> State.same(k.get("user_id"), me));
        kept.sort(Comparator.comparingLong((JSONObject k) -> -k.getLongValue("time")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : kept) {
            JSONObject row = c.state.find("cases", "case_id", k.get("case_id"));
            if (row == null) continue;
            JSONObject o = CaseApi.clipInfo(c, row);
            o.put("collection_time", k.getLongValue("time") / 1000);
            o.put("scene_disc", row.getString("case_complaint"));
            rows.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("list", CaseApi.page(rows, c.number(c.arg(0)), c.number(c.arg(1))));
        return ok(data);
    }

    /** {total, list} of a page of the rows; page and size are args 1 and 2. */
    private static JSONObject page(List<JSONObject> rows, Call c) {
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("list", CaseApi.page(rows, c.number(c.arg(1)), c.number(c.arg(2))));
        return data;
    }

    static JSONObject news(Call c) throws Exception {
        List<JSONObject> rows = c.state.where("articles", a -> a.getIntValue("news_type") == 0);
        rows.sort(Comparator.comparing((JSONObject a) -> a.getString("update_time")).reversed());
        JSONArray list = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JSONObject a : CaseApi.page(rows, c.number(c.arg(0)), c.number(c.arg(1)))) {
            JSONObject o = new JSONObject();
            for (String k : new String[]{"news_id", "news_title", "intro", "img_url", "news_type"}) o.put(k, a.get(k));
            o.put("create_time", a.getString("update_time"));
            o.put("update_time", format.parse(a.getString("update_time")).getTime() / 1000);
            list.add(o);
        }
        JSONObject reply = ok();
        reply.put("total", rows.size());
        reply.put("infolist", list);
        return reply;
    }

    // ---- the older loopj calls ----

    static JSONObject userInfo(Call c) {
        JSONObject user = c.user();
        JSONObject realName = user.getJSONObject("real_name");
        JSONObject data = new JSONObject();
        for (String k : new String[]{"user_name", "user_sign", "user_realname"}) data.put(k, user.getString(k));
        data.put("user_sex", user.getIntValue("gender"));
        data.put("user_display_org", user.getString("org_name"));
        data.put("student_id", realName == null ? null : realName.getString("student_id"));
        data.put("grade", user.getIntValue("user_grade"));
        data.put("current_mark", user.getIntValue("user_point"));
        JSONArray levels = c.state.config().getJSONArray("level_experience");
        int level = Math.min(Math.max(user.getIntValue("user_grade"), 1), levels.size());
        data.put("empirical_value", user.getIntValue("user_experience"));
        data.put("this_empirical_value", level == 1 ? 0 : levels.getIntValue(level - 2));
        data.put("next_empirical_value", levels.getIntValue(level - 1));
        data.put("user_check", user.getIntValue("office_check"));
        String email = user.getString("user_email"), phone = user.getString("user_phone");
        data.put("email_status", email == null || email.isEmpty() ? 0 : 1);
        if (phone != null && !phone.isEmpty()) data.put("user_phone", Long.parseLong(phone));
        return ok(data);
    }

    static JSONObject login(Call c) {
        JSONObject user = AccountApi.accountUser(c, c.param("account"), c.param("password"));
        AccountApi.session(c, user);
        JSONObject reply = ok();
        reply.put("user_id", String.valueOf(user.get("user_id")));
        reply.put("user_name", user.getString("user_name"));
        reply.put("user_icon", user.getString("user_avatar"));
        return reply;
    }

    static JSONObject registerCode(Call c) {
        String phone = c.param("phone_num");
        if (c.state.find("users", "user_phone", phone) != null) throw new Call.Refused("3003");
        AccountApi.textCode(c, phone, 1);
        return ok();
    }

    static JSONObject register(Call c) {
        JSONObject user = AccountApi.newUser(c, c.param("phone_num"), c.param("vercode"), c.param("user_pwd"), null);
        String nickname = c.param("user_name");
        if (nickname != null && !nickname.isEmpty()) user.put("user_name", nickname);
        return ok();
    }

    static JSONObject resetCode(Call c) {
        String phone = c.param("phone_num");
        if (c.state.find("users", "user_phone", phone) == null) throw new Call.Refused("3015");
        AccountApi.textCode(c, phone, 3);
        return ok();
    }

    static JSONObject checkResetCode(Call c) {
        String phone = c.param("phone_num");
        if (c.state.find("users", "user_phone", phone) == null) throw new Call.Refused("3015");
        AccountApi.takeSmsCode(c, phone, 3, c.param("vercode"));
        return ok();
    }

    static JSONObject resetMail(Call c) {
        String email = c.param("account");
        JSONObject user = c.state.find("users", "user_email", email);
        if (user == null) throw new Call.Refused("3016");
        AccountApi.mailCode(c, email, user);
        return ok();
    }
}
