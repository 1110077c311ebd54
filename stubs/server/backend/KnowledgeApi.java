package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): specialties, diseases and their articles,
 * treatment guides, and the medical knowledge lists (disease science, drug help, guide files).
 * Tables: "specialties" {id, name, specialty_url, intro [article]}; "diseases" {id, name,
 * specialty_id, general [article]}; "majors" {major_id, disease_id, major_title, major_brief, info
 * [article]} (treatment guides); an article is {title, digest, content [{id, label, data [{type 1
 * text / 2 image, info}]}]}. "departments" {type, name} and "drug_classes" {type, name} (the tabs of
 * the knowledge lists); "knowledge" {knowledge_id, disease_name, case_department_id}; "drug_helpers"
 * {drug_helper_id, drug_name, drug_class}; "guides" {guide_id, file_name, file_size, file_url}.
 * Unknown ids: "1000".
 * - GET /medicalcase/disease/querySpecialtyDiseaseList: every specialty with its diseases (and their
 *   case counts). GET .../queryDiseaseList/{key}: the diseases of specialty {key}, else those whose
 *   name holds it.
 * - GET /medicalcase/disease/queryGuideInfo/{1|2}/{id}: a specialty's introduction (1) or a
 *   disease's general situation (2), data = the articles as JSON text.
 * - GET /medicalcase/disease/majorInfo/{type}/{diseaseId}/{page}/{size}: the disease's treatment
 *   guides; GET .../queryMajorById/{majorId}: one guide, data.info_data = its article as JSON text.
 * - GET /caseknowledge/getCaseDepartment, /caseknowledge/getCaseDrugs: the tabs.
 * - GET /caseknowledge/getCaseKnowledgeList/{department}/{page}/{size}?keyword=,
 *   .../getDrugHelperList/{drugClass}/{page}/{size}?keyword= (0 = every department or class),
 *   .../getCaseGuideList/{page}/{size}?keyword=: pages of names that hold the keyword.
 */
final class KnowledgeApi {

    private KnowledgeApi() {
    }

    static void register(Router r) {
        String ds = "/medicalcase/disease", ck = "/caseknowledge";
        r.get(ds + "/querySpecialtyDiseaseList", USER, KnowledgeApi::specialtyDiseases);
        r.get(ds + "/queryDiseaseList", USER, KnowledgeApi::diseaseList);
        r.get(ds + "/queryGuideInfo", USER, KnowledgeApi::guideInfo);
        r.get(ds + "/majorInfo", USER, KnowledgeApi::majors);
        r.get(ds + "/queryMajorById", USER, KnowledgeApi::major);
        r.get(ck + "/getCaseDepartment", USER, c -> ok(c.state.table("departments")));
        r.get(ck + "/getCaseDrugs", USER, c -> ok(c.state.table("drug_classes")));
        r.get(ck + "/getCaseKnowledgeList", USER, c -> ok(list(c, "knowledge", "case_department_id", "disease_name")));
        r.get(ck + "/getDrugHelperList", USER, c -> ok(list(c, "drug_helpers", "drug_class", "drug_name")));
        r.get(ck + "/getCaseGuideList", USER, KnowledgeApi::guides);
    }

    private static JSONObject disease(Call c, JSONObject d) {
        JSONObject o = new JSONObject();
        o.put("id", d.getString("id"));
        o.put("name", d.getString("name"));
        o.put("total", c.state.where("cases", r -> State.same(r.get("disease_id"), d.get("id"))).size());
        return o;
    }

    static JSONObject specialtyDiseases(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject s : c.state.where("specialties", s -> true)) {
            JSONObject o = new JSONObject();
            o.put("id", s.getString("id"));
            o.put("name", s.getString("name"));
            o.put("specialty_url", s.getString("specialty_url"));
            JSONArray diseases = new JSONArray();
            for (JSONObject d : c.state.where("diseases", d -> State.same(d.get("specialty_id"), s.get("id")))) diseases.add(disease(c, d));
            o.put("disease", diseases);
            list.add(o);
        }
        JSONObject reply = ok();
        reply.put("infolist", list);
        return reply;
    }

    static JSONObject diseaseList(Call c) {
        String key = c.arg(0);
        List<JSONObject> found = c.state.where("diseases", d -> State.same(d.get("specialty_id"), key));
        if (found.isEmpty()) found = c.state.where("diseases", d -> key != null && d.getString("name").contains(key));
        JSONArray list = new JSONArray();
        for (JSONObject d : found) list.add(disease(c, d));
        JSONObject reply = ok();
        reply.put("infolist", list);
        return reply;
    }

    static JSONObject guideInfo(Call c) {
        JSONObject row = "1".equals(c.arg(0)) ? c.state.find("specialties", "id", c.arg(1)) : c.state.find("diseases", "id", c.arg(1));
        if (row == null) throw new Call.Refused("1000");
        JSONArray articles = row.getJSONArray("1".equals(c.arg(0)) ? "intro" : "general");
        return ok(articles == null ? "[]" : articles.toJSONString());
    }

    static JSONObject majors(Call c) {
        String disease = c.arg(1);
        List<JSONObject> all = c.state.where("majors", m -> State.same(m.get("disease_id"), disease));
        JSONArray list = new JSONArray();
        for (JSONObject m : CaseApi.page(all, c.number(c.arg(2)), c.number(c.arg(3)))) {
            JSONObject o = new JSONObject();
            for (String k : new String[]{"major_id", "major_title", "major_brief", "list_url"}) o.put(k, m.getString(k));
            list.add(o);
        }
        JSONObject reply = ok();
        reply.put("total", all.size());
        reply.put("infolist", list);
        return reply;
    }

    static JSONObject major(Call c) {
        JSONObject m = c.state.find("majors", "major_id", c.arg(0));
        if (m == null) throw new Call.Refused("1000");
        JSONObject data = new JSONObject();
        for (String k : new String[]{"major_id", "major_title", "major_brief"}) data.put(k, m.getString(k));
        JSONObject article = new JSONObject();
        article.put("title", m.getString("major_title"));
        article.put("digest", m.getString("major_brief"));
        article.put("content", m.getJSONArray("info"));
        JSONArray articles = new JSONArray();
        articles.add(article);
        data.put("info_data", articles.toJSONString());
        return ok(data);
    }

    /** A page of a knowledge table: rows of the tab ({0} or 0 = every tab) whose name holds keyword. */
    private static JSONArray list(Call c, String table, String tabField, String nameField) {
        String tab = c.arg(0), keyword = keyword(c);
        List<JSONObject> all = c.state.where(table, k -> ("0".equals(tab) || State.same(k.get(tabField), tab))
                && (keyword.isEmpty() || k.getString(nameField).contains(keyword)));
        JSONArray out = new JSONArray();
        out.addAll(CaseApi.page(all, c.number(c.arg(1)), c.number(c.arg(2))));
        return out;
    }

    static JSONObject guides(Call c) {
        String keyword = keyword(c);
        List<JSONObject> all = c.state.where("guides", g -> keyword.isEmpty() || g.getString("file_name").contains(keyword));
        JSONArray out = new JSONArray();
        out.addAll(CaseApi.page(all, c.number(c.arg(0)), c.number(c.arg(1))));
        return ok(out);
    }

    /** The keyword the app appends as ?keyword= (it sends "null" for none). */
    private static String keyword(Call c) {
        String k = c.query.get("keyword");
        return k == null || "null".equals(k) ? "" : k;
    }
}
