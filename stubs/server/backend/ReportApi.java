/*
 * Builds the reports of a finished clinic visit from the visit row and its case. evaluate walks
 * the case's statuses item by item, checks each item against the visit's done list and chosen
 * diagnoses, and yields rates, a weighted score with its grade, prices and time used. common ranks
 * that score against the other finished visits of the same case, recomputing each one through
 * evaluate, and caseReport and testReport add their own fields on top. analysis and log rebuild
 * the reference answer and the step log from the case's items and the visit's records. buyAnswer
 * takes the case's answer points from the user once and records the purchase.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the report of a finished clinic visit (a row
 * of "patients", see ClinicApi) and what the report opens: the reference answer with the thinking
 * analysis, the diagnostic log, and buying the case's answer with points. Everything is computed
 * from the visit and its case:
 * - per step (1 inquiry, 2 physical check, 3 lab/imaging, 4 treatment): completion = items done of
 *   the case's items; treatments are right when they help (effect > 0); 5 diagnosis: completion 100
 *   once a main diagnosis is chosen, accuracy = chosen diagnoses that the case confirms (a main one
 *   marked correct, a differential one marked not correct); 6 health guidance: points earned.
 * - score = 25% collected findings + 40% diagnosis accuracy + 15% treatment accuracy + 20% final
 *   health score, as a grade code (10 A+ ... 50 F); the discharge keeps it as the visit's score
 *   (ClinicApi), which a discharged visit's figures show; percentage = share of other finished
 *   visits of the case with a lower score.
 * - buyAnswer/{caseId} spends the case's answer_point from the user's points once ("4044" bought
 *   already, "4042" too few points); the report shows if_buy_answer afterwards.
 * A visit that is not the user's: "4048"; one not finished yet: "1000".
 */
final class ReportApi {
    private static final String[] KINDS = {"inquiry", "check", "acc_check", "treat"};
    private static final int[] PRICES = {0, 20, 80, 50};

    private ReportApi() {
    }

    static void register(Router r) {
        r.get("/medicalcase/patient/getStudyAchievementReport", USER, c -> ok(caseReport(c, finished(c))));
        r.get("/tordeza/tordeza/course/getStudyAchievementReport", USER, c -> ok(caseReport(c, finished(c))));
        r.get("/tordeza/tordeza/casetest/getTestAchievementReport", USER, c -> ok(testReport(c, finished(c))));
        r.get("/medicalcase/patient/buyAnswer", USER, ReportApi::buyAnswer);
        r.get("/consultingroom/patient/getPatientDiagSituation", USER, c -> ok(analysis(c, finished(c))));
        r.get("/consultingroom/patient/treatmentRecord", USER, c -> ok(log(c, ClinicApi.patient(c, c.arg(0)))));
    }

    static JSONObject finished(Call c) {
        JSONObject p = ClinicApi.patient(c, c.arg(0));
        if (p.getIntValue("state") == 0) throw new Call.Refused("1000");
        return p;
    }

    // ---- evaluation ----

    /** The items of one kind over all statuses of the case: [status, item]. */
    private static List<Object[]> items(JSONObject theCase, String kind) {
        List<Object[]> out = new java.util.ArrayList<>();
        JSONArray statuses = theCase.getJSONArray("statuses");
        for (int s = 0; s < statuses.size(); s++) {
            JSONArray groups = statuses.getJSONObject(s).getJSONArray(kind);
            for (int g = 0; groups != null && g < groups.size(); g++) {
                JSONArray list = groups.getJSONObject(g).getJSONArray("items");
                for (int i = 0; i < list.size(); i++) out.add(new Object[]{s + 1, list.getJSONObject(i)});
            }
        }
        return out;
    }

    private static boolean done(JSONObject p, Object[] item) {
        return p.getJSONArray("done").contains(item[0] + ":" + ((JSONObject) item[1]).getString("id"));
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 100 : part * 100 / whole;
    }

    /** Chosen diagnoses that the case confirms. */
    static boolean diagRight(JSONObject theCase, JSONObject chosen) {
        for (Object d : theCase.getJSONArray("diagnoses")) {
            JSONObject diag = (JSONObject) d;
            if (diag.getString("diag_id").equals(chosen.getString("diag_id"))) {
                return diag.getBooleanValue("correct") == (chosen.getIntValue("diag_type") == 1);
            }
        }
        return false;
    }

