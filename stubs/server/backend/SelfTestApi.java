package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the self-test ("clinical reception"). A
 * self-test is a clinic visit of source 3 (started from the reception) or 8 (a case challenged from
 * the waiting-room rank); it counts once discharged. From the user's finished self-tests:
 * - titles (config "self_test_titles", in order, each needing need_cnt tests graded need_grade or
 *   better, lower grade codes being better): the current title is the last one reached in turn; the
 *   progress counts towards the next one.
 * - the history (newest first, paged), the achievements, and the rank: users with finished
 *   self-tests ordered by tests passed (score 60 or more), then best score; each entry names the
 *   case of the user's best test, which others can challenge (createTestPatient/{caseId}).
 * - the chosen symptoms (insertSymptomList, ids of "symptoms", at most 6; "1000" otherwise), from
 *   which a new self-test takes its case (ClinicApi.selfTestCase).
 * - getUserTestInfo: a self-test not yet discharged is the one in progress: its patient and the
 *   seconds left of its case's test_minutes (count_down, test_state 0, which the app continues).
 */
final class SelfTestApi {
    private SelfTestApi() {
    }

    static void register(Router r) {
        String t = "/tordeza/tordeza/casetest";
        r.get(t + "/getUserTestInfo", USER, SelfTestApi::testInfo);
        r.get(t + "/querySymptomList", USER, SelfTestApi::symptoms);
        r.post(t + "/insertSymptomList", USER, SelfTestApi::chooseSymptoms);
        r.get(t + "/getUserAchievementInfo", USER, SelfTestApi::achievements);
        r.get(t + "/queryTestHistoryRecord", USER, SelfTestApi::history);
        r.get(t + "/queryRankList", USER, SelfTestApi::rank);
        r.get(t + "/queryUserInfoList", USER, SelfTestApi::userCases);
        r.get(t + "/createTestPatient", USER, SelfTestApi::challenge);
    }

    /** The user's finished self-tests, oldest first. */
    static List<JSONObject> finished(Call c, Object userId) {
        return c.state.where("patients", p -> State.same(p.get("user_id"), userId) && p.getIntValue("state") == 1
                && (p.getIntValue("source") == 3 || p.getIntValue("source") == 8));
    }

    static JSONObject progress(Call c, Object userId) {
        return progressBefore(c, userId, null);
    }

    /** Title progress from the user's finished self-tests, leaving out one visit (null: none). */
    static JSONObject progressBefore(Call c, Object userId, JSONObject without) {
        List<Integer> grades = new ArrayList<>();
        for (JSONObject p : finished(c, userId)) if (p != without) grades.add(ReportApi.evaluate(c, p).getIntValue("grade"));
        JSONArray titles = c.state.config().getJSONArray("self_test_titles");
        JSONObject out = new JSONObject();
        out.put("current_title_id", 0);
        out.put("current_title_name", c.state.config().getString("self_test_first_title"));
        JSONArray history = new JSONArray();
        boolean reaching = true;
        for (int i = 0; i < titles.size(); i++) {
            JSONObject title = titles.getJSONObject(i);
            int passed = 0;
            for (int g : grades) if (g <= title.getIntValue("need_grade")) passed++;
            boolean got = reaching && passed >= title.getIntValue("need_cnt");
            if (got) {
                out.put("current_title_id", title.get("id"));
                out.put("current_title_name", title.get("name"));
            } else if (reaching) {
                reaching = false;
                out.put("next_title_name", title.get("name"));
                out.put("grade", title.get("need_grade"));
                out.put("grade_cnt", passed);
                out.put("grade_total_cnt", title.get("need_cnt"));
            }
            JSONObject h = new JSONObject();
            h.put("list_title_id", title.get("id"));
            h.put("list_title_name", title.get("name"));
            h.put("need_grade_name", title.get("need_grade"));
            h.put("need_grade_cnt", title.get("need_cnt"));
            h.put("if_get", got ? 1 : 0);
            history.add(h);
        }
        if (reaching) {
            JSONObject last = titles.getJSONObject(titles.size() - 1);
            out.put("next_title_name", last.get("name"));
            out.put("grade", last.get("need_grade"));
            out.put("grade_cnt", last.get("need_cnt"));
            out.put("grade_total_cnt", last.get("need_cnt"));
        }
        out.put("history_title_list", history);
        return out;
    }

