package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the older mock-exam book (/accessory/mqb).
 * Tables: "mqb_schools" (id, name) and "mqb_exams" (id, user_id, school_id, total = mode 44 or 180,
 * score, consume_time, finish_time (epoch seconds), details: [{randomId, completeType, questionCode,
 * customSolution}]). Ranks are computed over the exams of the same mode: 1 + the number of higher
 * scores (in the school for the school rank).
 * - POST /accessory/mqb/addup {schoolId, total, score, time, details}: stores the signed-in user's
 *   exam; data is the result (id, ranks, the previous score of this mode).
 * - GET /accessory/mqb/history?page_num&page_size: the user's exams, newest first.
 * - GET /accessory/mqb/questions?exam_id&page_num&page_size: the details of one of the user's exams;
 *   "7002" when it is not theirs.
 * - GET /accessory/mqb/schools?comments_total=mode: every school with its exam count of the mode and
 *   the user's rank there, and the school of the user's latest exam of the mode.
 */
final class MqbApi {
    private MqbApi() {
    }

    static void register(Router r) {
        r.post("/accessory/mqb/addup", USER, MqbApi::addUp);
        r.get("/accessory/mqb/history", USER, MqbApi::history);
        r.get("/accessory/mqb/questions", USER, MqbApi::questions);
        r.get("/accessory/mqb/schools", USER, MqbApi::schools);
    }

    private static List<JSONObject> exams(Call c, int mode, Object schoolId) {
        return c.state.where("mqb_exams", e -> e.getIntValue("total") == mode
                && (schoolId == null || State.same(e.get("school_id"), schoolId)));
    }

    private static int rank(List<JSONObject> exams, float score) {
        int higher = 0;
        for (JSONObject e : exams) if (e.getFloatValue("score") > score) higher++;
        return higher + 1;
    }

    private static List<JSONObject> mine(Call c) {
        Object me = c.user().get("user_id");
        List<JSONObject> list = c.state.where("mqb_exams", e -> State.same(e.get("user_id"), me));
        list.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("finish_time")).reversed());
        return list;
    }

    /** An exam as the app reads it (TestingHisRecordItem, ExamResultModel). */
    private static JSONObject record(Call c, JSONObject exam) {
        int mode = exam.getIntValue("total");
        float score = exam.getFloatValue("score");
        JSONObject school = c.state.find("mqb_schools", "id", exam.get("school_id"));
        JSONObject item = new JSONObject();
        item.put("id", exam.get("id"));
        item.put("total", mode);
        item.put("schoolId", exam.get("school_id"));
        item.put("schoolName", school == null ? "" : school.getString("name"));
        item.put("score", score);
        item.put("consumeTime", exam.getLongValue("consume_time"));
        item.put("finishTime", exam.getLongValue("finish_time"));
        item.put("schoolRank", rank(exams(c, mode, exam.get("school_id")), score));
        item.put("nationalRank", rank(exams(c, mode, null), score));
        float prev = 0;
        boolean later = true;
        for (JSONObject e : mine(c)) {
            if (!later && e.getIntValue("total") == mode) {
                prev = e.getFloatValue("score");
                break;
            }
            if (State.same(e.get("id"), exam.get("id"))) later = false;
        }
        item.put("prevScore", prev);
        return item;
    }

    static JSONObject addUp(Call c) {
        JSONObject exam = new JSONObject();
        exam.put("user_id", c.user().get("user_id"));
        exam.put("school_id", c.fields.getIntValue("schoolId"));
        exam.put("total", c.fields.getIntValue("total"));
        exam.put("score", c.fields.getFloatValue("score"));
        exam.put("consume_time", c.fields.getLongValue("time"));
        exam.put("finish_time", System.currentTimeMillis() / 1000);
        JSONArray details = c.fields.getJSONArray("details");
        exam.put("details", details == null ? new JSONArray() : details);
        c.state.insert("mqb_exams", "id", exam);
        return ok(record(c, exam));
    }

    private static List<JSONObject> page(Call c, List<JSONObject> all) {
        int num = c.number(c.param("page_num"));
        int size = c.number(c.param("page_size"));
        int from = Math.min(all.size(), Math.max(0, (num - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JSONObject history(Call c) {
        List<JSONObject> all = mine(c);
        JSONArray list = new JSONArray();
        for (JSONObject e : page(c, all)) list.add(record(c, e));
        JSONObject data = new JSONObject();
        data.put("total", all.size());
        data.put("list", list);
        return ok(data);
    }

    static JSONObject questions(Call c) {
        JSONObject exam = c.state.find("mqb_exams", "id", c.param("exam_id"));
        if (exam == null || !State.same(exam.get("user_id"), c.user().get("user_id"))) throw new Call.Refused("7002");
        List<JSONObject> all = exam.getJSONArray("details").toJavaList(JSONObject.class);
        JSONArray list = new JSONArray();
        for (JSONObject d : page(c, all)) list.add(d);
        JSONObject data = new JSONObject();
        data.put("total", all.size());
        data.put("list", list);
        return ok(data);
    }

    static JSONObject schools(Call c) {
        int mode = c.number(c.param("comments_total"));
        Object me = c.user().get("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject school : c.state.where("mqb_schools", s -> true)) {
            List<JSONObject> exams = exams(c, mode, school.get("id"));
            float best = -1;
            for (JSONObject e : exams) if (State.same(e.get("user_id"), me)) best = Math.max(best, e.getFloatValue("score"));
            JSONObject info = new JSONObject();
            info.put("id", school.get("id"));
            info.put("name", school.getString("name"));
            info.put("finishTimes", exams.size());
            info.put("schoolRank", best < 0 ? 0 : rank(exams, best));
            list.add(info);
        }
        JSONObject data = new JSONObject();
        data.put("total", list.size());
        data.put("list", list);
        for (JSONObject e : mine(c)) {
            if (e.getIntValue("total") == mode) {
                data.put("historySchoolId", e.get("school_id"));
                data.put("historySchoolRank", rank(exams(c, mode, e.get("school_id")), e.getFloatValue("score")));
                break;
            }
        }
        return ok(data);
    }
}
