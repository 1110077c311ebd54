/*
 * Registers the exam and anti-cheat routes on a Router, each needing a signed-in user, and answers
 * them from the tables in c.state. Most handlers look up the exam by id, then the caller's
 * exam_users row, and work out the caller's state from the wall clock, refusing with a code
 * through Call.Refused when that state does not allow the call. The calls must come in order:
 * joining (signUpByPassword, or join) comes before beginExam, beginning before qryUserExamInfo and
 * handin, and handing in before qryAchievement and the report. Handlers record progress with put
 * on the caller's row: begun, begin_at in milliseconds, score, handed_in, consume_time in seconds,
 * and abnormal_times. The exam's own begin_time and end_time are compared in seconds.
 */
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
 * Server replacement (stand-in for the app's backend): the organisation's exams (the app's
 * exam/data/ExamApi) and their anti-cheat watch (base/ExamPreventCheat/PreventCheatApi), under
 * /organization. Tables: "exams" (exam_id, exam_name, begin_time/end_time in epoch seconds (the app reads
 * them as int), password =
 * the 6-digit join code, creator, exam_length minutes, exam_type, anti_cheat_type 1 = watched,
 * abnormal_times_total, unlock_code = the invigilator's 4 digits, score_type 1 score at once / 2 none /
 * 3 after publishing, publish_state, case_choose_mode, if_show_card, if_show_score, case_ids) with its
 * papers in "papers"/"questions" (see QuestionBankApi) and its patients in "patients" (ClinicApi sets
 * their exam_id); "exam_users" holds who joined which exam: {user_id, exam_id, user_name, begun,
 * begin_at ms, handed_in, score, consume_time s, abnormal_times, feedback}. A user's state of an exam,
 * computed from the clock: 2 before it begins, 3 open, 4 begun, 5 handed in, 6 over.
 * - qryNewMyExamList/{size}/{page}: the user's exams, newest first, data {total, exam_list}.
 * - qryMyExamByPassword / signUpByPassword {password}: the exam / joining it ("10403" wrong code,
 *   "10408" over; joining twice changes nothing). A sign-in QR code (HomeApi, content_type 2) joins too. cancel/{examId}: leave an exam not yet begun.
 * - qryExamInfo/{examId}, beginExam/{examId} ("10408" over, "10410" not joined or not open yet),
 *   addUserName {exam_id, user_name}, feedback {exam_id, feedback_content}.
 * - qryUserExamInfo/{examId}: the paper: cases (case_state 0 new, 1 in visit, 2 discharged) and papers
 *   (paper_state 1 once answered), count_down = ms left ("10410" not begun, "10411" over).
 * - handin/{examId}: the score = the mean of the parts: a discharged case counts its health score, a
 *   paper its share of right answers ("10412" not in the exam or handed in already).
 * - qryAchievement/{examId}: my result and the rank of everyone who handed in ("10414" not handed in).
 * - getAppAchievementReport/{examId}/{userId} (the app sends the exam first): the report of a handed-in
 *   exam: my score, grade and place, my finished exam cases (ReportApi's figures, the time they took,
 *   their radar against the others' mean and best) and my papers (score = share of right answers,
 *   wrong and unanswered questions, against everyone who handed in); another user's report: "1000".
 *   getSingleAppAchievementReport/{patientId}: one exam case's report (ReportApi).
 * - newExam/getAntiCheatType/{examId}; newExam/addAbnormalTimes/{examId}: one more absence, data
 *   {abnormal_times, abnormal_times_total}; newExam/unlockExam/{examId}/{code}: the invigilator's code
 *   clears the absences ("10403" wrong code).
 */
final class ExamApi {
    private ExamApi() {
    }

    static void register(Router r) {
        String e = "/organization/exam", n = "/organization/newExam";
        r.post(e + "/qryNewMyExamList", USER, ExamApi::myExams);
        r.post(e + "/qryMyExamByPassword", USER, c -> ok(info(c, byPassword(c))));
        r.post(e + "/signUpByPassword", USER, ExamApi::signUp);
        r.post(e + "/cancel", USER, ExamApi::cancel);
        r.get(e + "/qryExamInfo", USER, c -> ok(info(c, exam(c, c.arg(0)))));
        r.get(e + "/beginExam", USER, ExamApi::begin);
        r.post(e + "/addUserName", USER, ExamApi::addUserName);
        r.post(e + "/feedback", USER, ExamApi::feedback);
        r.get(e + "/qryUserExamInfo", USER, ExamApi::paper);
        r.get(e + "/handin", USER, ExamApi::handIn);
        r.get(e + "/qryAchievement", USER, ExamApi::achievement);
        r.get(e + "/getAppAchievementReport", USER, ExamApi::report);
        r.get(e + "/getSingleAppAchievementReport", USER, c -> ok(ReportApi.caseReport(c, ReportApi.finished(c))));
        r.get(n + "/getAntiCheatType", USER, ExamApi::antiCheatType);
        r.get(n + "/addAbnormalTimes", USER, ExamApi::addAbnormalTimes);
        r.get(n + "/unlockExam", USER, ExamApi::unlock);
    }

    // ---- lookups ----

    private static JSONObject exam(Call c, Object examId) {
        JSONObject exam = c.state.find("exams", "exam_id", examId);
        if (exam == null) throw new Call.Refused("10410");
        return exam;
    }

    private static JSONObject byPassword(Call c) {
        String password = c.param("password");
        JSONObject exam = password == null || password.isEmpty() ? null : c.state.find("exams", "password", password);
        if (exam == null) throw new Call.Refused("10403");
        if (now() >= exam.getLongValue("end_time")) throw new Call.Refused("10408");
        return exam;
    }

    /** The signed-in user's row of the exam, or null. */
    private static JSONObject joined(Call c, Object examId) {
        Object me = c.user().get("user_id");
        List<JSONObject> rows = c.state.where("exam_users", u -> State.same(u.get("user_id"), me) && State.same(u.get("exam_id"), examId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject mustHaveJoined(Call c, Object examId) {
        JSONObject row = joined(c, examId);
        if (row == null) throw new Call.Refused("10410");
        return row;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** 2 wait, 3 open, 4 begun, 5 handed in, 6 over; 1 when the user has not joined. */
    private static int state(JSONObject exam, JSONObject row) {
        long t = now();
        if (row == null) return 1;
        if (row.getIntValue("handed_in") == 1) return t < exam.getLongValue("end_time") ? 5 : 6;
        if (t < exam.getLongValue("begin_time")) return 2;
        if (t >= exam.getLongValue("end_time")) return 6;
        return row.getIntValue("begun") == 1 ? 4 : 3;
    }

    /** Milliseconds left to work on the paper: to the end of the exam, or of its length after beginning. */
    static long millisLeft(JSONObject exam, JSONObject row) {
        long end = exam.getLongValue("end_time") * 1000L;
        long beginAt = row == null ? 0 : row.getLongValue("begin_at");
        if (beginAt > 0 && exam.getIntValue("exam_length") > 0) {
            end = Math.min(end, beginAt + exam.getIntValue("exam_length") * 60_000L);
        }
        return Math.max(0, end - System.currentTimeMillis());
    }

    private static List<Object> caseIds(JSONObject exam) {
        JSONArray ids = exam.getJSONArray("case_ids");
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    private static List<JSONObject> papers(Call c, Object examId) {
        return c.state.where("papers", p -> State.same(p.get("exam_id"), examId));
    }

    // ---- list, join, begin ----

    /** The exam as the list and the join screen show it (the app's ExamInfoModel). */
    private static JSONObject info(Call c, JSONObject exam) {
        JSONObject row = joined(c, exam.get("exam_id"));
        int state = state(exam, row);
        JSONObject info = new JSONObject();
        for (String field : new String[]{"exam_id", "exam_name", "begin_time", "end_time", "exam_addr", "creator", "exam_type",
                "anti_cheat_type", "score_type", "publish_state", "case_choose_mode", "if_show_score", "exam_object_type"}) {
            info.put(field, exam.get(field));
        }
        info.put("exam_id", exam.getString("exam_id"));
        info.put("user_count", c.state.where("exam_users", u -> State.same(u.get("exam_id"), exam.get("exam_id"))).size());
        info.put("case_count", caseIds(exam).size());
        info.put("state", state);
        info.put("count_down_type", state <= 2 ? 1 : 2);
        long t = now();
        info.put("count_down", state <= 2 ? Math.max(0, exam.getLongValue("begin_time") - t)
                : state <= 4 ? millisLeft(exam, row) / 1000L : 0);
        info.put("if_can_sign", state == 2 ? 1 : 0);
        info.put("if_can_cancle", state == 2 ? 1 : 0);
        info.put("net_create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(exam.getLongValue("begin_time") * 1000L)));
        int score = row == null ? 0 : row.getIntValue("score");
        info.put("exam_score", score);
        info.put("patient_degree", score >= 85 ? 10 : score >= 60 ? 20 : 50);
        return info;
    }

    static JSONObject myExams(Call c) {
        int size = c.number(c.arg(0));
        int page = c.number(c.arg(1));
        Object me = c.user().get("user_id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject row : c.state.where("exam_users", u -> State.same(u.get("user_id"), me))) {
            JSONObject exam = c.state.find("exams", "exam_id", row.get("exam_id"));
            if (exam != null) mine.add(exam);
        }
        mine.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("begin_time")).reversed());
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(mine.size(), page * size); i++) list.add(info(c, mine.get(i)));
        JSONObject data = new JSONObject();
        data.put("total", mine.size());
        data.put("exam_list", list);
        return ok(data);
    }

    static JSONObject signUp(Call c) {
        join(c, byPassword(c).get("exam_id"));
        return ok();
    }

    /** The signed-in user joins the exam (by its code, or by a sign-in QR code: HomeApi); once only. */
    static void join(Call c, Object examId) {
        if (joined(c, examId) == null) {
            JSONObject row = new JSONObject();
            row.put("user_id", c.user().get("user_id"));
            row.put("exam_id", exam(c, examId).get("exam_id"));
            row.put("user_name", c.user().getString("user_realname"));
            c.state.insert("exam_users", null, row);
        }
    }

    static JSONObject cancel(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        JSONObject row = mustHaveJoined(c, exam.get("exam_id"));
        if (state(exam, row) != 2) throw new Call.Refused("10408");
        c.state.table("exam_users").remove(row);
        return ok();
    }

    static JSONObject begin(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        JSONObject row = mustHaveJoined(c, exam.get("exam_id"));
        int state = state(exam, row);
        if (state == 6 || state == 5) throw new Call.Refused("10408");
        if (state == 2) throw new Call.Refused("10410");
        if (row.getIntValue("begun") == 0) {
            row.put("begun", 1);
            row.put("begin_at", System.currentTimeMillis());
        }
        return ok();
    }

    static JSONObject addUserName(Call c) {
        JSONObject row = mustHaveJoined(c, exam(c, c.param("exam_id")).get("exam_id"));
        String name = c.param("user_name");
        if (name == null || name.trim().isEmpty()) throw new Call.Refused("1000");
        row.put("user_name", name.trim());
        return ok();
    }

    static JSONObject feedback(Call c) {
        JSONObject row = mustHaveJoined(c, exam(c, c.param("exam_id")).get("exam_id"));
        String content = c.param("feedback_content");
        if (content == null || content.trim().isEmpty()) throw new Call.Refused("1000");
        row.put("feedback", content);
        return ok();
    }

    // ---- the paper ----

    /** The user's visit of an exam case, or null. */
    private static JSONObject visit(Call c, Object examId, Object caseId) {
        Object me = c.user().get("user_id");
        List<JSONObject> visits = c.state.where("patients", p -> State.same(p.get("user_id"), me)
                && State.same(p.get("exam_id"), examId) && State.same(p.get("case_id"), caseId));
        return visits.isEmpty() ? null : visits.get(visits.size() - 1);
    }

    private static List<JSONObject> answers(Call c, Object examId, Object paperId) {
        Object me = c.user().get("user_id");
        return c.state.where("paper_answers", a -> State.same(a.get("user_id"), me) && State.same(a.get("exam_id"), examId)
                && State.same(a.get("paper_id"), paperId) && a.getString("my_answer") != null && !a.getString("my_answer").isEmpty());
    }

    static JSONObject paper(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        Object examId = exam.get("exam_id");
        JSONObject row = mustHaveJoined(c, examId);
        int state = state(exam, row);
        if (state == 6) throw new Call.Refused("10411");
        if (state != 4) throw new Call.Refused("10410");
        JSONArray cases = new JSONArray();
        int studied = 0;
        for (Object caseId : caseIds(exam)) {
            JSONObject theCase = c.state.find("clinic_cases", "case_id", caseId);
            if (theCase == null) continue;
            JSONObject visit = visit(c, examId, caseId);
            int caseState = visit == null ? 0 : visit.getIntValue("state") == 1 ? 2 : 1;
            if (caseState == 2) studied++;
            JSONObject item = new JSONObject();
            item.put("case_id", String.valueOf(caseId));
            item.put("case_desc", theCase.getString("complaint"));
            item.put("case_type", theCase.getString("case_type"));
            item.put("case_remark", theCase.getString("patient_name"));
            item.put("case_state", caseState);
            item.put("patient_id", visit == null ? null : visit.getString("patient_id"));
            item.put("patient_score", visit == null ? 0 : visit.getIntValue("score"));
            cases.add(item);
        }
        JSONArray papers = new JSONArray();
        for (JSONObject p : papers(c, examId)) {
            int total = c.state.where("questions", q -> State.same(q.get("paper_id"), p.get("paper_id"))).size();
            int done = answers(c, examId, p.get("paper_id")).size();
            JSONObject item = new JSONObject();
            item.put("paper_id", p.getString("paper_id"));
            item.put("paper_desc", p.getString("paper_desc"));
            item.put("question_total", total);
            item.put("complete_question_total", done);
            item.put("paper_state", done > 0 ? 1 : 0);
            papers.add(item);
        }
        JSONObject data = new JSONObject();
        for (String field : new String[]{"exam_name", "anti_cheat_type", "case_choose_mode", "exam_length", "publish_state", "score_type", "if_show_card"}) {
            data.put(field, exam.get(field));
        }
        data.put("case_count", cases.size());
        data.put("case_study_count", studied);
        data.put("paper_count", papers.size());
        data.put("exam_state", state);
        data.put("count_down", millisLeft(exam, row));
        data.put("case_info", cases);
        data.put("paper_info", papers);
        return ok(data);
    }

    static JSONObject handIn(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        Object examId = exam.get("exam_id");
        JSONObject row = mustHaveJoined(c, examId);
        if (row.getIntValue("removed") == 1) throw new Call.Refused("10440");
        int state = state(exam, row);
        if (state != 4 && !(state == 6 && row.getIntValue("begun") == 1 && row.getIntValue("handed_in") == 0)) {
            throw new Call.Refused("10412");
        }
        List<Double> parts = new ArrayList<>();
        for (Object caseId : caseIds(exam)) {
            JSONObject visit = visit(c, examId, caseId);
            parts.add(visit != null && visit.getIntValue("state") == 1 ? visit.getDoubleValue("score") : 0d);
        }
        for (JSONObject p : papers(c, examId)) {
            List<JSONObject> questions = c.state.where("questions", q -> State.same(q.get("paper_id"), p.get("paper_id")));
            int right = 0;
            for (JSONObject a : answers(c, examId, p.get("paper_id"))) {
                JSONObject q = c.state.find("questions", "question_id", a.get("question_id"));
                if (q != null && QuestionBankApi.sameLetters(a.getString("my_answer"), q.getString("question_answer"))) right++;
            }
            parts.add(questions.isEmpty() ? 0d : 100d * right / questions.size());
        }
        double sum = 0;
        for (double part : parts) sum += part;
        row.put("score", parts.isEmpty() ? 0 : (int) Math.round(sum / parts.size()));
        row.put("handed_in", 1);
        long beginAt = row.getLongValue("begin_at");
        row.put("consume_time", beginAt > 0 ? (System.currentTimeMillis() - beginAt) / 1000L : 0);
        return ok();
    }

    static JSONObject achievement(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        Object examId = exam.get("exam_id");
        JSONObject mine = mustHaveJoined(c, examId);
        if (mine.getIntValue("handed_in") != 1) throw new Call.Refused("10414");
        List<JSONObject> done = c.state.where("exam_users", u -> State.same(u.get("exam_id"), examId) && u.getIntValue("handed_in") == 1);
        done.sort(Comparator.comparingInt((JSONObject u) -> -u.getIntValue("score")).thenComparingLong(u -> u.getLongValue("consume_time")));
        JSONArray rank = new JSONArray();
        JSONObject result = new JSONObject();
        for (int i = 0; i < done.size(); i++) {
            JSONObject u = done.get(i);
            JSONObject user = c.state.user(u.get("user_id"));
            JSONObject item = new JSONObject();
            item.put("user_id", String.valueOf(u.get("user_id")));
            item.put("user_name", user == null ? "" : user.getString("user_name"));
            item.put("real_name", u.getString("user_name"));
            item.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
            item.put("score", u.getIntValue("score"));
            item.put("rank", i + 1);
            item.put("consume_time", u.getLongValue("consume_time"));
            rank.add(item);
            if (u == mine) {
                result.put("score", u.getIntValue("score"));
                result.put("rank", i + 1);
                result.put("consume_time", u.getLongValue("consume_time"));
            }
        }
        JSONObject data = new JSONObject();
        data.put("result_info", result);
        data.put("rank_info", rank);
        return ok(data);
    }

    /** A paper's figures for one user: {score 0-100, right, wrong, unanswered}. */
    private static int[] paperResult(Call c, Object userId, Object examId, Object paperId) {
        List<JSONObject> questions = c.state.where("questions", q -> State.same(q.get("paper_id"), paperId));
        int right = 0, wrong = 0;
        for (JSONObject a : c.state.where("paper_answers", a -> State.same(a.get("user_id"), userId) && State.same(a.get("exam_id"), examId)
                && State.same(a.get("paper_id"), paperId) && a.getString("my_answer") != null && !a.getString("my_answer").isEmpty())) {
            JSONObject q = c.state.find("questions", "question_id", a.get("question_id"));
            if (q != null && QuestionBankApi.sameLetters(a.getString("my_answer"), q.getString("question_answer"))) right++;
            else wrong++;
        }
        int total = questions.size();
        return new int[]{total == 0 ? 0 : 100 * right / total, right, wrong, total - right - wrong};
    }

    private static String compare(int mine, int average) {
        return mine > average ? "高于平均" : mine < average ? "低于平均" : "与平均持平";
    }

    static JSONObject report(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        Object examId = exam.get("exam_id");
        if (!State.same(c.arg(1), c.user().get("user_id"))) throw new Call.Refused("1000");
        JSONObject mine = mustHaveJoined(c, examId);
        if (mine.getIntValue("handed_in") != 1) throw new Call.Refused("10414");
        List<JSONObject> done = c.state.where("exam_users", u -> State.same(u.get("exam_id"), examId) && u.getIntValue("handed_in") == 1);
        done.sort(Comparator.comparingInt((JSONObject u) -> -u.getIntValue("score")).thenComparingLong(u -> u.getLongValue("consume_time")));
        int place = done.indexOf(mine) + 1, lower = 0, grade = ReportApi.grade(mine.getIntValue("score"));
        for (JSONObject u : done) if (u.getIntValue("score") < mine.getIntValue("score")) lower++;
        JSONObject user = c.user();
        JSONObject data = new JSONObject();
        JSONObject userInfo = new JSONObject();
        for (String field : new String[]{"user_name", "org_name", "user_avatar"}) userInfo.put(field, user.get(field));
        data.put("user_info", userInfo);
        JSONObject result = new JSONObject();
        result.put("score", mine.getIntValue("score"));
        result.put("grade", grade);
        result.put("percentage", String.valueOf(done.size() <= 1 ? 100 : lower * 100 / (done.size() - 1)));
        data.put("result_info", result);
        // my finished cases, and the five factors: mine, the mean and the best of everyone's exam visits
        String[] factors = {"correct", "logic", "system", "quick", "consume"};
        String[] sources = {"diag_rate", "collect", "inquiry_rate", "", ""};
        JSONArray cases = new JSONArray();
        int[][] sums = new int[3][5];
        int others = 0;
        long caseTime = 0;
        for (JSONObject p : c.state.where("patients", p -> State.same(p.get("exam_id"), examId) && p.getIntValue("state") == 1)) {
            JSONObject e = ReportApi.evaluate(c, p);
            int[] f = new int[5];
            for (int i = 0; i < 3; i++) f[i] = Math.min(99, e.getIntValue(sources[i]));
            f[3] = (int) Math.max(0, 99 - e.getLongValue("seconds") / 60);
            f[4] = e.getIntValue("price") == 0 ? 0 : Math.min(99, e.getIntValue("ref_price") * 99 / e.getIntValue("price"));
            others++;
            for (int i = 0; i < 5; i++) {
                sums[1][i] += f[i];
                sums[2][i] = Math.max(sums[2][i], f[i]);
            }
            if (!State.same(p.get("user_id"), user.get("user_id"))) continue;
            JSONObject theCase = ClinicApi.caseOf(c, p);
            JSONObject row = new JSONObject();
            row.put("patient_id", p.getString("patient_id"));
            row.put("case_name", SelfTestApi.display(theCase));
            row.put("score", e.get("score"));
            row.put("degree", e.get("grade"));
            row.put("user_time", e.get("seconds"));
            row.put("exist_guide", theCase.getJSONArray("guidance") != null && !theCase.getJSONArray("guidance").isEmpty() ? 1 : 0);
            row.put("case_for_people", theCase.get("case_for_people"));
            cases.add(row);
            caseTime += e.getLongValue("seconds");
            for (int i = 0; i < 5; i++) sums[0][i] += f[i];
        }
        JSONObject radar = new JSONObject(), compare = new JSONObject();
        for (int i = 0; i < 5; i++) {
            int my = cases.isEmpty() ? 0 : sums[0][i] / cases.size();
            radar.put(factors[i] + "_factor", my);
            compare.put("my_" + factors[i] + "_factor", my);
            compare.put("avg_" + factors[i] + "_factor", others == 0 ? 0 : sums[1][i] / others);
            compare.put("max_" + factors[i] + "_factor", sums[2][i]);
        }
        data.put("case_specific_analysis_list", cases);
        data.put("radar_info", radar);
        data.put("compare_exam_score", compare);
        // my papers against everyone who handed in
        JSONArray papers = new JSONArray();
        int myScore = 0, myWrong = 0, myMissed = 0, questions = 0, hard = 0, sumScore = 0, sumWrong = 0, best = 0, lowest = 100;
        for (JSONObject p : papers(c, examId)) {
            int[] r = paperResult(c, user.get("user_id"), examId, p.get("paper_id"));
            JSONObject row = new JSONObject();
            row.put("paper_id", p.getString("paper_id"));
            row.put("paper_name", p.getString("paper_desc"));
            row.put("score", r[0]);
            row.put("degree", ReportApi.grade(r[0]));
            row.put("error_question_cnt", r[2]);
            papers.add(row);
            myScore += r[0];
            myWrong += r[2];
            myMissed += r[3];
            List<JSONObject> paperQuestions = c.state.where("questions", q -> State.same(q.get("paper_id"), p.get("paper_id")));
            questions += paperQuestions.size();
            for (JSONObject u : done) {
                int[] theirs = paperResult(c, u.get("user_id"), examId, p.get("paper_id"));
                sumScore += theirs[0];
                sumWrong += theirs[2];
                best = Math.max(best, theirs[0]);
                lowest = Math.min(lowest, theirs[0]);
            }
            for (JSONObject q : paperQuestions) {
                int rightBy = 0;
                for (JSONObject u : done) {
                    List<JSONObject> a = c.state.where("paper_answers", x -> State.same(x.get("user_id"), u.get("user_id"))
                            && State.same(x.get("question_id"), q.get("question_id")));
                    if (!a.isEmpty() && QuestionBankApi.sameLetters(a.get(0).getString("my_answer"), q.getString("question_answer"))) rightBy++;
                }
                if (rightBy * 2 < done.size()) hard++;
            }
        }
        int paperCount = Math.max(1, papers.size()), takers = Math.max(1, done.size() * papers.size());
        JSONObject stats = new JSONObject();
        stats.put("total_score", 100);
        stats.put("total_question", questions);
        stats.put("my_score", myScore / paperCount);
        stats.put("my_error_question_cnt", myWrong);
        stats.put("miss_question_cnt", myMissed);
        stats.put("question_cnt", hard);
        stats.put("avg_score", sumScore / takers);
        stats.put("avg_error_question_cnt", sumWrong / Math.max(1, done.size()));
        stats.put("highest_score", best);
        stats.put("lowest_factor", papers.isEmpty() ? 0 : lowest);
        stats.put("score_compare", compare(myScore / paperCount, sumScore / takers));
        stats.put("question_compare", compare(sumWrong / Math.max(1, done.size()), myWrong));
        data.put("paper_list", papers);
        data.put("question_statistics", stats);
        JSONObject info = new JSONObject();
        info.put("exam_name", exam.get("exam_name"));
        info.put("publish_state", exam.get("publish_state"));
        info.put("diag_type", 1);
        info.put("begin_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(mine.getLongValue("begin_at"))));
        info.put("case_time", caseTime);
        info.put("attent_cnt", done.size());
        // when the answers may be seen, from the exam's score_type: 1 at once -> 2 open, 2 none -> 1 never,
        // 3 after publishing -> 4 once published; exam_state 2: the paper is finished (handed in)
        int scoreType = exam.getIntValue("score_type");
        info.put("answer_type", scoreType == 1 ? 2 : scoreType == 3 ? 4 : 1);
        info.put("case_cnt", cases.size());
        info.put("paper_cnt", papers.size());
        info.put("exam_state", 2);
        data.put("my_exam_info", info);
        JSONObject analysis = new JSONObject();
        analysis.put("my_score", mine.getIntValue("score"));
        analysis.put("total_score", 100);
        // the level scale of the exam screens: 12 (A+, 95 or more) down to 1 (F), in steps of 5 points
        analysis.put("my_degree", Math.max(1, Math.min(12, 12 - (95 - mine.getIntValue("score") + 4) / 5)));
        analysis.put("total_degree", 12);
        analysis.put("user_time", mine.getLongValue("consume_time"));
        analysis.put("exam_time", Math.max(mine.getLongValue("consume_time"), exam.getIntValue("exam_length") * 60L));
        analysis.put("current_rank", place);
        analysis.put("current_attent_cnt", done.size());
        data.put("app_exam_analysis", analysis);
        data.put("if_show_score", exam.get("if_show_score"));
        data.put("diag_type", 1);
        return ok(data);
    }

    // ---- anti-cheat ----

    static JSONObject antiCheatType(Call c) {
        JSONObject data = new JSONObject();
        data.put("anti_cheat_type", exam(c, c.arg(0)).getIntValue("anti_cheat_type"));
        return ok(data);
    }

    static JSONObject addAbnormalTimes(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        JSONObject row = mustHaveJoined(c, exam.get("exam_id"));
        row.put("abnormal_times", row.getIntValue("abnormal_times") + 1);
        JSONObject data = new JSONObject();
        data.put("abnormal_times", row.getIntValue("abnormal_times"));
        data.put("abnormal_times_total", exam.getIntValue("abnormal_times_total"));
        return ok(data);
    }

    static JSONObject unlock(Call c) {
        JSONObject exam = exam(c, c.arg(0));
        JSONObject row = mustHaveJoined(c, exam.get("exam_id"));
        if (!State.same(exam.get("unlock_code"), c.arg(1))) throw new Call.Refused("10403");
        row.put("abnormal_times", 0);
        return ok();
    }
}