    static JSONObject testInfo(Call c) {
        JSONObject user = c.user();
        JSONObject d = progress(c, user.get("user_id"));
        d.remove("history_title_list");
        List<String> names = new ArrayList<>();
        for (Object id : chosen(c)) {
            JSONObject symptom = c.state.find("symptoms", "symptom_id", id);
            if (symptom != null) names.add(symptom.getString("symptom_name"));
        }
        d.put("symptom_list", String.join(",", names));
        d.put("specialty_list", "");
        d.put("count_down", 0);
        d.put("test_state", 0);
        for (JSONObject p : c.state.where("patients", p -> State.same(p.get("user_id"), user.get("user_id"))
                && p.getIntValue("state") != 1 && (p.getIntValue("source") == 3 || p.getIntValue("source") == 8))) {
            JSONObject theCase = ClinicApi.caseOf(c, p);
            long left = p.getLongValue("created") + theCase.getLongValue("test_minutes") * 60_000L - System.currentTimeMillis();
            d.put("patient_id", p.getString("patient_id"));
            d.put("display_name", display(theCase));
            d.put("case_type", theCase.get("case_type"));
            d.put("count_down", Math.max(0, left / 1000));
        }
        return ok(d);
    }

    /** The symptom ids the user chose (insertSymptomList). */
    static JSONArray chosen(Call c) {
        JSONObject row = c.state.find("user_symptoms", "user_id", c.user().get("user_id"));
        return row == null ? new JSONArray() : row.getJSONArray("symptom_ids");
    }

