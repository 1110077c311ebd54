package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the study plan and the study statistics.
 * The plan's entries ("study_plans") and recommended cases ("study_cases") are published on a day
 * given as days before today ("day") and an hour, so page n of queryStudyInfo is the day n days ago.
 * Per user it keeps what was learned ("study_reads": opening an article, liking an entry), likes
 * ("study_likes"), comments ("study_comments"), submissions and study time per day ("study_time").
 * The statistics are computed from the user's finished clinic visits (ReportApi's figures), handed-in
 * exams ("exam_users") and a log made of the user's visits, reading, comments and point records.
 * Study records give times in seconds (days as seconds since 1970). Unknown entries, empty texts and
 * another user's statistics: "1000".
 */
final class StudyApi {
    private static final long DAY = 86_400_000L;

    private StudyApi() {
    }

    static void register(Router r) {
        String s = "/tordeza/tordeza/study";
        r.get(s + "/queryStudyInfo", USER, StudyApi::dayPage);
        r.get(s + "/readStudyPlanInfo", USER, c -> like(c, plan(c, c.arg(0))));
        r.get(s + "/studyCaseInfo", USER, c -> learn(c, plan(c, c.arg(0)).getString("study_plan_id"), plan(c, c.arg(0)).getString("study_plan_title")));
        r.get(s + "/studyFabulousInfo", USER, StudyApi::caseLearned);
        r.get(s + "/sharePlanInfo", USER, StudyApi::share);
        r.post(s + "/saveDiscussInfo", USER, StudyApi::comment);
        r.post(s + "/planDiscussInfos", USER, StudyApi::comments);
        r.post(s + "/saveSubmissionInfo", USER, StudyApi::submit);
        r.get(s + "/updateUserStudyTime", USER, StudyApi::studyTime);
        r.get(s + "/queryStudyRecordInfo", USER, StudyApi::records);
        String o = "/orgstatistics";
        r.get(o + "/getTreatPerformanceByUserId", USER, StudyApi::performance);
        r.get(o + "/getExamScoreTrendByUserId", USER, StudyApi::examTrend);
        r.post(o + "/getUserLogInfoByUserId", USER, StudyApi::userLog);
    }

    private static long startOfDay(long ms) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static long released(JSONObject row) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        cal.add(Calendar.DAY_OF_MONTH, -row.getIntValue("day"));
        cal.add(Calendar.HOUR_OF_DAY, row.getIntValue("hour"));
        return cal.getTimeInMillis();
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    private static JSONObject plan(Call c, String id) {
        JSONObject plan = c.state.find("study_plans", "study_plan_id", id);
        if (plan == null) throw new Call.Refused("1000");
        return plan;
    }

    private static boolean mine(Call c, String table, String field, Object value) {
        Object me = c.user().get("user_id");
        return !c.state.where(table, row -> State.same(row.get("user_id"), me) && State.same(row.get(field), value)).isEmpty();
    }

    private static void add(Call c, String table, String field, Object value, String title) {
        JSONObject row = new JSONObject();
        row.put("user_id", c.user().get("user_id"));
        row.put(field, value);
        row.put("title", title);
        row.put("time", System.currentTimeMillis());
        c.state.insert(table, null, row);
    }

    // ---- study plan ----

    static JSONObject dayPage(Call c) {
        int page = c.number(c.arg(0));
        if (page < 0) throw new Call.Refused("1000");
        JSONArray infos = new JSONArray(), cases = new JSONArray();
        int learned = 0;
        for (JSONObject plan : c.state.where("study_plans", p -> p.getIntValue("day") == page)) {
            JSONObject out = plan.clone();
            out.remove("day");
            out.remove("hour");
            out.put("release_time", released(plan));
            int likes = c.state.where("study_likes", l -> State.same(l.get("study_plan_id"), plan.get("study_plan_id"))).size();
            out.put("fabulous_count", plan.getIntValue("fabulous_count") + likes);
            out.put("if_fabulous", mine(c, "study_likes", "study_plan_id", plan.get("study_plan_id")) ? 1 : 0);
            out.put("comment_count", c.state.where("study_comments", m -> State.same(m.get("study_plan_id"), plan.get("study_plan_id"))).size());
            if (mine(c, "study_reads", "study_plan_id", plan.get("study_plan_id"))) learned++;
            infos.add(out);
        }
        for (JSONObject row : c.state.where("study_cases", k -> k.getIntValue("day") == page)) {
            JSONObject out = row.clone();
            out.remove("day");
            cases.add(out);
        }
        JSONObject d = new JSONObject();
        d.put("today_time", System.currentTimeMillis());
        d.put("current_time", startOfDay(System.currentTimeMillis()) - page * DAY + DAY / 2);
        d.put("renew_count", infos.size());
        d.put("have_learn_count", learned);
        d.put("study_infos", infos);
        d.put("case_infos", cases);
        return ok(d);
    }