    /** The figures of a finished visit; see the class comment. */
    static JSONObject evaluate(Call c, JSONObject p) {
        JSONObject theCase = ClinicApi.caseOf(c, p);
        JSONObject e = new JSONObject();
        int collected = 0, collectable = 0, price = 0, refPrice = 0;
        JSONArray steps = new JSONArray();
        for (int k = 0; k < KINDS.length; k++) {
            List<Object[]> all = items(theCase, KINDS[k]);
            int doneCount = 0, right = 0;
            for (Object[] item : all) {
                boolean isDone = done(p, item);
                if (isDone) doneCount++;
                if (isDone && (k < 3 || ((JSONObject) item[1]).getIntValue("effect") > 0)) right++;
                if (isDone) price += PRICES[k];
                if (k == 3 ? ((JSONObject) item[1]).getIntValue("effect") > 0 : k == 2) refPrice += PRICES[k];
            }
            if (k < 3) {
                collected += doneCount;
                collectable += all.size();
            }
            int rightRate = k < 3 ? percent(doneCount, all.size()) : doneCount == 0 ? 0 : percent(right, doneCount);
            e.put(KINDS[k] + "_rate", percent(doneCount, all.size()));
            e.put(KINDS[k] + "_right", rightRate);
            steps.add(step(k + 1, percent(doneCount, all.size()), rightRate));
            e.put(KINDS[k] + "_done", doneCount);
            e.put(KINDS[k] + "_total", all.size());
        }
        JSONArray diags = p.getJSONArray("diags");
        int diagRight = 0;
        boolean hasMain = false;
        for (int i = 0; i < diags.size(); i++) {
            if (diagRight(theCase, diags.getJSONObject(i))) diagRight++;
            hasMain |= diags.getJSONObject(i).getIntValue("diag_type") == 1;
        }
        int diagRate = percent(diagRight, diags.size());
        if (diags.isEmpty()) diagRate = 0;
        steps.add(step(5, hasMain ? 100 : 0, diagRate));
        JSONArray guidance = theCase.getJSONArray("guidance");
        if (guidance != null && !guidance.isEmpty()) {
            int earned = 0, total = 0;
            for (int i = 0; i < guidance.size(); i++) {
                JSONObject q = guidance.getJSONObject(i);
                total += q.getIntValue("score");
                JSONArray mine = p.getJSONObject("guidance").getJSONArray(q.getString("question_id"));
                if (mine != null && mine.size() == q.getJSONArray("answer").size() && mine.containsAll(q.getJSONArray("answer"))) {
                    earned += q.getIntValue("score");
                }
            }
            steps.add(step(6, p.getJSONObject("guidance").isEmpty() ? 0 : 100, percent(earned, total)));
        }
        int collect = percent(collected, collectable);
        int health = p.getIntValue("health");
        // worked out until the visit is discharged; from then on the score it was discharged with
        int score = p.getIntValue("state") == 1 ? p.getIntValue("score")
                : Math.round(collect * 0.25f + diagRate * 0.40f + e.getIntValue("treat_right") * 0.15f + health * 0.20f);
        long used = p.getLongValue("discharged") == 0 ? System.currentTimeMillis() - p.getLongValue("created")
                : p.getLongValue("discharged") - p.getLongValue("created");
        e.put("score", score);
        e.put("grade", grade(score));
        e.put("collect", collect);
        e.put("diag_rate", diagRate);
        e.put("health", health);
        e.put("steps", steps);
        e.put("done", collected + e.getIntValue("treat_done"));
        e.put("total", collectable + e.getIntValue("treat_total"));
        e.put("price", price);
        e.put("ref_price", refPrice);
        e.put("seconds", used / 1000);
        return e;
    }

    private static JSONObject step(int type, int complete, int right) {
        JSONObject s = new JSONObject();
        s.put("dispose_type", type);
        s.put("complete_rate", complete);
        s.put("right_rate", right);
        return s;
    }

