package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Router.Auth.PUBLIC;
import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the main screen and its tabs. The user is
 * always the session's; user ids the app puts in paths or headers are not trusted.
 * - GET /tordeza/tordeza/activity/getActivityEntrance: the banners ("activities" with a home_pic).
 * - POST /tordeza/tordeza/exchange/buildAutoLogin {url}: data is url with a new session token of the
 *   user appended (the web page signs in with it).
 * - GET /tordeza/tordeza/dailyTask/dailyMobileTaskList: the daily tasks ("tasks") with the user's
 *   state from "user_tasks" (type 1 reward waiting, 2 reward taken, 3 to do): {infolist}.
 * - GET /tordeza/tordeza/dailyTask/finishDailyTask/{taskId}: takes a waiting reward: the task's
 *   task_mark goes to the user's points (and "point_records"); "4096" when none is waiting.
 * - POST /tordeza/tordeza/dailyTask/userShare {mode_type} (ShareService, after a share went out): the
 *   daily task shared that way (its share_mode: 1 a case or the app, 2 an estimate image) waits for
 *   its reward unless the user has done it already; "1000" for another mode.
 * - GET /tordeza/tordeza/dailyTask/weeklyInviteRank: users ranked by the friends they invited in
 *   the last 7 days ("invites", days_ago counted from now), most first.
 * - GET /msg/getMyMsgList/{userId}/{page}/{size}: a page of the user's "messages", newest first.
 * - POST /tordeza/tordeza/news/queryArticleList {select_type 0 all / 1 medical knowledge / 2 news,
 *   sort_type 0 newest / 1 most read / 2 most shared, page_num, page_size}: {total, list} of
 *   "articles" (news_type 0 news, 1 medical knowledge).
 * - GET /tordeza/tordeza/news/shareArticle/{newsId}: counts a share of the article.
 * - GET /tordeza/tordeza/discover/queryDiscoverInfos: the discover tab from "cases" and "teachers":
 *   boutique cases (boutique true), hot cases (most viewed three), speciality and general cases,
 *   the expert (CaseApi.savantInfo), and chinese_medicine_type of the user's organisation
 *   ("organizations"; 0 for none), which shows the partner's entry when not 0.
 * - GET /tordeza/tordeza/userrecommend/guessYouLike: cases the user has not opened ("case_views").
 * - POST /tordeza/tordeza/userrecommend/usercaseview {case_id}: the user opened that case.
 * - GET /tordeza/tordeza/discover/queryOrganizationCase: the cases of the user's organisation
 *   (cases with its org_id): {total, organization_cases = the three most viewed}.
 * - GET /qrcode/outer/validQrcode/{uuid}/{userId}: {valid_result, qrcode_use} of the code in
 *   "qrcodes": valid_result 0 valid, 1 no such code, 2 used, 3 expired.
 * - GET /qrcode/outer/useQrcode/{uuid}/{device}/{userId}: uses the code for the signed-in user:
 *   {valid_result, content_type, recall_content}; a single-use code counts as used afterwards. Its
 *   content: 1 a web login (the web page waiting on the code is signed in as the user: the code's
 *   user_id), 6 points (given to the user, recall {error_code "0000", finance_mark}), 7 a challenge
 *   (recall {activity_id}), 2, 3 and 5 an exam (recall the code's exam).
 * - GET /tordeza/tordeza/user/register/easyRegister/{device}: a new account for a QR exam taker
 *   without one; it signs in with id@easy_register_domain and the configured easy_register_password.
 *   Reply {user_id} at the top level.
 * - GET /createSign/{timestamp}: data {sign}, md5 of the partner salt, timestamp and user id.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(Router r) {
        String b = "/tordeza/tordeza";
        r.get(b + "/activity/getActivityEntrance", USER, HomeApi::entrance);
        r.post(b + "/exchange/buildAutoLogin", USER, HomeApi::autoLogin);
        r.get(b + "/dailyTask/dailyMobileTaskList", USER, HomeApi::tasks);
        r.get(b + "/dailyTask/finishDailyTask", USER, HomeApi::finishTask);
        r.get(b + "/dailyTask/weeklyInviteRank", USER, HomeApi::inviteRank);
        r.post(b + "/dailyTask/userShare", USER, HomeApi::userShare);
        r.get("/msg/getMyMsgList", USER, HomeApi::messages);
        r.post(b + "/news/queryArticleList", USER, HomeApi::articles);
        r.get(b + "/news/shareArticle", USER, HomeApi::shareArticle);
        r.get(b + "/discover/queryDiscoverInfos", USER, HomeApi::discover);
        r.get(b + "/userrecommend/guessYouLike", USER, HomeApi::guessYouLike);
        r.post(b + "/userrecommend/usercaseview", USER, HomeApi::caseView);
        r.get(b + "/discover/queryOrganizationCase", USER, HomeApi::orgCases);
        r.get("/qrcode/outer/validQrcode", PUBLIC, c -> ok(validity(c, qrcode(c))));
        r.get("/qrcode/outer/useQrcode", USER, HomeApi::useQrcode);
        r.get(b + "/user/register/easyRegister", PUBLIC, HomeApi::easyRegister);
        r.get("/createSign", USER, HomeApi::sign);
    }

    /** Adds points to the user and writes the point record. */
    static void earn(Call c, JSONObject user, int mark, String title) {
        user.put("user_point", user.getIntValue("user_point") + mark);
        JSONObject record = new JSONObject();
        record.put("user_id", user.get("user_id"));
        record.put("title", title);
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("mark", mark);
        record.put("mark_type", 1);
        c.state.insert("point_records", null, record);
    }

    static JSONObject entrance(Call c) {
        return ok(c.state.where("activities", a -> a.getString("home_pic") != null));
    }

    static JSONObject autoLogin(Call c) {
        String url = c.param("url");
        if (url == null || url.isEmpty()) throw new Call.Refused("1000");
        return ok(url + (url.contains("?") ? "&" : "?") + "token=" + c.state.openSession(c.user()));
    }

    private static JSONObject userTask(Call c, Object taskId) {
        Object me = c.user().get("user_id");
        List<JSONObject> rows = c.state.where("user_tasks", t -> State.same(t.get("user_id"), me) && State.same(t.get("task_id"), taskId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JSONObject tasks(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject task : c.state.where("tasks", t -> true)) {
            JSONObject item = task.clone();
            JSONObject state = userTask(c, task.get("id"));
            item.put("type", state == null ? 3 : state.getIntValue("type"));
            list.add(item);
        }
        JSONObject reply = ok();
        reply.put("infolist", list);
        return reply;
    }

    static JSONObject finishTask(Call c) {
        JSONObject task = c.state.find("tasks", "id", c.number(c.arg(0)));
        JSONObject state = task == null ? null : userTask(c, task.get("id"));
        if (state == null || state.getIntValue("type") != 1) throw new Call.Refused("4096");
        state.put("type", 2);
        earn(c, c.user(), task.getIntValue("task_mark"), task.getString("name"));
        return ok();
    }

    static JSONObject userShare(Call c) {
        int mode = c.number(c.param("mode_type"));
        if (mode != 1 && mode != 2) throw new Call.Refused("1000");
        for (JSONObject task : c.state.where("tasks", t -> t.getIntValue("share_mode") == mode)) {
            if (userTask(c, task.get("id")) != null) continue;
            JSONObject state = new JSONObject();
            state.put("user_id", c.user().get("user_id"));
            state.put("task_id", task.get("id"));
            state.put("type", 1);
            c.state.insert("user_tasks", null, state);
        }
        return ok();
    }

    static JSONObject inviteRank(Call c) {
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (JSONObject i : c.state.where("invites", i -> i.getIntValue("days_ago") < 7)) {
            counts.merge(i.getString("inviter_id"), 1, Integer::sum);
        }
        List<Map.Entry<Object, Integer>> order = new ArrayList<>(counts.entrySet());
        order.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray rank = new JSONArray();
        for (Map.Entry<Object, Integer> e : order) {
            JSONObject user = c.state.user(e.getKey());
            JSONObject row = new JSONObject();
            row.put("user_id", e.getKey());
            row.put("user_name", user == null ? "" : user.getString("user_name"));
            row.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
            row.put("invite_count", e.getValue());
            row.put("rank", rank.size() + 1);
            rank.add(row);
        }
        return ok(rank);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONObject messages(Call c) {
        Object me = c.user().get("user_id");
        List<JSONObject> mine = c.state.where("messages", m -> State.same(m.get("user_id"), me));
        mine.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("create_time")).reversed());
        return ok(page(mine, c.number(c.arg(1)), c.number(c.arg(2))));
    }

    static JSONObject articles(Call c) {
        int select = c.fields.getIntValue("select_type");
        int sort = c.fields.getIntValue("sort_type");
        List<JSONObject> list = c.state.where("articles", a -> select == 0 || a.getIntValue("news_type") == (select == 1 ? 1 : 0));
        Comparator<JSONObject> order = sort == 0 ? Comparator.comparing((JSONObject a) -> a.getString("update_time"))
                : Comparator.comparingInt((JSONObject a) -> a.getIntValue(sort == 1 ? "views" : "shares"));
        list.sort(order.reversed());
        JSONObject data = new JSONObject();
        data.put("total", list.size());
        data.put("list", page(list, c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size")));
        return ok(data);
    }

    static JSONObject shareArticle(Call c) {
        JSONObject article = c.state.find("articles", "news_id", c.arg(0));
        if (article == null) throw new Call.Refused("1000");
        article.put("shares", article.getIntValue("shares") + 1);
        return ok();
    }

    static JSONObject discover(Call c) {
        List<JSONObject> cases = c.state.where("cases", k -> true);
        JSONObject data = new JSONObject();
        data.put("teacher_infos", c.state.table("teachers"));
        data.put("savant_info", CaseApi.savantInfo(c));
        data.put("boutique_cases", c.state.where("cases", k -> k.getBooleanValue("boutique")));
        List<JSONObject> hot = new ArrayList<>(cases);
        hot.sort(Comparator.comparingInt((JSONObject k) -> k.getIntValue("views")).reversed());
        data.put("hot_cases", hot.subList(0, Math.min(3, hot.size())));
        data.put("speciality_cases", c.state.where("cases", k -> !k.getBooleanValue("general")));
        data.put("general_practice_cases", c.state.where("cases", k -> k.getBooleanValue("general")));
        JSONObject org = c.state.find("organizations", "id", c.user().get("org_id"));
        data.put("chinese_medicine_type", org == null ? 0 : org.getIntValue("chinese_medicine_type"));
        return ok(data);
    }

    static JSONObject guessYouLike(Call c) {
        Object me = c.user().get("user_id");
        return ok(c.state.where("cases", k -> c.state.where("case_views", v -> State.same(v.get("user_id"), me)
                && State.same(v.get("case_id"), k.get("case_id"))).isEmpty()));
    }

    static JSONObject caseView(Call c) {
        JSONObject kase = c.state.find("cases", "case_id", c.param("case_id"));
        if (kase == null) throw new Call.Refused("1101");
        kase.put("views", kase.getIntValue("views") + 1);
        JSONObject view = new JSONObject();
        view.put("user_id", c.user().get("user_id"));
        view.put("case_id", kase.get("case_id"));
        c.state.insert("case_views", null, view);
        return ok();
    }

    static JSONObject orgCases(Call c) {
        Object org = c.user().get("org_id");
        List<JSONObject> cases = c.state.where("cases", k -> State.same(k.get("org_id"), org));
        cases.sort(Comparator.comparingInt((JSONObject k) -> k.getIntValue("views")).reversed());
        JSONObject data = new JSONObject();
        data.put("total", cases.size());
        data.put("organization_cases", cases.subList(0, Math.min(3, cases.size())));
        return ok(data);
    }

    private static JSONObject qrcode(Call c) {
        return c.state.find("qrcodes", "uuid", c.arg(0));
    }

    static JSONObject validity(Call c, JSONObject code) {
        JSONObject data = new JSONObject();
        int valid = 0;
        if (code == null) valid = 1;
        else if (code.getBooleanValue("used")) valid = 2;
        else if (code.getLongValue("expires") > 0 && code.getLongValue("expires") < System.currentTimeMillis()) valid = 3;
        data.put("valid_result", valid);
        data.put("qrcode_use", code == null ? 0 : code.getIntValue("qrcode_use"));
        return data;
    }

    static JSONObject useQrcode(Call c) {
        JSONObject code = qrcode(c);
        JSONObject data = validity(c, code);
        if (data.getIntValue("valid_result") != 0) return ok(data);
        int type = code.getIntValue("content_type");
        JSONObject recall = new JSONObject();
        if (type == 1) {
            code.put("user_id", c.user().get("user_id"));
        } else if (type == 6) {
            earn(c, c.user(), code.getIntValue("finance_mark"), code.getString("title"));
            recall.put("error_code", "0000");
            recall.put("finance_mark", code.getIntValue("finance_mark"));
        } else if (type == 7) {
            recall.put("activity_id", code.getString("activity_id"));
        } else if (code.getJSONObject("exam") != null) {
            recall.putAll(code.getJSONObject("exam"));
            if (type == 2) ExamApi.join(c, code.getJSONObject("exam").get("exam_id"));
        }
        if (code.getBooleanValue("single_use")) code.put("used", true);
        data.put("content_type", type);
        data.put("recall_content", recall.toJSONString());
        return ok(data);
    }

    static JSONObject easyRegister(Call c) {
        JSONObject user = new JSONObject();
        c.state.insert("users", "user_id", user);
        String id = user.getString("user_id");
        user.put("user_account", "easy" + id);
        user.put("user_email", id + "@" + c.state.config().getString("easy_register_domain"));
        user.put("password", c.state.config().getString("easy_register_password"));
        user.put("user_name", "easy" + id);
        user.put("identity", 4);
        JSONObject reply = ok();
        reply.put("user_id", id);
        return reply;
    }

    static JSONObject sign(Call c) {
        String timestamp = c.arg(0);
        if (timestamp == null) throw new Call.Refused("1000");
        JSONObject data = new JSONObject();
        data.put("sign", Router.md5Hex(c.state.config().getString("partner_sign_salt") + timestamp + c.user().getString("user_id")));
        return ok(data);
    }
}