    static JSONObject symptoms(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject s : c.state.where("symptoms", s -> true)) {
            JSONObject out = new JSONObject();
            out.put("symptom_id", String.valueOf(s.get("symptom_id")));
            out.put("symptom_num", String.valueOf(s.get("symptom_id")));
            out.put("symptom_name", s.get("symptom_name"));
            list.add(out);
        }
        JSONObject d = new JSONObject();
        d.put("symptom_list", list);
        d.put("user_symptom", chosen(c));
        return ok(d);
    }

    static JSONObject chooseSymptoms(Call c) {
        String text = c.param("specialty_list");
        JSONArray ids = new JSONArray();
        for (String id : text == null ? new String[0] : text.split(",")) {
            if (id.trim().isEmpty()) continue;
            if (c.state.find("symptoms", "symptom_id", id.trim()) == null || ids.contains(id.trim())) throw new Call.Refused("1000");
            ids.add(id.trim());
        }
        if (ids.size() > 6) throw new Call.Refused("1000");
        Object me = c.user().get("user_id");
        c.state.table("user_symptoms").removeIf(row -> State.same(((JSONObject) row).get("user_id"), me));
        JSONObject row = new JSONObject();
        row.put("user_id", me);
        row.put("symptom_ids", ids);
        c.state.insert("user_symptoms", null, row);
        return ok();
    }

    static JSONObject achievements(Call c) {
        return ok(progress(c, c.user().get("user_id")));
    }

    static String display(JSONObject theCase) {
        return theCase.getString("patient_name") + "：" + theCase.getString("complaint");
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static JSONObject history(Call c) {
        int page = c.number(c.arg(0)), size = c.number(c.arg(1));
        if (page < 1 || size < 1) throw new Call.Refused("1000");
        List<JSONObject> tests = finished(c, c.user().get("user_id"));
        java.util.Collections.reverse(tests);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(tests.size(), page * size); i++) {
            JSONObject p = tests.get(i);
            JSONObject e = ReportApi.evaluate(c, p);
            JSONObject row = new JSONObject();
            row.put("patient_id", p.getString("patient_id"));
            row.put("display_name", display(ClinicApi.caseOf(c, p)));
            row.put("final_score", e.get("score"));
            row.put("user_grade", e.get("grade"));
            row.put("progress_time", e.get("seconds"));
            row.put("price", e.get("price"));
            row.put("reference_price", e.get("ref_price"));
            row.put("create_time", time(p.getLongValue("created")));
            list.add(row);
        }
        JSONObject d = new JSONObject();
        d.put("total", tests.size());
        d.put("list", list);
        return ok(d);
    }

    /** One rank entry per user with finished self-tests: {user, passed, best score, best visit}. */
    private static List<Object[]> ranking(Call c) {
        List<Object[]> rows = new ArrayList<>();
        for (JSONObject user : c.state.where("users", u -> true)) {
            int passed = 0, best = -1;
            JSONObject bestVisit = null;
            for (JSONObject p : finished(c, user.get("user_id"))) {
                int score = ReportApi.evaluate(c, p).getIntValue("score");
                if (score >= 60) passed++;
                if (score > best) {
                    best = score;
                    bestVisit = p;
                }
            }
            if (bestVisit != null) rows.add(new Object[]{user, passed, best, bestVisit});
        }
        rows.sort(Comparator.comparing((Object[] row) -> -(int) row[1]).thenComparing(row -> -(int) row[2]));
        return rows;
    }

    private static JSONObject entry(Call c, Object[] row, int rank) {
        JSONObject user = (JSONObject) row[0];
        JSONObject e = new JSONObject();
        e.put("rank_id", rank);
        e.put("user_id", String.valueOf(user.get("user_id")));
        e.put("user_avatar", user.get("user_avatar"));
        e.put("user_name", user.get("user_name"));
        e.put("user_realname", user.get("user_realname"));
        e.put("org_name", user.get("org_name"));
        e.put("title_name", progress(c, user.get("user_id")).get("current_title_name"));
        e.put("user_grade", ReportApi.evaluate(c, (JSONObject) row[3]).get("grade"));
        e.put("case_id", String.valueOf(((JSONObject) row[3]).get("case_id")));
        return e;
    }

    static JSONObject rank(Call c) {
        List<Object[]> rows = ranking(c);
        JSONArray list = new JSONArray();
        JSONObject me = null;
        for (int i = 0; i < rows.size(); i++) {
            JSONObject e = entry(c, rows.get(i), i + 1);
            list.add(e);
            if (State.same(e.get("user_id"), c.user().get("user_id"))) {
                me = e.clone();
                me.put("rank_name", "第" + (i + 1) + "名");
            }
        }
        if (me == null) {
            JSONObject user = c.user();
            me = new JSONObject();
            me.put("user_id", String.valueOf(user.get("user_id")));
            me.put("user_avatar", user.get("user_avatar"));
            me.put("user_name", user.get("user_name"));
            me.put("user_realname", user.get("user_realname"));
            me.put("title_name", progress(c, user.get("user_id")).get("current_title_name"));
            me.put("rank_name", "未上榜");
        }
        JSONObject d = new JSONObject();
        d.put("user_rank", me);
        d.put("rank_list", list);
        return ok(d);
    }

    static JSONObject userCases(Call c) {
        List<Object[]> rows = ranking(c);
        JSONObject user = c.state.user(c.arg(0));
        if (user == null) throw new Call.Refused("1000");
        JSONObject d = new JSONObject();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)[0] == user) d.put("user_rank", entry(c, rows.get(i), i + 1));
        }
        JSONArray cases = new JSONArray();
        List<JSONObject> tests = finished(c, user.get("user_id"));
        java.util.Collections.reverse(tests);
        for (JSONObject p : tests) {
            JSONObject theCase = ClinicApi.caseOf(c, p);
            JSONObject row = new JSONObject();
            row.put("begin_time", time(p.getLongValue("created")));
            row.put("case_name", display(theCase));
            row.put("case_id", String.valueOf(p.get("case_id")));
            row.put("user_id", String.valueOf(user.get("user_id")));
            row.put("patient_id", p.getString("patient_id"));
            row.put("case_icon", theCase.getString("case_icon"));
            row.put("founder_org_name", theCase.getString("founder_org_name"));
            cases.add(row);
        }
        d.put("user_case_list", cases);
        return ok(d);
    }

    static JSONObject challenge(Call c) {
        JSONObject p = ClinicApi.create(c, c.arg(0), 8);
        JSONObject info = new JSONObject();
        info.put("patient_id", p.getString("patient_id"));
        info.put("display_name", display(ClinicApi.caseOf(c, p)));
        info.put("case_type", ClinicApi.caseOf(c, p).get("case_type"));
        JSONObject reply = ok();
        reply.put("patient_info", info);
        return reply;
    }
}