    /** Liking an entry also counts it as learned; an entry is liked once. */
    static JSONObject like(Call c, JSONObject plan) {
        if (mine(c, "study_likes", "study_plan_id", plan.get("study_plan_id"))) throw new Call.Refused("1000");
        add(c, "study_likes", "study_plan_id", plan.get("study_plan_id"), plan.getString("study_plan_title"));
        return learn(c, plan.getString("study_plan_id"), plan.getString("study_plan_title"));
    }

    static JSONObject learn(Call c, String planId, String title) {
        if (!mine(c, "study_reads", "study_plan_id", planId)) add(c, "study_reads", "study_plan_id", planId, title);
        return ok();
    }

    static JSONObject caseLearned(Call c) {
        JSONObject theCase = c.state.find("study_cases", "case_id", c.arg(0));
        if (theCase == null) throw new Call.Refused("1000");
        if (!mine(c, "study_reads", "case_id", theCase.get("case_id"))) add(c, "study_reads", "case_id", theCase.get("case_id"), theCase.getString("case_name"));
        return ok();
    }

    static JSONObject share(Call c) {
        JSONObject plan = plan(c, c.arg(0));
        add(c, "study_shares", "study_plan_id", plan.get("study_plan_id"), plan.getString("study_plan_title"));
        return ok();
    }

    static JSONObject comment(Call c) {
        JSONObject plan = plan(c, c.param("study_plan_id"));
        String content = c.param("discuss_content");
        if (content == null || content.trim().isEmpty()) throw new Call.Refused("1000");
        JSONObject row = new JSONObject();
        row.put("study_plan_id", plan.get("study_plan_id"));
        row.put("user_id", c.user().get("user_id"));
        row.put("discuss_content", content);
        row.put("title", plan.get("study_plan_title"));
        row.put("time", System.currentTimeMillis());
        c.state.insert("study_comments", "comment_id", row);
        return ok();
    }