    /** The grade code of a score: 95 A+, 90 A, 85 A-, 80 B+, 75 B, 70 B-, 65 C+, 60 C, 55 C-, 50 D+, 45 D, else F. */
    static int grade(int score) {
        int[] codes = {10, 11, 12, 20, 21, 22, 30, 31, 32, 40, 41};
        for (int i = 0; i < codes.length; i++) if (score >= 95 - 5 * i) return codes[i];
        return 50;
    }

    /** Finished visits of the case by anyone, with their scores. */
    private static Map<JSONObject, Integer> scoresOfCase(Call c, Object caseId) {
        Map<JSONObject, Integer> out = new java.util.IdentityHashMap<>();
        for (JSONObject other : c.state.where("patients", q -> State.same(q.get("case_id"), caseId) && q.getIntValue("state") != 0)) {
            out.put(other, evaluate(c, other).getIntValue("score"));
        }
        return out;
    }

    // ---- reports ----

    private static JSONObject common(Call c, JSONObject p, JSONObject e) {
        JSONObject theCase = ClinicApi.caseOf(c, p);
        JSONObject user = c.user();
        JSONObject d = new JSONObject();
        JSONObject userInfo = new JSONObject();
        userInfo.put("user_name", user.get("user_name"));
        userInfo.put("org_name", user.get("org_name"));
        userInfo.put("user_avatar", user.get("user_avatar"));
        d.put("user_info", userInfo);
        Map<JSONObject, Integer> scores = scoresOfCase(c, p.get("case_id"));
        int lower = 0, top = 0;
        for (Map.Entry<JSONObject, Integer> s : scores.entrySet()) {
            if (s.getKey() != p && s.getValue() < e.getIntValue("score")) lower++;
            top = Math.max(top, s.getValue());
        }
        JSONObject result = new JSONObject();
        result.put("score", e.get("score"));
        result.put("grade", e.get("grade"));
        result.put("percentage", String.valueOf(scores.size() <= 1 ? 100 : lower * 100 / (scores.size() - 1)));
        d.put("result_info", result);
        JSONObject patient = new JSONObject();
        patient.put("patient_gender", theCase.get("patient_gender"));
        patient.put("patient_age", theCase.get("patient_age"));
        patient.put("patient_main_illness", theCase.get("complaint"));
        patient.put("patient_hospitalized_record", theCase.getJSONArray("statuses").getJSONObject(0).get("content"));
        d.put("patient_info", patient);
        JSONObject radar = new JSONObject();
        radar.put("correct_factor", Math.min(99, e.getIntValue("diag_rate")));
        radar.put("logic_factor", Math.min(99, e.getIntValue("collect")));
        radar.put("system_factor", Math.min(99, e.getIntValue("inquiry_rate")));
        radar.put("quick_factor", (int) Math.max(0, 99 - e.getLongValue("seconds") / 60));
        radar.put("consume_factor", e.getIntValue("price") == 0 ? 0 : Math.min(99, e.getIntValue("ref_price") * 99 / e.getIntValue("price")));
        d.put("patient_score_factor", radar);
        JSONObject analysis = new JSONObject();
        analysis.put("patient_degree", e.get("grade"));
        analysis.put("top_degree", grade(top));
        analysis.put("user_time", e.getLongValue("seconds"));
        analysis.put("patient_price", e.get("price"));
        analysis.put("patient_ref_price", e.get("ref_price"));
        analysis.put("patient_score", e.get("health"));
        analysis.put("total_score", 100);
        analysis.put("score_term", e.get("done"));
        analysis.put("total_score_term", e.get("total"));
        d.put("score_analysis", analysis);
        d.put("diag_peport_list", diagnoseRounds(theCase, p));
        d.put("dispose_peport_list", e.get("steps"));
        d.put("case_id", String.valueOf(p.get("case_id")));
        d.put("diag_type", theCase.get("diag_type"));
        return d;
    }

