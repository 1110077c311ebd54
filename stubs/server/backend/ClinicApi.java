package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the clinic simulation (the app's
 * clinic/manager/PatientApi). A visit is a row of "patients" {patient_id, user_id, case_id, source,
 * status (1-based current status), state (0 in progress, 2 health guidance, 1 discharged), created
 * (ms), health (the patient's health score), done ["status:itemId"], records (the flow records),
 * diags [{diag_id, diag_type, correct, basis}], guidance {questionId: [answerIds]}, exam_id/match_id,
 * and at discharge score (0..100, ReportApi's score of the visit)}. Its content comes from the case's
 * row of "clinic_cases": statuses (each with inquiry, check, acc_check and treat groups of items),
 * diagnoses (correct true for the case's diagnosis), labs (lab code → rows with reference range) and
 * guidance questions. Every answer is computed from the visit and the case:
 * - create*Patient: the user's open visit of the case, else a new one at status 1 ("9008" unknown
 *   case, "1604" when the user already has 3 open visits); a case of "cases" (source 1) must be
 *   free (free_limit 1) or bought ("case_buys"), else "4052". A self-test's case: selfTestCase; a
 *   match's: its challenge activity's ("activities" case_id; match_id the activity_id).
 * - getPatientFlowInfo/progressPatient: the current status's menus with done flags and counts; the
 *   health score of a new status is the last score minus the status's drop plus the effect of every
 *   treatment given before it, within 0..100.
 * - disposePatient(Batch): one flow record per item (type 1 inquiry, 2 check, 3 lab/imaging, 4 treat)
 *   under one op id ("1000" for an item not in the current status or past the status's maximum).
 * - checkLabInfo: the lab rows with compare_value 1/2 when the value is above/below its range.
 * - diagPatient: replaces the visit's diagnoses and their reasons, one type 5 record each; a
 *   diagnosis accords when the case marks it correct.
 * - endPatientSimulation (last status only), savePatientHealthGuidance, the discharge calls (state 1;
 *   a match visit's score becomes a row of "challenge_results", ChallengeApi).
 * - countdowns: ms left of the self-test / exam (as its paper's, QuestionBankApi) / activity time.
 * Unknown or foreign visit: "4048".
 */
final class ClinicApi {
    private static final String[] KINDS = {"inquiry", "check", "acc_check", "treat"};

    private ClinicApi() {
    }

    static void register(Router r) {
        String mc = "/medicalcase/patient", cr = "/consultingroom/patient", tz = "/tordeza/tordeza", org = "/organization";
        r.get(mc + "/createPatient", USER, c -> created(create(c, c.arg(0), 1)));
        // a free case's visit runs as a bought one's (source 1: the app times it from its start)
        r.get(mc + "/createFreePatient", USER, c -> created(create(c, c.arg(0), 1)));
        r.get(tz + "/course/createPatient", USER, c -> created(create(c, c.arg(0), 9)));
        r.get(tz + "/casetest/createTestPatientSymptom", USER, c -> created(create(c, selfTestCase(c), 3)));
        r.get(org + "/exam/createExamPatient", USER, ClinicApi::createExam);
        r.get(tz + "/activity/createActivityPatient", USER, ClinicApi::createActivity);
        r.get(mc + "/getPatientFlowInfo", USER, c -> ok(flowInfo(c, patient(c, c.arg(0)), null)));
        r.get(cr + "/progressPatient", USER, ClinicApi::progress);
        r.get(cr + "/getPatientStatusInfo", USER, ClinicApi::statusInfo);
        r.get(cr + "/disposePatient", USER, c -> dispose(c, patient(c, c.arg(0)), new String[]{c.arg(1)}));
        r.get(cr + "/disposePatientBatch", USER, c -> dispose(c, patient(c, c.arg(0)), String.valueOf(c.arg(1)).split("_")));
        r.get(cr + "/checkLabInfo", USER, ClinicApi::labInfo);
        r.post(cr + "/diagPatient", USER, ClinicApi::diagnose);
        r.get(cr + "/endPatientSimulation", USER, ClinicApi::endSimulation);
        r.get(cr + "/patientHealthGuidanceRecord", USER, ClinicApi::guidance);
        r.post(cr + "/savePatientHealthGuidance", USER, ClinicApi::saveGuidance);
        for (String path : new String[]{mc + "/disCharge", tz + "/course/courseDisCharge", tz + "/casetest/testDisCharge",
                org + "/exam/examDisCharge", tz + "/activity/activityDisCharge"}) {
            r.get(path, USER, ClinicApi::discharge);
        }
        r.get(tz + "/casetest/queryPatientCountDown", USER, c -> countDown(c, patient(c, c.arg(0)).getLongValue("created")
                + caseOf(c, patient(c, c.arg(0))).getLongValue("test_minutes") * 60_000L));
        r.get(tz + "/activity/queryPatientCountDown", USER, c -> countDown(c, endOf(c, "activities", "activity_id",
                patient(c, c.arg(0)).get("match_id"))));
        // an exam case's time is the exam paper's
        r.get(org + "/exam/qryExamCountDown", USER, QuestionBankApi::countDown);
    }

    // ---- visits ----

    private static JSONObject created(JSONObject patient) {
        JSONObject info = new JSONObject();
        info.put("patient_id", patient.getString("patient_id"));
        JSONObject reply = ok();
        reply.put("patient_info", info);
        return reply;
    }

    static JSONObject create(Call c, Object caseId, int source) {
        JSONObject theCase = c.state.find("clinic_cases", "case_id", caseId);
        if (theCase == null) throw new Call.Refused("9008");
        Object me = c.user().get("user_id");
        List<JSONObject> open = c.state.where("patients", p -> State.same(p.get("user_id"), me) && p.getIntValue("state") != 1);
        for (JSONObject p : open) {
            if (State.same(p.get("case_id"), caseId) && p.getIntValue("source") == source) return p;
        }
        if (open.size() >= 3) throw new Call.Refused("1604");
        JSONObject listed = c.state.find("cases", "case_id", caseId);
        boolean bought = !c.state.where("case_buys", b -> State.same(b.get("user_id"), me) && State.same(b.get("case_id"), caseId)).isEmpty();
        if (source == 1 && listed != null && listed.getIntValue("free_limit") != 1 && !bought) {
            throw new Call.Refused("4052");
        }
        JSONObject p = new JSONObject();
        p.put("user_id", me);
        p.put("case_id", theCase.get("case_id"));
        p.put("source", source);
        p.put("status", 1);
        p.put("state", 0);
        p.put("created", System.currentTimeMillis());
        p.put("done", new JSONArray());
        p.put("records", new JSONArray());
        p.put("diags", new JSONArray());
        p.put("guidance", new JSONObject());
        c.state.insert("patients", "patient_id", p);
        p.put("patient_id", p.getString("patient_id"));
        addStatusRecord(c, p, 100);
        return p;
    }

    /**
     * The first self-test case whose case ("cases" symptom_ids) has one of the symptoms the user chose
     * (any self-test case when he chose none); "1101" when none has.
     */
    private static Object selfTestCase(Call c) {
        JSONArray chosen = SelfTestApi.chosen(c);
        for (JSONObject k : c.state.where("clinic_cases", k -> k.getBooleanValue("self_test"))) {
            JSONObject listed = c.state.find("cases", "case_id", k.get("case_id"));
            if (chosen.isEmpty() || listed != null && chosen.stream().anyMatch(s -> CaseApi.contains(listed.getJSONArray("symptom_ids"), s))) {
                return k.get("case_id");
            }
        }
        throw new Call.Refused("1101");
    }

    static JSONObject createExam(Call c) {
        JSONObject exam = c.state.find("exams", "exam_id", c.arg(0));
        if (exam == null || exam.getLongValue("end_time") * 1000L < System.currentTimeMillis()) throw new Call.Refused("9008");
        JSONObject p = create(c, c.arg(1), 2);
        p.put("exam_id", exam.get("exam_id"));
        return created(p);
    }

    static JSONObject createActivity(Call c) {
        JSONObject match = c.state.find("activities", "activity_id", c.arg(0));
        if (match == null) throw new Call.Refused("9008");
        JSONObject p = create(c, match.get("case_id"), 4);
        p.put("match_id", match.get("activity_id"));
        return created(p);
    }

    /** The signed-in user's visit. */
    static JSONObject patient(Call c, Object patientId) {
        JSONObject p = c.state.find("patients", "patient_id", patientId);
        if (p == null || !State.same(p.get("user_id"), c.user().get("user_id"))) throw new Call.Refused("4048");
        return p;
    }

    static JSONObject caseOf(Call c, JSONObject p) {
        return c.state.find("clinic_cases", "case_id", p.get("case_id"));
    }

    private static JSONObject status(JSONObject theCase, int index) {
        return theCase.getJSONArray("statuses").getJSONObject(index - 1);
    }

    private static boolean done(JSONObject p, int status, String itemId) {
        return p.getJSONArray("done").contains(status + ":" + itemId);
    }

    // ---- flow info ----

    /** The flow data of the visit's current status; records are the given ones, else all. */
    static JSONObject flowInfo(Call c, JSONObject p, JSONArray records) {
        JSONObject theCase = caseOf(c, p);
        int index = p.getIntValue("status");
        JSONObject status = status(theCase, index);
        JSONObject d = new JSONObject();
        d.put("patient_id", p.getString("patient_id"));
        d.put("patient_name", theCase.get("patient_name"));
        d.put("patient_age", theCase.get("patient_age"));
        d.put("patient_gender", theCase.get("patient_gender"));
        d.put("patient_complaint", theCase.get("complaint"));
        d.put("case_type", theCase.get("case_type"));
        d.put("case_for_people", theCase.get("case_for_people"));
        d.put("pregnant_day", theCase.get("pregnant_day"));
        d.put("diag_type", theCase.get("diag_type"));
        d.put("patient_source", p.get("source"));
        d.put("patient_state", p.get("state"));
        d.put("patient_status_id", index);
        d.put("patient_total_status_cnt", theCase.getJSONArray("statuses").size());
        d.put("current_scene", status.get("scene"));
        d.put("current_health_score", p.get("health"));
        d.put("patient_create_time", String.valueOf(System.currentTimeMillis() - p.getLongValue("created")));
        int guides = theCase.getJSONArray("guidance") == null ? 0 : theCase.getJSONArray("guidance").size();
        d.put("guide_num", guides);
        d.put("exist_guide", guides > 0 ? 1 : 0);
        JSONArray buttons = new JSONArray();
        JSONArray names = theCase.getJSONArray("buttons");
        for (int i = 0; i < names.size(); i++) {
            JSONObject b = new JSONObject();
            b.put("buttonType", i + 1);
            b.put("buttonName", names.get(i));
            buttons.add(b);
        }
        d.put("buttonStatusList", buttons);
        for (String kind : KINDS) {
            JSONArray groups = new JSONArray();
            int sum = 0, doneCount = 0;
            JSONArray source = status.getJSONArray(kind);
            for (int g = 0; source != null && g < source.size(); g++) {
                JSONObject group = source.getJSONObject(g);
                JSONObject out = new JSONObject();
                out.put(kind + "_sub_type_id", group.get("id"));
                out.put(kind + "_sub_type_name", group.get("name"));
                out.put(kind + "_sub_type_icon", group.get("icon"));
                if (group.containsKey("highlight")) out.put("check_highlight_id", group.get("highlight"));
                JSONArray todo = new JSONArray();
                JSONArray items = group.getJSONArray("items");
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    boolean isDone = done(p, index, item.getString("id"));
                    JSONObject t = new JSONObject();
                    t.put(kind + "_id", item.get("id"));
                    t.put(kind + "_name", item.get("name"));
                    t.put(kind + "_is_done", isDone ? 1 : 0);
                    todo.add(t);
                    sum++;
                    if (isDone) doneCount++;
                }
                out.put(kind + "_to_do_list", todo);
                groups.add(out);
            }
            d.put(kind + "_list", groups);
            d.put(kind + "_sum", status.containsKey(kind + "_max") ? status.getIntValue(kind + "_max") : sum);
            d.put(kind + "_done_cnt", doneCount);
        }
        JSONArray diags = new JSONArray();
        JSONArray all = theCase.getJSONArray("diagnoses");
        for (int i = 0; i < all.size(); i++) {
            JSONObject diag = all.getJSONObject(i);
            JSONObject chosen = chosen(p, diag.getString("diag_id"));
            JSONObject out = new JSONObject();
            out.put("diag_id", diag.get("diag_id"));
            out.put("diag_name", diag.get("diag_name"));
            out.put("diag_type", chosen == null ? 0 : chosen.get("diag_type"));
            out.put("diag_dispose_list", chosen == null ? new JSONArray() : chosen.get("basis"));
            diags.add(out);
        }
        d.put("diag_info_list", diags);
        d.put("patient_flowinfo_list", records == null ? p.getJSONArray("records") : records);
        return d;
    }

    private static JSONObject chosen(JSONObject p, String diagId) {
        JSONArray diags = p.getJSONArray("diags");
        for (int i = 0; i < diags.size(); i++) {
            if (diagId.equals(diags.getJSONObject(i).getString("diag_id"))) return diags.getJSONObject(i);
        }
        return null;
    }

    static JSONObject progress(Call c) {
        JSONObject p = patient(c, c.arg(0));
        JSONObject theCase = caseOf(c, p);
        int index = p.getIntValue("status");
        if (p.getIntValue("state") != 0 || index >= theCase.getJSONArray("statuses").size()) throw new Call.Refused("1000");
        int effect = 0;
        JSONArray treat = status(theCase, index).getJSONArray("treat");
        for (int g = 0; treat != null && g < treat.size(); g++) {
            JSONArray items = treat.getJSONObject(g).getJSONArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (done(p, index, items.getJSONObject(i).getString("id"))) effect += items.getJSONObject(i).getIntValue("effect");
            }
        }
        p.put("status", index + 1);
        int score = p.getIntValue("health") - status(theCase, index + 1).getIntValue("drop") + effect;
        JSONObject record = addStatusRecord(c, p, Math.max(0, Math.min(100, score)));
        JSONArray fresh = new JSONArray();
        fresh.add(record);
        return ok(flowInfo(c, p, fresh));
    }

    static JSONObject statusInfo(Call c) {
        JSONObject p = patient(c, c.arg(0));
        JSONObject theCase = caseOf(c, p);
        JSONArray out = new JSONArray();
        JSONArray records = p.getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (r.getIntValue("record_type") != 0) continue;
            JSONObject status = status(theCase, r.getIntValue("status_id"));
            JSONObject s = new JSONObject();
            s.put("patient_id", p.getString("patient_id"));
            s.put("status", r.get("status_id"));
            s.put("status_desc", status.get("desc"));
            s.put("health_score", r.get("health_score"));
            s.put("patient_annex", status.get("annex"));
            s.put("data_content", status.get("content"));
            s.put("current_scene", status.get("scene"));
            out.add(s);
        }
        return ok(out);
    }

    // ---- records ----

    private static JSONObject record(Call c, JSONObject p, int type, String opId) {
        JSONObject theCase = caseOf(c, p);
        int index = p.getIntValue("status");
        long now = Math.max(System.currentTimeMillis(), p.getLongValue("last_record") + 1);
        p.put("last_record", now);
        JSONObject r = new JSONObject();
        r.put("record_id", String.valueOf(p.getJSONArray("records").size() + 1));
        r.put("op_id", opId);
        r.put("status_id", index);
        r.put("status_name", status(theCase, index).get("name"));
        r.put("record_type", type);
        r.put("record_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(now)));
        r.put("time_cost", now - p.getLongValue("created"));
        r.put("health_score", p.get("health"));
        p.getJSONArray("records").add(r);
        return r;
    }

    private static JSONObject addStatusRecord(Call c, JSONObject p, int score) {
        p.put("health", score);
        JSONObject status = status(caseOf(c, p), p.getIntValue("status"));
        JSONObject r = record(c, p, 0, "S" + p.get("status"));
        r.put("dispose_id", "S" + p.get("status"));
        r.put("record_question", status.get("desc"));
        r.put("health_score", score);
        return r;
    }

    static JSONObject dispose(Call c, JSONObject p, String[] itemIds) {
        if (p.getIntValue("state") != 0) throw new Call.Refused("1000");
        int index = p.getIntValue("status");
        JSONObject status = status(caseOf(c, p), index);
        String opId = "OP" + (p.getIntValue("ops") + 1);
        List<JSONObject[]> found = new ArrayList<>();
        for (String itemId : itemIds) {
            JSONObject[] hit = find(status, itemId);
            if (hit == null) throw new Call.Refused("1000");
            found.add(hit);
        }
        JSONArray out = new JSONArray();
        for (int n = 0; n < found.size(); n++) {
            JSONObject group = found.get(n)[0], item = found.get(n)[1];
            String kind = found.get(n)[2].getString("kind");
            if (done(p, index, item.getString("id"))) continue;
            int doneOfKind = 0;
            for (Object key : p.getJSONArray("done")) {
                JSONObject[] other = find(status, String.valueOf(key).substring(String.valueOf(key).indexOf(':') + 1));
                if (String.valueOf(key).startsWith(index + ":") && other != null && kind.equals(other[2].getString("kind"))) doneOfKind++;
            }
            if (status.containsKey(kind + "_max") && doneOfKind >= status.getIntValue(kind + "_max")) throw new Call.Refused("1000");
            p.getJSONArray("done").add(index + ":" + item.getString("id"));
            JSONObject r = record(c, p, 1 + java.util.Arrays.asList(KINDS).indexOf(kind), opId);
            r.put("dispose_id", item.get("id"));
            r.put("dispose_sub_type_id", group.get("id"));
            r.put("dispose_sub_type_name", group.get("name"));
            r.put("record_question", item.get("name"));
            r.put("record_answer", item.get("answer"));
            r.put("result_type", item.containsKey("result_type") ? item.get("result_type") : 1);
            r.put("result_id", item.get("result_id"));
            out.add(r);
        }
        p.put("ops", p.getIntValue("ops") + 1);
        JSONObject data = new JSONObject();
        data.put("patient_flowinfo_list", out);
        return ok(data);
    }

    /** {group, item, {kind}} of an item of the status, or null. */
    private static JSONObject[] find(JSONObject status, String itemId) {
        for (String kind : KINDS) {
            JSONArray groups = status.getJSONArray(kind);
            for (int g = 0; groups != null && g < groups.size(); g++) {
                JSONArray items = groups.getJSONObject(g).getJSONArray("items");
                for (int i = 0; i < items.size(); i++) {
                    if (items.getJSONObject(i).getString("id").equals(itemId)) {
                        JSONObject k = new JSONObject();
                        k.put("kind", kind);
                        return new JSONObject[]{groups.getJSONObject(g), items.getJSONObject(i), k};
                    }
                }
            }
        }
        return null;
    }

    static JSONObject labInfo(Call c) {
        for (JSONObject theCase : c.state.where("clinic_cases", k -> true)) {
            JSONArray rows = theCase.getJSONObject("labs").getJSONArray(c.arg(0));
            if (rows == null) continue;
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i).clone();
                String[] range = row.getString("reference_value").split("-");
                double value = Double.parseDouble(row.getString("unit_value"));
                row.put("compare_value", value > Double.parseDouble(range[1]) ? 1 : value < Double.parseDouble(range[0]) ? 2 : 0);
                out.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("lab_info_list", out);
            return ok(data);
        }
        throw new Call.Refused("9008");
    }

    // ---- diagnosis ----

    static JSONObject diagnose(Call c) {
        JSONArray items = JSON.parseArray(c.bodyText);
        if (items == null || items.isEmpty()) throw new Call.Refused("1000");
        JSONObject p = patient(c, items.getJSONObject(0).get("patient_id"));
        if (p.getIntValue("state") != 0) throw new Call.Refused("1000");
        JSONObject theCase = caseOf(c, p);
        JSONArray diags = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString("diag_id") == null) continue;
            JSONObject known = null;
            for (Object d : theCase.getJSONArray("diagnoses")) {
                if (item.getString("diag_id").equals(((JSONObject) d).getString("diag_id"))) known = (JSONObject) d;
            }
            if (known == null || item.getIntValue("diag_type") < 1 || item.getIntValue("diag_type") > 2) throw new Call.Refused("1000");
            JSONObject diag = new JSONObject();
            diag.put("diag_id", known.get("diag_id"));
            diag.put("diag_name", known.get("diag_name"));
            diag.put("diag_type", item.get("diag_type"));
            diag.put("correct", known.getBooleanValue("correct") == (item.getIntValue("diag_type") == 1));
            diag.put("basis", item.getJSONArray("diag_dispose_list") == null ? new JSONArray() : item.getJSONArray("diag_dispose_list"));
            diags.add(diag);
        }
        p.put("diags", diags);
        String opId = "OP" + (p.getIntValue("ops") + 1);
        p.put("ops", p.getIntValue("ops") + 1);
        JSONArray out = new JSONArray();
        for (int i = 0; i < diags.size(); i++) {
            JSONObject r = record(c, p, 5, opId);
            r.put("dispose_id", diags.getJSONObject(i).get("diag_id") + "-" + opId);
            r.put("record_question", diags.getJSONObject(i).get("diag_name"));
            r.put("diag_type", diags.getJSONObject(i).get("diag_type"));
            out.add(r);
        }
        JSONObject data = new JSONObject();
        data.put("patient_flowinfo_list", out);
        return ok(data);
    }

    // ---- finish ----

    static JSONObject endSimulation(Call c) {
        JSONObject p = patient(c, c.arg(0));
        if (p.getIntValue("state") != 0 || p.getIntValue("status") < caseOf(c, p).getJSONArray("statuses").size()) {
            throw new Call.Refused("1000");
        }
        p.put("state", 2);
        return ok();
    }

    static JSONObject guidance(Call c) {
        JSONObject p = patient(c, c.arg(0));
        JSONArray questions = caseOf(c, p).getJSONArray("guidance");
        JSONArray out = new JSONArray();
        for (int i = 0; questions != null && i < questions.size(); i++) {
            JSONObject q = questions.getJSONObject(i);
            JSONArray mine = p.getJSONObject("guidance").getJSONArray(q.getString("question_id"));
            JSONObject bean = new JSONObject();
            bean.put("question_id", q.get("question_id"));
            bean.put("question_index", i + 1);
            bean.put("question_problem", q.get("problem"));
            bean.put("question_answer_analysis", q.get("analysis"));
            bean.put("question_answer_id", String.join(";", q.getJSONArray("answer").toJavaList(String.class)));
            bean.put("score_weight", q.get("score"));
            JSONArray options = new JSONArray();
            StringBuilder answer = new StringBuilder(), myAnswer = new StringBuilder();
            for (int o = 0; o < q.getJSONArray("options").size(); o++) {
                JSONObject option = q.getJSONArray("options").getJSONObject(o);
                boolean selected = mine != null && mine.contains(option.getString("answer_id"));
                JSONObject a = new JSONObject();
                a.put("question_id", q.get("question_id"));
                a.put("answer_id", option.get("answer_id"));
                a.put("choose_item", option.get("item"));
                a.put("choose_content", option.get("content"));
                a.put("selected", selected);
                options.add(a);
                if (q.getJSONArray("answer").contains(option.getString("answer_id"))) answer.append(option.getString("item"));
                if (selected) myAnswer.append(option.getString("item"));
            }
            bean.put("question_answer", answer.toString());
            bean.put("question_my_answer", myAnswer.toString());
            bean.put("answerDataList", options);
            out.add(bean);
        }
        return ok(out);
    }

    static JSONObject saveGuidance(Call c) {
        JSONObject p = patient(c, c.arg(1));
        if (p.getIntValue("state") != 2) throw new Call.Refused("1000");
        JSONObject question = null;
        for (Object q : caseOf(c, p).getJSONArray("guidance")) {
            if (((JSONObject) q).getString("question_id").equals(c.arg(0))) question = (JSONObject) q;
        }
        if (question == null) throw new Call.Refused("1000");
        JSONArray answers = new JSONArray();
        JSONArray sent = c.bodyText.trim().startsWith("[") ? JSON.parseArray(c.bodyText) : new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            String answerId = sent.getJSONObject(i).getString("answer_id");
            boolean known = false;
            for (Object o : question.getJSONArray("options")) known |= answerId.equals(((JSONObject) o).getString("answer_id"));
            if (!known) throw new Call.Refused("1000");
            answers.add(answerId);
        }
        p.getJSONObject("guidance").put(question.getString("question_id"), answers);
        return ok();
    }

    static JSONObject discharge(Call c) {
        JSONObject p = patient(c, c.arg(0));
        if (p.getIntValue("state") == 1) throw new Call.Refused("1000");
        p.put("score", ReportApi.evaluate(c, p).getIntValue("score"));
        p.put("state", 1);
        p.put("discharged", System.currentTimeMillis());
        if (p.get("match_id") != null) {
            JSONObject result = new JSONObject();
            result.put("activity_id", p.get("match_id"));
            result.put("user_id", p.get("user_id"));
            result.put("learning_patient_id", p.get("patient_id"));
            result.put("score", p.get("score"));
            c.state.insert("challenge_results", null, result);
        }
        return ok();
    }

    private static long endOf(Call c, String table, String field, Object id) {
        JSONObject row = c.state.find(table, field, id);
        if (row == null) throw new Call.Refused("9008");
        return row.getLongValue("end_time") * 1000L;
    }

    private static JSONObject countDown(Call c, long end) {
        JSONObject data = new JSONObject();
        data.put("count_down", Math.max(0, end - System.currentTimeMillis()));
        return ok(data);
    }
}