    static JSONObject comments(Call c) {
        JSONObject plan = plan(c, c.param("study_plan_id"));
        int page = c.number(c.param("page_num")), size = c.number(c.param("page_size"));
        if (page < 1 || size < 1) throw new Call.Refused("1000");
        List<JSONObject> all = c.state.where("study_comments", m -> State.same(m.get("study_plan_id"), plan.get("study_plan_id")));
        java.util.Collections.reverse(all);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject m = all.get(i);
            JSONObject user = c.state.user(m.get("user_id"));
            JSONObject out = new JSONObject();
            out.put("user_name", user == null ? "" : user.get("user_name"));
            out.put("user_avatar", user == null ? "" : user.get("user_avatar"));
            out.put("discuss_content", m.get("discuss_content"));
            out.put("create_time", format(m.getLongValue("time"), "yyyy-MM-dd HH:mm"));
            list.add(out);
        }
        JSONObject d = new JSONObject();
        d.put("total", all.size());
        d.put("list", list);
        return ok(d);
    }

    static JSONObject submit(Call c) {
        JSONObject row = new JSONObject();
        for (String field : new String[]{"submission_content", "submission_source", "submission_identity", "submission_contact"}) {
            String value = c.param(field);
            if (value == null || value.trim().isEmpty()) throw new Call.Refused("1000");
            row.put(field, value);
        }
        row.put("user_id", c.user().get("user_id"));
        row.put("time", System.currentTimeMillis());
        c.state.insert("study_submissions", "submission_id", row);
        return ok();
    }

    static JSONObject studyTime(Call c) {
        long seconds = c.number(c.arg(0));
        if (seconds < 0) throw new Call.Refused("1000");
        long day = startOfDay(System.currentTimeMillis());
        Object me = c.user().get("user_id");
        List<JSONObject> rows = c.state.where("study_time", t -> State.same(t.get("user_id"), me) && t.getLongValue("day") == day);
        JSONObject row = rows.isEmpty() ? null : rows.get(0);
        if (row == null) {
            row = new JSONObject();
            row.put("user_id", me);
            row.put("day", day);
            c.state.insert("study_time", null, row);
        }
        row.put("seconds", row.getLongValue("seconds") + seconds);
        return ok();
    }

    static JSONObject records(Call c) {
        Object me = c.user().get("user_id");
        long today = startOfDay(System.currentTimeMillis());
        long total = 0;
        JSONArray times = new JSONArray();
        for (int i = 6; i >= 0; i--) {
            long day = today - i * DAY;
            long seconds = 0;
            for (JSONObject t : c.state.where("study_time", t -> State.same(t.get("user_id"), me) && t.getLongValue("day") == day)) {
                seconds += t.getLongValue("seconds");
            }
            JSONObject entry = new JSONObject();
            entry.put("current_day", day / 1000);
            entry.put("study_time", (float) seconds);
            times.add(entry);
        }
        for (JSONObject t : c.state.where("study_time", t -> State.same(t.get("user_id"), me))) total += t.getLongValue("seconds");
        List<JSONObject> reads = c.state.where("study_reads", r -> State.same(r.get("user_id"), me));
        int streak = 0;
        while (true) {
            long day = today - streak * DAY;
            boolean active = false;
            for (JSONObject r : reads) active |= startOfDay(r.getLongValue("time")) == day;
            for (JSONObject t : c.state.where("study_time", t -> State.same(t.get("user_id"), me) && t.getLongValue("day") == day)) active = true;
            if (!active) break;
            streak++;
        }
        JSONArray infos = new JSONArray();
        for (int i = reads.size() - 1; i >= 0; i--) {
            JSONObject info = new JSONObject();
            info.put("study_title", reads.get(i).get("title"));
            info.put("create_time", reads.get(i).getLongValue("time") / 1000);
            infos.add(info);
        }
        JSONObject d = new JSONObject();
        d.put("study_time", (float) total);
        d.put("read_count", reads.size());
        d.put("continuity_day_count", streak);
        d.put("study_times", times);
        d.put("record_infos", infos);
        return ok(d);
    }

    // ---- statistics ----

    private static Object self(Call c, String userId) {
        if (!State.same(userId, c.user().get("user_id"))) throw new Call.Refused("1000");
        return c.user().get("user_id");
    }

    static JSONObject performance(Call c) {
        Object me = self(c, c.arg(0));
        List<JSONObject> visits = c.state.where("patients", p -> State.same(p.get("user_id"), me) && p.getIntValue("state") == 1);
        java.util.Set<String> cases = new java.util.HashSet<>();
        float[] sums = new float[5];
        long last = 0;
        for (JSONObject p : visits) {
            cases.add(String.valueOf(p.get("case_id")));
            JSONObject e = ReportApi.evaluate(c, p);
            sums[0] += e.getIntValue("diag_rate");
            sums[1] += e.getIntValue("collect");
            sums[2] += e.getIntValue("inquiry_rate");
            sums[3] += Math.max(0, 99 - e.getLongValue("seconds") / 60);
            sums[4] += e.getIntValue("price") == 0 ? 0 : Math.min(99, e.getIntValue("ref_price") * 99 / e.getIntValue("price"));
            last = Math.max(last, p.getLongValue("discharged"));
        }
        int n = Math.max(1, visits.size());
        JSONObject d = new JSONObject();
        d.put("last_update_time", last == 0 ? "" : format(last, "yyyy-MM-dd HH:mm"));
        d.put("total_use_case", cases.size());
        d.put("total_use_case_person_time", visits.size());
        d.put("total_correct_factor_avg", sums[0] / n);
        d.put("total_logic_factor_avg", sums[1] / n);
        d.put("total_system_factor_avg", sums[2] / n);
        d.put("total_quick_factor_avg", sums[3] / n);
        d.put("total_consume_factor_avg", sums[4] / n);
        return ok(d);
    }

    /** The user's handed-in exams, newest first, a page of {size}: date, own score, average score. */
    static JSONObject examTrend(Call c) {
        Object me = self(c, c.arg(0));
        int page = c.number(c.arg(1)), size = c.number(c.arg(2));
        if (page < 1 || size < 1) throw new Call.Refused("1000");
        List<JSONObject> mineDone = c.state.where("exam_users", u -> State.same(u.get("user_id"), me) && u.getIntValue("handed_in") == 1);
        mineDone.sort((a, b) -> Long.compare(b.getLongValue("begin_at"), a.getLongValue("begin_at")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mineDone.size(), page * size); i++) {
            JSONObject row = mineDone.get(i);
            float sum = 0;
            List<JSONObject> all = c.state.where("exam_users", u -> State.same(u.get("exam_id"), row.get("exam_id")) && u.getIntValue("handed_in") == 1);
            for (JSONObject u : all) sum += u.getFloatValue("score");
            JSONObject out = new JSONObject();
            out.put("begin_time_app", format(row.getLongValue("begin_at"), "MM-dd"));
            out.put("exam_own_socre", String.valueOf(row.getIntValue("score")));
            out.put("exam_avg_score", String.valueOf(Math.round(sum / all.size())));
            list.add(out);
        }
        JSONObject d = new JSONObject();
        d.put("total", mineDone.size());
        d.put("list", list);
        return ok(d);
    }

    /** The user's log entries {time, text}, newest first. */
    private static List<Object[]> logOf(Call c, Object me) {
        List<Object[]> log = new ArrayList<>();
        for (JSONObject p : c.state.where("patients", p -> State.same(p.get("user_id"), me))) {
            String name = SelfTestApi.display(ClinicApi.caseOf(c, p));
            log.add(new Object[]{p.getLongValue("created"), "开始接诊 " + name});
            if (p.getLongValue("discharged") > 0) log.add(new Object[]{p.getLongValue("discharged"), "完成接诊 " + name});
        }
        for (JSONObject r : c.state.where("study_reads", r -> State.same(r.get("user_id"), me))) {
            log.add(new Object[]{r.getLongValue("time"), "学习 " + r.getString("title")});
        }
        for (JSONObject m : c.state.where("study_comments", m -> State.same(m.get("user_id"), me))) {
            log.add(new Object[]{m.getLongValue("time"), "评论 " + m.getString("title")});
        }
        for (JSONObject p : c.state.where("point_records", p -> State.same(p.get("user_id"), me))) {
            try {
                long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.getString("create_time")).getTime();
                log.add(new Object[]{at, p.getString("title") + (p.getIntValue("mark_type") == 2 ? " -" : " +") + p.get("mark") + "积分"});
            } catch (java.text.ParseException ignored) {
                // a record without a readable time is not part of the log
            }
        }
        log.sort((a, b) -> Long.compare((long) b[0], (long) a[0]));
        return log;
    }

    static JSONObject userLog(Call c) {
        Object me = self(c, c.param("user_id"));
        int page = c.number(c.param("page_num")), size = c.number(c.param("page_size"));
        if (page < 1 || size < 1) throw new Call.Refused("1000");
        String month = c.param("search_time");
        List<Object[]> log = logOf(c, me);
        if (month != null && !month.isEmpty()) log.removeIf(e -> !format((long) e[0], "yyyy-MM").equals(month));
        Map<String, JSONArray> days = new TreeMap<>(java.util.Collections.reverseOrder());
        for (int i = (page - 1) * size; i < Math.min(log.size(), page * size); i++) {
            long at = (long) log.get(i)[0];
            JSONObject entry = new JSONObject();
            entry.put("log_content", log.get(i)[1]);
            entry.put("log_time", format(at, "HH:mm"));
            days.computeIfAbsent(format(at, "yyyy-MM-dd"), k -> new JSONArray()).add(entry);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            JSONObject bean = new JSONObject();
            bean.put("day_id", day.getKey());
            bean.put("list", day.getValue());
            list.add(bean);
        }
        JSONObject d = new JSONObject();
        d.put("total", log.size());
        d.put("list", list);
        return ok(d);
    }
}