    /** One entry per diagnosis the user submitted (records of type 5 by operation): its accuracy. */
    private static JSONArray diagnoseRounds(JSONObject theCase, JSONObject p) {
        Map<String, int[]> rounds = new LinkedHashMap<>();
        JSONArray records = p.getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (r.getIntValue("record_type") != 5) continue;
            JSONObject chosen = new JSONObject();
            chosen.put("diag_id", r.getString("dispose_id").substring(0, r.getString("dispose_id").lastIndexOf('-')));
            chosen.put("diag_type", r.get("diag_type"));
            int[] counts = rounds.computeIfAbsent(r.getString("op_id"), k -> new int[3]);
            counts[0]++;
            if (diagRight(theCase, chosen)) counts[1]++;
            if (r.getIntValue("diag_type") == 1) counts[2] = 1;
        }
        JSONArray out = new JSONArray();
        for (int[] counts : rounds.values()) {
            JSONObject round = new JSONObject();
            round.put("times", out.size() + 1);
            round.put("complete_rate", counts[2] * 100);
            round.put("right_rate", percent(counts[1], counts[0]));
            out.add(round);
        }
        return out;
    }

    static JSONObject caseReport(Call c, JSONObject p) {
        JSONObject theCase = ClinicApi.caseOf(c, p);
        JSONObject d = common(c, p, evaluate(c, p));
        JSONArray guidance = theCase.getJSONArray("guidance");
        d.put("exist_guide", guidance != null && !guidance.isEmpty() ? 1 : 0);
        d.put("case_for_people", theCase.get("case_for_people"));
        d.put("case_type", theCase.get("case_type"));
        d.put("exam_state", 2);
        d.put("if_buy_answer", bought(c, p.get("case_id")) ? 1 : 0);
        d.put("case_mark", answerPoints(theCase));
        d.put("user_mark", c.user().getIntValue("user_point"));
        return d;
    }

    static JSONObject testReport(Call c, JSONObject p) {
        JSONObject d = common(c, p, evaluate(c, p));
        JSONObject progress = SelfTestApi.progress(c, c.user().get("user_id"));
        JSONObject before = SelfTestApi.progressBefore(c, c.user().get("user_id"), p);
        JSONObject testInfo = new JSONObject();
        for (String key : new String[]{"current_title_id", "current_title_name", "next_title_name", "grade", "grade_cnt", "grade_total_cnt"}) {
            testInfo.put(key, progress.get(key));
        }
        testInfo.put("if_upgrade", progress.getIntValue("current_title_id") > before.getIntValue("current_title_id") ? 1 : 0);
        d.put("test_info", testInfo);
        d.put("case_state", 1);
        return d;
    }

    private static int answerPoints(JSONObject theCase) {
        return theCase.containsKey("answer_point") ? theCase.getIntValue("answer_point") : 10;
    }

    private static boolean bought(Call c, Object caseId) {
        Object me = c.user().get("user_id");
        return !c.state.where("answer_purchases", b -> State.same(b.get("user_id"), me) && State.same(b.get("case_id"), caseId)).isEmpty();
    }

    static JSONObject buyAnswer(Call c) {
        JSONObject theCase = c.state.find("clinic_cases", "case_id", c.arg(0));
        if (theCase == null) throw new Call.Refused("9008");
        if (bought(c, theCase.get("case_id"))) throw new Call.Refused("4044");
        JSONObject user = c.user();
        int price = answerPoints(theCase);
        if (user.getIntValue("user_point") < price) throw new Call.Refused("4042");
        user.put("user_point", user.getIntValue("user_point") - price);
        JSONObject purchase = new JSONObject();
        purchase.put("user_id", user.get("user_id"));
        purchase.put("case_id", theCase.get("case_id"));
        c.state.insert("answer_purchases", null, purchase);
        JSONObject record = new JSONObject();
        record.put("user_id", user.get("user_id"));
        record.put("title", "购买病例答案");
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.put("mark", price);
        record.put("mark_type", 2);
        c.state.insert("point_records", null, record);
        return ok();
    }

    // ---- reference answer and thinking analysis ----

    private static JSONObject dispose(JSONObject p, Object[] item, int type) {
        JSONObject it = (JSONObject) item[1];
        JSONObject d = new JSONObject();
        d.put("dispose_id", it.get("id"));
        d.put("dispose_name", it.get("name"));
        d.put("dispose_type", type);
        d.put("dispose_weight", type == 4 ? Math.max(1, Math.min(5, it.getIntValue("effect") / 5)) : 3);
        d.put("dispose_result", it.containsKey("result_id") ? it.get("result_id") : "");
        d.put("dispose_result_type", it.containsKey("result_type") ? it.get("result_type") : 1);
        d.put("dispose_value", it.get("answer"));
        d.put("selected", done(p, item) ? 1 : 0);
        d.put("status_id", item[0]);
        return d;
    }

    /** The case's check and lab/imaging findings, as the basis of a diagnosis. */
    private static JSONArray findings(JSONObject theCase, JSONObject p) {
        JSONArray out = new JSONArray();
        for (int k = 1; k < 3; k++) for (Object[] item : items(theCase, KINDS[k])) out.add(dispose(p, item, k + 1));
        return out;
    }

    static JSONObject analysis(Call c, JSONObject p) {
        JSONObject theCase = ClinicApi.caseOf(c, p);
        JSONObject d = new JSONObject();
        JSONArray right = new JSONArray(), identify = new JSONArray(), measureDiags = new JSONArray();
        JSONArray diagnoses = theCase.getJSONArray("diagnoses");
        for (int i = 0; i < diagnoses.size(); i++) {
            JSONObject diag = diagnoses.getJSONObject(i);
            JSONObject mine = null;
            for (Object o : p.getJSONArray("diags")) if (diag.getString("diag_id").equals(((JSONObject) o).getString("diag_id"))) mine = (JSONObject) o;
            boolean correct = diag.getBooleanValue("correct");
            JSONObject m = new JSONObject();
            m.put("diag_name", diag.get("diag_name"));
            m.put("diag_weight", correct ? 5 : 3);
            m.put("selected", mine != null && mine.getIntValue("diag_type") == (correct ? 1 : 2) ? 1 : 0);
            m.put("diag_dispose_support_list", correct ? findings(theCase, p) : new JSONArray());
            m.put("diag_dispose_exclude_list", correct ? new JSONArray() : findings(theCase, p));
            (correct ? right : identify).add(m);
            JSONObject md = new JSONObject();
            md.put("diag_id", diag.get("diag_id"));
            md.put("diag_name", diag.get("diag_name"));
            md.put("diag_weight", correct ? 5 : 3);
            md.put("diag_classify", correct ? 1 : 2);
            md.put("reason", "");
            measureDiags.add(md);
        }
        d.put("right_diag_list", right);
        d.put("right_diag_discuss", "确诊依据来自病史、体格检查与辅助检查的结果。");
        d.put("identify_diag_list", identify);
        d.put("identify_diag_discuss", "需与上述疾病相鉴别。");
        JSONObject measure = new JSONObject();
        measure.put("diag_list", measureDiags);
        measure.put("op_diag_value_list", measureValues(theCase, p));
        d.put("f_measure", measure);
        JSONArray operations = new JSONArray(), treats = new JSONArray(), errors = new JSONArray();
        int statuses = theCase.getJSONArray("statuses").size();
        for (int s = 1; s <= statuses; s++) {
            JSONArray list = new JSONArray();
            for (int k = 0; k < 3; k++) for (Object[] item : items(theCase, KINDS[k])) if ((int) item[0] == s) list.add(dispose(p, item, k + 1));
            JSONObject op = new JSONObject();
            op.put("status_id", s);
            op.put("selected", s <= p.getIntValue("status") ? 1 : 0);
            op.put("dispose_list", list);
            operations.add(op);
            JSONArray treat = new JSONArray();
            for (Object[] item : items(theCase, "treat")) {
                if ((int) item[0] != s) continue;
                JSONObject t = dispose(p, item, 4);
                if (((JSONObject) item[1]).getIntValue("effect") > 0) treat.add(t);
                else if (done(p, item)) errors.add(t);
            }
            JSONObject tm = new JSONObject();
            tm.put("status_id", s);
            tm.put("selected", s <= p.getIntValue("status") ? 1 : 0);
            tm.put("complete_treat_dispose_list", treat);
            tm.put("treat_discuss", theCase.getJSONArray("statuses").getJSONObject(s - 1).get("desc"));
            tm.put("related_history_dispose_list", new JSONArray());
            treats.add(tm);
        }
        d.put("operation_dispose_list", operations);
        d.put("treat_dispose_list", treats);
        d.put("error_dispose_list", errors);
        d.put("case_for_people", theCase.get("case_for_people"));
        d.put("case_reflect", theCase.getJSONArray("statuses").getJSONObject(0).get("content"));
        return d;
    }

    /** After each diagnosis the user submitted: per case diagnosis +100 (rightly named main), -100 (wrongly), ±50 for differentials. */
    private static JSONArray measureValues(JSONObject theCase, JSONObject p) {
        Map<String, JSONArray> rounds = new LinkedHashMap<>();
        JSONArray records = p.getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (r.getIntValue("record_type") == 5) rounds.computeIfAbsent(r.getString("op_id"), k -> new JSONArray()).add(r);
        }
        JSONArray out = new JSONArray();
        int index = 0;
        for (JSONArray round : rounds.values()) {
            index++;
            JSONArray values = new JSONArray();
            for (int i = 0; i < round.size(); i++) {
                JSONObject r = round.getJSONObject(i);
                JSONObject chosen = new JSONObject();
                chosen.put("diag_id", r.getString("dispose_id").substring(0, r.getString("dispose_id").lastIndexOf('-')));
                chosen.put("diag_type", r.get("diag_type"));
                boolean rightChoice = diagRight(theCase, chosen);
                int weight = r.getIntValue("diag_type") == 1 ? 100 : 50;
                JSONObject v = new JSONObject();
                v.put("index", index);
                v.put("diag_id", chosen.get("diag_id"));
                v.put("diag_name", r.get("record_question"));
                v.put("diag_type", r.get("diag_type"));
                v.put("diag_f_value", rightChoice ? weight : -weight);
                values.add(v);
            }
            JSONObject list = new JSONObject();
            list.put("index", index);
            list.put("diag_value_list", values);
            out.add(list);
        }
        return out;
    }

    // ---- diagnostic log ----

    static JSONObject log(Call c, JSONObject p) {
        JSONObject theCase = ClinicApi.caseOf(c, p);
        JSONObject d = new JSONObject();
        d.put("patient_info", (theCase.getIntValue("patient_gender") == 1 ? "男" : "女") + "，" + theCase.get("patient_age") + "岁");
        d.put("patient_main_illness", theCase.get("complaint"));
        d.put("status_id", p.get("status"));
        JSONArray records = p.getJSONArray("records");
        JSONArray statuses = new JSONArray();
        for (int s = 1; s <= p.getIntValue("status"); s++) {
            JSONObject decision = new JSONObject();
            JSONArray collected = new JSONArray(), treat = new JSONArray(), main = new JSONArray(), other = new JSONArray();
            String time = "";
            for (int i = 0; i < records.size(); i++) {
                JSONObject r = records.getJSONObject(i);
                if (r.getIntValue("status_id") != s || r.getIntValue("record_type") == 0) continue;
                time = r.getString("record_time").substring(0, 19);
                JSONObject item = new JSONObject();
                item.put("dispose_id", r.get("dispose_id"));
                item.put("dispose_name", r.get("record_question"));
                item.put("dispose_type", r.get("record_type"));
                item.put("dispose_result", r.containsKey("result_id") ? r.get("result_id") : "");
                item.put("dispose_result_type", r.containsKey("result_type") ? r.get("result_type") : 1);
                item.put("dispose_value", r.containsKey("record_answer") ? r.get("record_answer") : "");
                item.put("selected", 1);
                item.put("status_id", s);
                int type = r.getIntValue("record_type");
                if (type == 4) treat.add(item);
                else if (type == 5) (r.getIntValue("diag_type") == 1 ? main : other).add(item);
                else collected.add(item);
            }
            decision.put("disease_time", time);
            decision.put("dispose_record_list", collected);
            decision.put("treat_record_list", treat);
            decision.put("diag_record_list", main);
            decision.put("ex_diag_record_list", other);
            JSONObject status = new JSONObject();
            status.put("status_id", String.valueOf(s));
            status.put("disease_desc", theCase.getJSONArray("statuses").getJSONObject(s - 1).get("desc"));
            JSONArray decisions = new JSONArray();
            if (!time.isEmpty()) decisions.add(decision);
            status.put("decision_record_list", decisions);
            statuses.add(status);
        }
        d.put("patient_record_list", statuses);
        return d;
    }
}
