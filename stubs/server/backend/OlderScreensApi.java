package backend;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * Server replacement (stand-in for the app's backend): the calls of the older screens that nothing
 * in the app starts any more (issue 18).
 * - GET /tordeza/tordeza/discover/queryOrgSpecialityinfo: data [{speciality_id, speciality_name,
 *   speciality_image_id}] of the specialties that the cases of the user's organisation belong to
 *   (OrganizationCaseActivity's department panel).
 * - GET /medicalcase/hot/free: infolist [{id, icon, display_name, score, price, org_name, study_count,
 *   specialty_classify_name, case_type}] of the cases that are free for a limited time
 *   (LimitTimeFreeActivity).
 * - GET /medicalcase/hot/getHotCaseList: data [case list rows as the case store gives them] of every
 *   case, the most viewed first (HotRecommendActivity).
 */
final class OlderScreensApi {
    private OlderScreensApi() {
    }

    static void register(Router r) {
        r.get("/tordeza/tordeza/discover/queryOrgSpecialityinfo", USER, OlderScreensApi::orgSpecialities);
        r.get("/medicalcase/hot/free", USER, OlderScreensApi::freeCases);
        r.get("/medicalcase/hot/getHotCaseList", USER, OlderScreensApi::hotCases);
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
}
