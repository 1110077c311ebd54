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

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): case challenges and shaking for prizes.
 * A challenge is an activity of "activities" (challenge_times tries per user, one more once the
 * user shared it, "activity_shares"); a match is a visit of its case_id, timed to its end_time, and
 * each discharged match visit (ClinicApi) is a row of "challenge_results"
 * {activity_id, user_id, learning_patient_id, score}. A user's total is the sum of the user's
 * scores in the activity; the ranking orders users by total, highest first.
 * - GET /tordeza/tordeza/activity/checkChallengeTimes/{activityId}: {type = tries left, is_share};
 *   "4071" for an unknown activity.
 * - GET /tordeza/tordeza/activity/shareActivity/{activityId}: records the share, then as above.
 * - GET /tordeza/tordeza/activity/getLearnTyrants/{activityId}: {activity_name, attend_cnt,
 *   user_result_info (null before the user's first match), rank_info}.
 * - GET /tordeza/tordeza/activity/getLearnTyrantsHis: the activities the user played with the
 *   user's rank and total, and best_rank, best_score, attend_times, champion_times.
 * - GET /tordeza/tordeza/activity/getAchievement/{learningPatientId}: that match's score and the
 *   user's rank and total now; "4072" when the user has no such match.
 * - GET /mobile_front/www/challenge.html?activity_id=&user_id=&token= (outside the gateway; the
 *   banner, the home screen and a shake prize open it): an HTML page with the activity's name, the
 *   start link (/challenge, or /challenge?type=2&patient_id= of the user's unfinished visit whose
 *   match_id is the activity) and the ranking link (/rank); the user is the token's session, else
 *   user_id's; "4071" for an unknown activity.
 * Shaking: the n-th shake of a user wins prize n (round robin) of "shake_prizes" {shake_type 1
 * exam, 2 points, 3 and 5 a saying, 4 a challenge; detail_id, detail_value}; each shake is a row of
 * "shake_records" (type 0, 1 once received).
 * - POST /tordeza/tordeza/shake/shakeInfo {longitude, latitude, type}: {shake_id, shake_type,
 *   detail_id, detail_value} of the new record.
 * - POST /tordeza/tordeza/shake/receiveIntegral {shake_id}: receives the prize of the user's
 *   record (points are added for type 2); "1000" for an unknown or already received record.
 * - GET /tordeza/tordeza/shake/userShakeRecordList/{page}/{size}: {total, list}, newest first.
 * - GET /tordeza/tordeza/shake/removeShakeRecord: clears the user's records.
 */
final class ChallengeApi {
    private ChallengeApi() {
    }

    static void register(Router r) {
        String a = "/tordeza/tordeza/activity", s = "/tordeza/tordeza/shake";
        r.get(a + "/checkChallengeTimes", USER, c -> ok(tries(c, activity(c))));
        r.get(a + "/shareActivity", USER, ChallengeApi::share);
        r.get(a + "/getLearnTyrants", USER, ChallengeApi::ranking);
        r.get(a + "/getLearnTyrantsHis", USER, ChallengeApi::history);
        r.get(a + "/getAchievement", USER, ChallengeApi::achievement);
        r.olderGet("/mobile_front/www/challenge.html", ChallengeApi::page);
        r.post(s + "/shakeInfo", USER, ChallengeApi::shake);
        r.post(s + "/receiveIntegral", USER, ChallengeApi::receive);
        r.get(s + "/userShakeRecordList", USER, ChallengeApi::records);
        r.get(s + "/removeShakeRecord", USER, ChallengeApi::removeRecords);
    }

    private static JSONObject activity(Call c) {
        JSONObject activity = c.state.find("activities", "activity_id", c.arg(0));
        if (activity == null) throw new Call.Refused("4071");
        return activity;
    }

    private static boolean mine(Call c, JSONObject row) {
        return State.same(row.get("user_id"), c.user().get("user_id"));
    }

    static JSONObject tries(Call c, JSONObject activity) {
        Object id = activity.get("activity_id");
        boolean shared = !c.state.where("activity_shares", s -> mine(c, s) && State.same(s.get("activity_id"), id)).isEmpty();
        int played = c.state.where("challenge_results", m -> mine(c, m) && State.same(m.get("activity_id"), id)).size();
        JSONObject data = new JSONObject();
        data.put("type", Math.max(0, activity.getIntValue("challenge_times") + (shared ? 1 : 0) - played));
        data.put("is_share", shared ? 1 : 0);
        return data;
    }

    static JSONObject share(Call c) {
        JSONObject activity = activity(c);
        if (tries(c, activity).getIntValue("is_share") == 0) {
            JSONObject row = new JSONObject();
            row.put("user_id", c.user().get("user_id"));
            row.put("activity_id", activity.get("activity_id"));
            c.state.insert("activity_shares", null, row);
        }
        return ok(tries(c, activity));
    }

    /** The users of an activity with their totals, highest first, each with its rank. */
    static List<JSONObject> standings(Call c, Object activityId) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JSONObject m : c.state.where("challenge_results", m -> State.same(m.get("activity_id"), activityId))) {
            totals.merge(m.getString("user_id"), m.getDoubleValue("score"), Double::sum);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            JSONObject user = c.state.user(e.getKey());
            JSONObject row = new JSONObject();
            row.put("user_id", e.getKey());
            row.put("user_name", user == null ? "" : user.getString("user_name"));
            row.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
            row.put("total_score", Math.round(e.getValue()));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JSONObject row) -> row.getDoubleValue("total_score")).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        return rows;
    }

    private static JSONObject own(Call c, List<JSONObject> standings) {
        for (JSONObject row : standings) if (mine(c, row)) return row;
        return null;
    }

    static JSONObject ranking(Call c) {
        JSONObject activity = activity(c);
        List<JSONObject> standings = standings(c, activity.get("activity_id"));
        JSONObject data = new JSONObject();
        data.put("activity_name", activity.getString("activity_name"));
        data.put("attend_cnt", standings.size());
        data.put("user_result_info", own(c, standings));
        data.put("rank_info", standings);
        return ok(data);
    }

    static JSONObject history(Call c) {
        JSONArray list = new JSONArray();
        int bestRank = 0, bestScore = 0, champion = 0;
        for (JSONObject activity : c.state.where("activities", a -> true)) {
            JSONObject own = own(c, standings(c, activity.get("activity_id")));
            if (own == null) continue;
            JSONObject row = new JSONObject();
            row.put("activity_id", activity.get("activity_id"));
            row.put("activity_name", activity.getString("activity_name"));
            row.put("rank", own.getIntValue("rank"));
            row.put("total_score", (int) Math.round(own.getDoubleValue("total_score")));
            list.add(row);
            bestRank = bestRank == 0 ? row.getIntValue("rank") : Math.min(bestRank, row.getIntValue("rank"));
            bestScore = Math.max(bestScore, row.getIntValue("total_score"));
            if (row.getIntValue("rank") == 1) champion++;
        }
        JSONObject data = new JSONObject();
        data.put("best_rank", bestRank);
        data.put("best_score", bestScore);
        data.put("attend_times", list.size());
        data.put("champion_times", champion);
        data.put("activity_list", list);
        return ok(data);
    }

    static JSONObject achievement(Call c) {
        List<JSONObject> match = c.state.where("challenge_results", m -> mine(c, m)
                && State.same(m.get("learning_patient_id"), c.arg(0)));
        if (match.isEmpty()) throw new Call.Refused("4072");
        JSONObject own = own(c, standings(c, match.get(0).get("activity_id")));
        JSONObject data = new JSONObject();
        data.put("user_avatar", c.user().getString("user_avatar"));
        data.put("now_score", (int) Math.round(match.get(0).getDoubleValue("score")));
        data.put("current_rank", own.getIntValue("rank"));
        data.put("current_total_score", (int) Math.round(own.getDoubleValue("total_score")));
        return ok(data);
    }

    static String page(Call c) {
        c.user = Router.token(c) == null ? c.state.user(c.param("user_id")) : Router.sessionUser(c);
        JSONObject activity = c.state.find("activities", "activity_id", c.param("activity_id"));
        if (activity == null) throw new Call.Refused("4071");
        List<JSONObject> open = c.state.where("patients", p -> mine(c, p) && p.getIntValue("state") != 1
                && State.same(p.get("match_id"), activity.get("activity_id")));
        String start = open.isEmpty() ? "/challenge" : "/challenge?type=2&amp;patient_id=" + open.get(0).get("patient_id");
        String name = activity.getString("activity_name");
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>\n<body><h1>" + name
                + "</h1>\n<p><a href=\"" + start + "\">立即挑战</a></p>\n<p><a href=\"/rank\">排行榜</a></p>\n</body></html>\n";
    }

    static JSONObject shake(Call c) {
        JSONArray prizes = c.state.table("shake_prizes");
        if (prizes.isEmpty()) throw new Call.Refused("1000");
        JSONObject user = c.user();
        JSONObject prize = prizes.getJSONObject(user.getIntValue("shake_count") % prizes.size());
        user.put("shake_count", user.getIntValue("shake_count") + 1);
        JSONObject record = new JSONObject();
        for (String key : new String[]{"shake_type", "detail_id", "detail_value"}) record.put(key, prize.get(key));
        record.put("user_id", user.get("user_id"));
        record.put("type", 0);
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.state.insert("shake_records", "shake_id", record);
        JSONObject data = new JSONObject();
        for (String key : new String[]{"shake_id", "shake_type", "detail_id", "detail_value"}) data.put(key, record.getString(key));
        return ok(data);
    }

    static JSONObject receive(Call c) {
        List<JSONObject> rows = c.state.where("shake_records", r -> mine(c, r) && State.same(r.get("shake_id"), c.param("shake_id")));
        if (rows.isEmpty() || rows.get(0).getIntValue("type") == 1) throw new Call.Refused("1000");
        JSONObject record = rows.get(0);
        record.put("type", 1);
        if (record.getIntValue("shake_type") == 2) {
            HomeApi.earn(c, c.user(), record.getIntValue("detail_value"), "摇一摇");
        }
        return ok();
    }

    static JSONObject records(Call c) {
        List<JSONObject> rows = c.state.where("shake_records", r -> mine(c, r));
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("shake_id")).reversed());
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("list", HomeApi.page(rows, c.number(c.arg(0)), c.number(c.arg(1))));
        return ok(data);
    }

    static JSONObject removeRecords(Call c) {
        c.state.table("shake_records").removeIf(r -> mine(c, (JSONObject) r));
        return ok();
    }
}
