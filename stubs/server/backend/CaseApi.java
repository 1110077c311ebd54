package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the case library (the app's case detail,
 * buying, comments, disease and special-topic lists, search, my cases, the discover tab's experts,
 * boutique and hot lists and the organisation filter, and the topics of a case).
 * Tables: "cases" (shared with HomeApi, which lists the rows as they are) {case_id, case_name,
 * case_icon, case_complaint, case_org, org_id, author_name, author_title, case_type, free_limit (1
 * free), case_price (fen), buy_point, boutique, views, and here also specialty_id, disease_id,
 * author_education, only_display (1 shown only), rate, savant_id (a teacher), symptom_ids [..],
 * special_id, number, suitable_crowd, guidance {learn_target, reference, common_problem,
 * introspection, introduce}}; "case_buys" {user_id, case_id, time}; "case_comments" {comment_id,
 * case_id, user_id, score, content, created (ms)}; "case_specials" {id, label, icon, round_icon,
 * remark}; "symptoms" {symptom_id, symptom_name}; "topics" {topic_id, case_id, plate_id, plate_name,
 * user_id, title, content, pic_content, last_discus_time, related_cnt, like_cnt, if_essence,
 * if_reflect}. A study of a case is a clinic visit ("patients", source 1, also of a free case). In lists a
 * case's free_limit is 2 once the user bought it. Unknown case "0004".
 * - GET /medicalcase/casedetail/getCaseDetailForPhone/{caseId}/..: case_basic (price, the user's
 *   if_buy, states and points), case_info, guidance, the first comments, the user's record and rank.
 * - GET /medicalcase/casedetail/preBuyCase/{caseId}: data {user_mark, case_mark}; "4039" bought.
 * - GET /medicalcase/casedetail/sureBuyCase/{caseId}: spends buy_point of the user's points and
 *   keeps the purchase; "4039" bought, "4042" too few points, "4041" a case that has a RMB price.
 * - GET /medicalcase/casedetail/getCaseCommentList/{caseId}/{page}/{size}: newest first.
 * - POST /medicalcase/casedetail/commentCase/{caseId} {rate, content}: once per user, after buying
 *   or on a free case ("4031"), rate 0..5, the stars of the app's rating bar ("4032").
 * - GET /medicalcase/casestore/queryCaseDisesaseList/{diseaseId}/{page}/{size}: the disease's cases.
 * - POST /medicalcase/caseclip/queryCaseInfo {key_word, page_num, page_size}, .../queryDiseaseInfo
 *   {key_word}: cases and diseases whose name holds the word.
 * - GET /medicalcase/caseclip/getCaseClipData/{sort}/{page}/{size}/{type}, .../getMyCaseList/{page}/{size}:
 *   the user's bought cases and the cases he has studied, with his study state; .../getMyCaseInfo/{caseId}:
 *   one case's row, with his study state.
 * - POST /medicalcase/casestore/getStoreCase {page_num, page_size, key_word, mark_type,
 *   specialty_classify_type, if_with_statistics}: the case store (see store()).
 * - GET /medicalcase/disease/queryCaseSpecialList: data {list} of the special topics.
 * - GET /medicalcase/disease/getCaseSpecialDetail/{id}: a special topic and its cases.
 * - POST /tordeza/tordeza/discover/querySavantBoutiqueHotCaseInfos {discover_type}: 1 the expert
 *   (the first teacher with cases) and his cases, 2 boutique cases, 3 every case, most viewed first.
 * - POST /tordeza/tordeza/discover/qryTopicListByCaseList {page_num, page_size}: topics of the
 *   expert's cases. GET .../querySpecialitySymptomInfo/{type}: the specialties and symptoms of the
 *   organisation's cases. POST .../queryOrgSpecialityCaseInfos {key_word, speciality_type,
 *   speciality_id, symptom_id (ids joined by ","), sales_volume_sort, page_num, page_size}: the
 *   cases of the user's organisation that match.
 * - GET /topic/topicContent/getCaseReflectTopic/{caseId} (data null when none), POST
 *   .../qryTopicListByCase {case_id, page_num, page_size}: the other topics of the case; POST
 *   .../getTopicListByKeyword {key_word, page_num, page_size}: topics whose title or text holds it.
 */
final class CaseApi {
    private static final String UNKNOWN_CASE = "0004";

    private CaseApi() {
    }

    static void register(Router r) {
        String mc = "/medicalcase", dc = "/tordeza/tordeza/discover", tc = "/topic/topicContent";
        r.get(mc + "/casedetail/getCaseDetailForPhone", USER, CaseApi::detail);
        r.get(mc + "/casedetail/preBuyCase", USER, CaseApi::preBuy);
        r.get(mc + "/casedetail/sureBuyCase", USER, CaseApi::buy);
        r.get(mc + "/casedetail/getCaseCommentList", USER, CaseApi::commentList);
        r.post(mc + "/casedetail/commentCase", USER, CaseApi::comment);
        r.get(mc + "/casestore/queryCaseDisesaseList", USER, CaseApi::diseaseCases);
        r.post(mc + "/caseclip/queryCaseInfo", USER, CaseApi::searchCases);
        r.post(mc + "/caseclip/queryDiseaseInfo", USER, CaseApi::searchDiseases);
        r.get(mc + "/caseclip/getCaseClipData", USER, c -> myCases(c, 1));
        r.get(mc + "/caseclip/getMyCaseList", USER, c -> myCases(c, 0));
        r.get(mc + "/caseclip/getMyCaseInfo", USER, c -> ok(clipInfo(c, theCase(c, c.arg(0)))));
        r.post(mc + "/casestore/getStoreCase", USER, CaseApi::store);
        r.get(mc + "/disease/queryCaseSpecialList", USER, CaseApi::specials);
        r.get(mc + "/disease/getCaseSpecialDetail", USER, CaseApi::special);
        r.post(dc + "/querySavantBoutiqueHotCaseInfos", USER, CaseApi::savantBoutiqueHot);
        r.post(dc + "/qryTopicListByCaseList", USER, CaseApi::savantTopics);
        r.get(dc + "/querySpecialitySymptomInfo", USER, CaseApi::specialitySymptoms);
        r.post(dc + "/queryOrgSpecialityCaseInfos", USER, CaseApi::orgCases);
        r.get(tc + "/getCaseReflectTopic", USER, CaseApi::reflectTopic);
        r.post(tc + "/qryTopicListByCase", USER, CaseApi::caseTopics);
        r.post(tc + "/getTopicListByKeyword", USER, CaseApi::searchTopics);
    }

    // ---- one case ----

    static JSONObject theCase(Call c, Object caseId) {
        JSONObject row = c.state.find("cases", "case_id", caseId);
        if (row == null) throw new Call.Refused(UNKNOWN_CASE);
        return row;
    }

    static boolean bought(Call c, JSONObject row) {
        Object me = c.user().get("user_id");
        return !c.state.where("case_buys", b -> State.same(b.get("user_id"), me) && State.same(b.get("case_id"), row.get("case_id"))).isEmpty();
    }

    /** Whether the user may study the case: he bought it or it is free. */
    static boolean mayStudy(Call c, JSONObject row) {
        return bought(c, row) || row.getIntValue("free_limit") == 1;
    }

    /** The user's case visits (clinic "patients" of source 1), oldest first. */
    static List<JSONObject> visits(Call c, JSONObject row) {
        Object me = c.user().get("user_id");
        return c.state.where("patients", p -> State.same(p.get("user_id"), me) && State.same(p.get("case_id"), row.get("case_id"))
                && p.getIntValue("source") == 1);
    }

    private static JSONObject openVisit(Call c, JSONObject row) {
        for (JSONObject p : visits(c, row)) if (p.getIntValue("state") != 1) return p;
        return null;
    }

    /** How many users bought the case. */
    private static int sales(Call c, JSONObject row) {
        return c.state.where("case_buys", b -> State.same(b.get("case_id"), row.get("case_id"))).size();
    }

    private static boolean commented(Call c, JSONObject row) {
        Object me = c.user().get("user_id");
        return !c.state.where("case_comments", m -> State.same(m.get("user_id"), me) && State.same(m.get("case_id"), row.get("case_id"))).isEmpty();
    }

    private static String specialtyName(Call c, JSONObject row) {
        JSONObject s = c.state.find("specialties", "id", row.get("specialty_id"));
        return s == null ? "" : s.getString("name");
    }

    /** A row of a case list: 2 bought, 1 free, 0 for sale. */
    static JSONObject listInfo(Call c, JSONObject row) {
        JSONObject o = new JSONObject();
        o.put("case_id", row.getString("case_id"));
        o.put("case_name", row.getString("case_name"));
        o.put("name", row.getString("case_name"));
        o.put("case_icon", row.getString("case_icon"));
        o.put("case_complaint", row.getString("case_complaint"));
        o.put("case_org", row.getString("case_org"));
        o.put("unit_info", row.getString("case_org"));
        o.put("author_name", row.getString("author_name"));
        o.put("author_title", row.getString("author_title"));
        o.put("case_type", row.getIntValue("case_type"));
        o.put("case_only_display", row.getIntValue("only_display"));
        o.put("free_limit", bought(c, row) ? 2 : row.getIntValue("free_limit") == 1 ? 1 : 0);
        o.put("case_price", row.getIntValue("case_price"));
        o.put("buy_point", row.getIntValue("buy_point"));
        return o;
    }

    static JSONObject detail(Call c) {
        JSONObject row = theCase(c, c.arg(0));
        boolean bought = bought(c, row);
        boolean free = row.getIntValue("free_limit") == 1;
        JSONObject open = openVisit(c, row);
        boolean finished = visits(c, row).stream().anyMatch(p -> p.getIntValue("state") == 1);
        JSONObject basic = new JSONObject();
        basic.put("case_id", row.getString("case_id"));
        basic.put("display_name", row.getString("case_name"));
        basic.put("case_icon", row.getString("case_icon"));
        basic.put("specialty_classify_name", specialtyName(c, row));
        basic.put("main_auth_id", row.getString("savant_id"));
        basic.put("learning_patient_id", open == null ? "" : open.getString("patient_id"));
        basic.put("case_type", row.getIntValue("case_type"));
        basic.put("case_state", open != null ? 2 : finished ? 3 : bought ? 1 : 0);
        basic.put("free_case_state", open != null ? 1 : finished ? 2 : 0);
        basic.put("case_only_display", row.getIntValue("only_display"));
        basic.put("if_buy", bought ? 1 : 0);
        basic.put("if_free", free ? 1 : 0);
        basic.put("if_show", 1);
        basic.put("if_collection", 0);
        basic.put("if_can_comment", (bought || free) && !commented(c, row) ? 1 : 0);
        basic.put("case_price", row.getIntValue("case_price"));
        basic.put("buy_point", row.getIntValue("buy_point"));
        basic.put("my_point", c.user().getIntValue("user_point"));
        basic.put("rate", rate(c, row));
        JSONObject info = new JSONObject();
        info.put("number", row.getString("number"));
        info.put("display_name", row.getString("case_name"));
        JSONObject disease = c.state.find("diseases", "id", row.get("disease_id"));
        info.put("disease_name", disease == null ? "" : disease.getString("name"));
        info.put("specialty_classify_name", specialtyName(c, row));
        info.put("suitable_crowd", row.getString("suitable_crowd"));
        info.put("unit_info", row.getString("case_org"));
        JSONObject author = new JSONObject();
        author.put("author", row.getString("author_name"));
        author.put("job", row.getString("author_title"));
        author.put("education", row.getString("author_education"));
        author.put("organization", row.getString("case_org"));
        JSONArray authors = new JSONArray();
        authors.add(author);
        info.put("author_info", authors.toJSONString());
        JSONObject reply = ok();
        reply.put("case_basic", basic);
        reply.put("case_info", info);
        reply.put("guidance", row.getJSONObject("guidance"));
        List<JSONObject> comments = commentsOf(c, row);
        JSONObject commentPage = new JSONObject();
        commentPage.put("total", comments.size());
        JSONArray items = new JSONArray();
        for (JSONObject m : comments.subList(0, Math.min(3, comments.size()))) items.add(evaluateItem(c, m));
        commentPage.put("list", items);
        reply.put("case_comment", commentPage);
        record(c, row, reply);
        return reply;
    }

    private static double rate(Call c, JSONObject row) {
        List<JSONObject> comments = commentsOf(c, row);
        if (comments.isEmpty()) return row.getDoubleValue("rate");
        double sum = 0;
        for (JSONObject m : comments) sum += m.getIntValue("score");
        return Math.round(sum / comments.size() * 10) / 10.0; // scores and the rate are 0..5
    }

    /** The record tab: the best finished visits of all users (rank), the user's best and history. */
    private static void record(Call c, JSONObject row, JSONObject reply) {
        List<JSONObject> done = c.state.where("patients", p -> State.same(p.get("case_id"), row.get("case_id"))
                && p.getIntValue("state") == 1 && p.getIntValue("source") == 1);
        done.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("score")));
        JSONArray ranks = new JSONArray();
        List<Object> ranked = new ArrayList<>();
        int userRank = 0;
        for (JSONObject p : done) {
            if (ranked.stream().anyMatch(u -> State.same(u, p.get("user_id")))) continue;
            ranked.add(p.get("user_id"));
            JSONObject user = c.state.user(p.get("user_id"));
            JSONObject item = new JSONObject();
            item.put("rank", ranked.size());
            item.put("score", p.getIntValue("score"));
            item.put("user_id", String.valueOf(p.get("user_id")));
            item.put("user_name", user == null ? "" : user.getString("user_name"));
            item.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
            ranks.add(item);
            if (State.same(p.get("user_id"), c.user().get("user_id"))) userRank = ranked.size();
        }
        JSONObject rankInfo = new JSONObject();
        rankInfo.put("list", ranks);
        rankInfo.put("user_rank", userRank);
        reply.put("rank_info", rankInfo);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject p : visits(c, row)) if (p.getIntValue("state") == 1) mine.add(p);
        JSONObject best = null;
        for (JSONObject p : mine) if (best == null || p.getIntValue("score") > best.getIntValue("score")) best = p;
        if (best != null) {
            JSONObject b = new JSONObject();
            b.put("final_score", best.getIntValue("score"));
            b.put("patient_id", best.getString("patient_id"));
            b.put("history_info", best.getIntValue("status"));
            b.put("version_status", Math.max(1, best.getIntValue("status")));
            JSONObject e = ReportApi.evaluate(c, best);
            b.put("price", e.getIntValue("price"));
            b.put("reference_price", e.getIntValue("ref_price"));
            b.put("user_grade", e.getIntValue("grade"));
            reply.put("best_result", b);
        }
        JSONObject history = new JSONObject();
        JSONArray today = new JSONArray(), yesterday = new JSONArray(), older = new JSONArray();
        long day = 24 * 3600_000L, startOfToday = System.currentTimeMillis() / day * day;
        for (JSONObject p : mine) {
            JSONObject r = new JSONObject();
            r.put("score", p.getIntValue("score"));
            r.put("user_grade", ReportApi.evaluate(c, p).getIntValue("grade"));
            // the place this visit's score takes among the other users' best scores of the rank list
            int place = 1;
            for (Object o : ranks) {
                JSONObject other = (JSONObject) o;
                if (!State.same(other.get("user_id"), c.user().get("user_id")) && other.getIntValue("score") > p.getIntValue("score")) place++;
            }
            r.put("rank", "第" + place + "名");
            r.put("patient_id", p.getString("patient_id"));
            r.put("begin_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(p.getLongValue("created"))));
            long created = p.getLongValue("created");
            (created >= startOfToday ? today : created >= startOfToday - day ? yesterday : older).add(r);
        }
        history.put("top_score", best == null ? 0 : best.getIntValue("score"));
        history.put("today_list", today);
        history.put("yesterday_list", yesterday);
        history.put("more_long_ago_list", older);
        reply.put("history_learn_record", history);
    }

    static JSONObject preBuy(Call c) {
        JSONObject row = theCase(c, c.arg(0));
        if (bought(c, row)) throw new Call.Refused("4039");
        JSONObject data = new JSONObject();
        data.put("user_mark", c.user().getIntValue("user_point"));
        data.put("case_mark", row.getIntValue("buy_point"));
        return ok(data);
    }

    static JSONObject buy(Call c) {
        JSONObject row = theCase(c, c.arg(0));
        if (bought(c, row)) throw new Call.Refused("4039");
        if (row.getIntValue("case_price") > 0) throw new Call.Refused("4041");
        int points = c.user().getIntValue("user_point"), price = row.getIntValue("buy_point");
        if (points < price) throw new Call.Refused("4042");
        c.user().put("user_point", points - price);
        JSONObject purchase = new JSONObject();
        purchase.put("user_id", c.user().get("user_id"));
        purchase.put("case_id", row.get("case_id"));
        purchase.put("time", System.currentTimeMillis());
        c.state.insert("case_buys", null, purchase);
        return ok();
    }

    // ---- comments ----

    private static List<JSONObject> commentsOf(Call c, JSONObject row) {
        List<JSONObject> list = c.state.where("case_comments", m -> State.same(m.get("case_id"), row.get("case_id")));
        list.sort(Comparator.comparingLong((JSONObject m) -> -m.getLongValue("created")));
        return list;
    }

    private static JSONObject evaluateItem(Call c, JSONObject m) {
        JSONObject user = c.state.user(m.get("user_id"));
        JSONObject o = new JSONObject();
        o.put("comment_id", m.getString("comment_id"));
        o.put("comment_score", m.getIntValue("score"));
        o.put("comment_content", m.getString("content"));
        o.put("commentator_id", String.valueOf(m.get("user_id")));
        o.put("commentator_name", user == null ? "" : user.getString("user_name"));
        o.put("commentator_icon", user == null ? "" : user.getString("user_avatar"));
        o.put("comment_time", (int) (m.getLongValue("created") / 1000));
        return o;
    }

    static JSONObject commentList(Call c) {
        JSONObject row = theCase(c, c.arg(0));
        List<JSONObject> all = commentsOf(c, row);
        JSONArray list = new JSONArray();
        for (JSONObject m : page(all, c.number(c.arg(1)), c.number(c.arg(2)))) {
            JSONObject user = c.state.user(m.get("user_id"));
            JSONObject o = new JSONObject();
            o.put("id", m.getString("comment_id"));
            o.put("commentator_name", user == null ? "" : user.getString("user_name"));
            o.put("commentator_icon", user == null ? "" : user.getString("user_avatar"));
            o.put("comment_score", m.getIntValue("score"));
            o.put("comment_content", m.getString("content"));
            o.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.getLongValue("created"))));
            list.add(o);
        }
        JSONObject page = new JSONObject();
        page.put("total", all.size());
        page.put("if_can_comment", mayStudy(c, row) && !commented(c, row) ? 1 : 0);
        page.put("list", list);
        JSONObject reply = ok();
        reply.put("case_comment", page);
        return reply;
    }

    static JSONObject comment(Call c) {
        JSONObject row = theCase(c, c.arg(0));
        if (!mayStudy(c, row) || commented(c, row)) throw new Call.Refused("4031");
        int rate = c.fields.getIntValue("rate");
        if (rate < 0 || rate > 5) throw new Call.Refused("4032");
        JSONObject m = new JSONObject();
        m.put("case_id", row.get("case_id"));
        m.put("user_id", c.user().get("user_id"));
        m.put("score", rate);
        m.put("content", c.fields.getString("content"));
        m.put("created", System.currentTimeMillis());
        c.state.insert("case_comments", "comment_id", m);
        return ok();
    }

    // ---- lists ----

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static List<JSONObject> cases(Call c, Predicate<JSONObject> filter) {
        return c.state.where("cases", filter);
    }

    private static boolean holds(String text, String word) {
        return word == null || word.isEmpty() || (text != null && text.contains(word));
    }

    /** A page of the case store (CaseInfoFromCaseStore rows) with the total. */
    private static JSONObject storePage(Call c, List<JSONObject> all, int pageNum, int pageSize) {
        JSONArray list = new JSONArray();
        for (JSONObject row : page(all, pageNum, pageSize)) {
            JSONObject o = new JSONObject();
            o.put("case_id", row.getString("case_id"));
            o.put("display_name", row.getString("case_name"));
            o.put("specialty_classify_name", specialtyName(c, row));
            o.put("case_icon", row.getString("case_icon"));
            o.put("case_rate", rate(c, row));
            o.put("user_count", sales(c, row));
            o.put("owner_org", row.getString("case_org"));
            o.put("owner_name", row.getString("author_name"));
            o.put("case_mark", row.getIntValue("buy_point"));
            o.put("case_type", row.getIntValue("case_type"));
            o.put("author_name", row.getString("author_name"));
            o.put("author_title", row.getString("author_title"));
            o.put("case_complaint", row.getString("case_complaint"));
            list.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("total", all.size());
        data.put("list", list);
        return ok(data);
    }

    static JSONObject diseaseCases(Call c) {
        String disease = c.arg(0);
        return storePage(c, cases(c, r -> State.same(r.get("disease_id"), disease)), c.number(c.arg(1)), c.number(c.arg(2)));
    }

    static JSONObject searchCases(Call c) {
        String word = c.fields.getString("key_word");
        return storePage(c, cases(c, r -> holds(r.getString("case_name"), word) || holds(r.getString("case_complaint"), word)),
                c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
    }

    /**
     * The case store: the cases whose name or complaint holds key_word, of the mark_type (0 all, 1
     * free, 2 not free) and of the specialty specialty_classify_type (none: all); with
     * if_with_statistics 1 also statistics [{classify (specialty id), count}] of the cases found
     * before the specialty is chosen.
     */
    static JSONObject store(Call c) {
        String word = c.fields.getString("key_word"), specialty = c.fields.getString("specialty_classify_type");
        int mark = c.fields.getIntValue("mark_type");
        List<JSONObject> found = cases(c, r -> (holds(r.getString("case_name"), word) || holds(r.getString("case_complaint"), word))
                && (mark == 0 || (r.getIntValue("free_limit") == 1) == (mark == 1)));
        List<JSONObject> shown = new ArrayList<>(found);
        if (specialty != null && !specialty.isEmpty()) shown.removeIf(r -> !State.same(r.get("specialty_id"), specialty));
        JSONObject reply = storePage(c, shown, c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
        if (c.fields.getIntValue("if_with_statistics") != 1) return reply;
        JSONArray statistics = new JSONArray();
        for (JSONObject s : c.state.where("specialties", s -> true)) {
            long count = found.stream().filter(r -> State.same(r.get("specialty_id"), s.get("id"))).count();
            if (count == 0) continue;
            JSONObject o = new JSONObject();
            o.put("classify", s.getIntValue("id"));
            o.put("count", count);
            statistics.add(o);
        }
        reply.put("statistics", statistics);
        return reply;
    }

    static JSONObject searchDiseases(Call c) {
        String word = c.fields.getString("key_word");
        JSONArray list = new JSONArray();
        for (JSONObject d : c.state.where("diseases", d -> holds(d.getString("name"), word))) {
            JSONObject o = new JSONObject();
            o.put("diseaseId", d.getString("id"));
            o.put("name", d.getString("name"));
            o.put("total", cases(c, r -> State.same(r.get("disease_id"), d.get("id"))).size());
            list.add(o);
        }
        JSONObject reply = ok();
        reply.put("infolist", list);
        return reply;
    }

    /** The user's cases, paged by the path's page number and size from the segment at pageAt on. */
    static JSONObject myCases(Call c, int pageAt) {
        List<JSONObject> mine = cases(c, r -> bought(c, r) || !visits(c, r).isEmpty());
        JSONArray list = new JSONArray();
        int studied = 0;
        for (JSONObject row : mine) {
            if (!visits(c, row).isEmpty()) studied++;
            list.add(clipInfo(c, row));
        }
        JSONObject data = new JSONObject();
        data.put("total", mine.size());
        data.put("study_count", studied);
        JSONArray paged = new JSONArray();
        paged.addAll(page(list, c.number(c.arg(pageAt)), c.number(c.arg(pageAt + 1))));
        data.put("list", paged);
        return ok(data);
    }

    /**
     * A row of the user's cases (CaseInfoFromCaseClip) with his study state: current_status the stage
     * of his open visit ("0" with none), scene_disc the text of the case's first stage (the scene it
     * opens with), status_disc that of his open visit's stage, last_learn_time when he last worked on
     * his latest visit (s, 0 with none).
     */
    static JSONObject clipInfo(Call c, JSONObject row) {
        List<JSONObject> visits = visits(c, row);
        JSONObject open = openVisit(c, row);
        JSONObject o = new JSONObject();
        o.put("case_id", row.getString("case_id"));
        o.put("case_type", row.getIntValue("case_type"));
        o.put("case_icon", row.getString("case_icon"));
        o.put("display_name", row.getString("case_name"));
        o.put("specialty_classify_name", specialtyName(c, row));
        o.put("learn_state", open != null ? 1 : visits.isEmpty() ? 0 : 2);
        o.put("learning_patient_id", open == null ? "" : open.getString("patient_id"));
        o.put("learn_count", visits.size());
        JSONObject last = visits.isEmpty() ? null : visits.get(visits.size() - 1);
        o.put("last_learn_time", last == null ? 0 : Math.max(last.getLongValue("created"),
                Math.max(last.getLongValue("last_record"), last.getLongValue("discharged"))) / 1000);
        JSONArray stages = c.state.find("clinic_cases", "case_id", row.get("case_id")).getJSONArray("statuses");
        o.put("current_status", String.valueOf(open == null ? 0 : open.getIntValue("status")));
        o.put("scene_disc", stages.getJSONObject(0).getString("desc"));
        o.put("status_disc", open == null ? "" : stages.getJSONObject(open.getIntValue("status") - 1).getString("desc"));
        return o;
    }

    static JSONObject specials(Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject s : c.state.where("case_specials", s -> true)) {
            JSONObject o = new JSONObject();
            for (String k : new String[]{"id", "label", "icon", "round_icon"}) o.put(k, s.getString(k));
            list.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return ok(data);
    }

    static JSONObject special(Call c) {
        JSONObject s = c.state.find("case_specials", "id", c.arg(0));
        if (s == null) throw new Call.Refused("1000");
        JSONObject data = new JSONObject();
        for (String k : new String[]{"id", "label", "icon", "remark"}) data.put(k, s.getString(k));
        JSONArray list = new JSONArray();
        for (JSONObject row : cases(c, r -> State.same(r.get("special_id"), s.get("id")))) list.add(listInfo(c, row));
        data.put("medicalCaseList", list);
        return ok(data);
    }

    static JSONObject savantBoutiqueHot(Call c) {
        int type = c.fields.getIntValue("discover_type");
        JSONObject data = new JSONObject();
        List<JSONObject> rows;
        if (type == 1) {
            JSONObject info = savantInfo(c);
            if (info == null) throw new Call.Refused("1000");
            rows = cases(c, r -> State.same(r.get("savant_id"), info.get("savant_id")));
            data.put("savant_info", info);
        } else if (type == 2) {
            rows = cases(c, r -> r.getBooleanValue("boutique"));
        } else if (type == 3) {
            rows = cases(c, r -> true);
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("views")));
        } else {
            throw new Call.Refused("1000");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) list.add(listInfo(c, row));
        data.put("case_list", list);
        return ok(data);
    }

    /**
     * The expert: the first teacher with cases, how many, his introduction (teacher_introduce) and
     * the period he is the expert (begin_time/end_time, epoch seconds); null when no teacher has any.
     */
    static JSONObject savantInfo(Call c) {
        for (JSONObject teacher : c.state.where("teachers", t -> true)) {
            int number = cases(c, r -> State.same(r.get("savant_id"), teacher.get("teacher_id"))).size();
            if (number == 0) continue;
            JSONObject info = new JSONObject();
            info.put("savant_id", teacher.getString("teacher_id"));
            info.put("savant_name", teacher.getString("teacher_name"));
            info.put("savant_avatar", teacher.getString("teacher_avatar"));
            info.put("savant_title", teacher.getString("teacher_position"));
            info.put("savant_position", teacher.getString("teacher_position"));
            info.put("savant_unit", teacher.getString("teacher_org"));
            info.put("savant_theme", teacher.getString("course_theme"));
            info.put("today_theme", teacher.getString("today_theme"));
            info.put("savant_introduce", teacher.getString("teacher_introduce"));
            info.put("begin_time", teacher.getLongValue("begin_time"));
            info.put("end_time", teacher.getLongValue("end_time"));
            info.put("case_number", number);
            return info;
        }
        return null;
    }

    // ---- organisation filter ----

    private static boolean ofMyOrganisation(Call c, JSONObject row) {
        return row.get("org_id") != null && State.same(row.get("org_id"), c.user().get("org_id"));
    }

    static JSONObject specialitySymptoms(Call c) {
        List<JSONObject> rows = cases(c, r -> ofMyOrganisation(c, r));
        JSONArray specialities = new JSONArray(), symptoms = new JSONArray();
        for (JSONObject s : c.state.where("specialties", s -> rows.stream().anyMatch(r -> State.same(r.get("specialty_id"), s.get("id"))))) {
            JSONObject o = new JSONObject();
            o.put("speciality_id", s.getString("id"));
            o.put("speciality_name", s.getString("name"));
            specialities.add(o);
        }
        for (JSONObject s : c.state.where("symptoms", s -> true)) {
            long count = rows.stream().filter(r -> contains(r.getJSONArray("symptom_ids"), s.get("symptom_id"))).count();
            if (count == 0) continue;
            JSONObject o = new JSONObject();
            o.put("symptom_id", s.getString("symptom_id"));
            o.put("symptom_name", s.getString("symptom_name"));
            o.put("symptom_num", String.valueOf(count));
            symptoms.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("speciality_list", specialities);
        data.put("symptom_list", symptoms);
        return ok(data);
    }

    static JSONObject orgCases(Call c) {
        JSONObject f = c.fields;
        String word = f.getString("key_word"), speciality = f.getString("speciality_id"), symptomIds = f.getString("symptom_id");
        boolean bySpeciality = f.getIntValue("speciality_type") != 2 && speciality != null && !speciality.isEmpty();
        List<JSONObject> rows = cases(c, r -> ofMyOrganisation(c, r)
                && holds(r.getString("case_name"), word)
                && (!bySpeciality || State.same(r.get("specialty_id"), speciality))
                && matchesSymptoms(r, symptomIds));
        if (f.getIntValue("sales_volume_sort") != 0) rows.sort(Comparator.comparingInt((JSONObject r) -> -sales(c, r)));
        JSONArray list = new JSONArray();
        for (JSONObject row : page(rows, f.getIntValue("page_num"), f.getIntValue("page_size"))) list.add(listInfo(c, row));
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        data.put("case_list", list);
        return ok(data);
    }

    private static boolean matchesSymptoms(JSONObject row, String ids) {
        if (ids == null || ids.isEmpty()) return true;
        for (String id : ids.split(",")) if (!id.isEmpty() && contains(row.getJSONArray("symptom_ids"), id)) return true;
        return false;
    }

    static boolean contains(JSONArray values, Object value) {
        if (values == null) return false;
        for (Object v : values) if (State.same(v, value)) return true;
        return false;
    }

    // ---- topics of cases ----

    static JSONObject topic(Call c, JSONObject t) {
        JSONObject o = t.clone();
        JSONObject user = c.state.user(t.get("user_id"));
        o.remove("user_id");
        o.put("topic_id", t.getString("topic_id"));
        o.put("user_name", user == null ? "" : user.getString("user_name"));
        o.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
        JSONObject row = c.state.find("cases", "case_id", t.get("case_id"));
        if (row != null) o.put("case_name", row.getString("case_name"));
        return o;
    }

    private static JSONObject topicPage(Call c, List<JSONObject> all, int pageNum, int pageSize) {
        JSONArray list = new JSONArray();
        for (JSONObject t : page(all, pageNum, pageSize)) list.add(topic(c, t));
        JSONObject data = new JSONObject();
        data.put("total_cnt", all.size());
        data.put("topic_list", list);
        return ok(data);
    }

    static JSONObject reflectTopic(Call c) {
        String caseId = c.arg(0);
        List<JSONObject> found = c.state.where("topics", t -> State.same(t.get("case_id"), caseId) && t.getIntValue("if_reflect") == 1);
        return ok(found.isEmpty() ? null : topic(c, found.get(0)));
    }

    static JSONObject caseTopics(Call c) {
        String caseId = c.fields.getString("case_id");
        return topicPage(c, c.state.where("topics", t -> State.same(t.get("case_id"), caseId) && t.getIntValue("if_reflect") != 1),
                c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
    }

    static JSONObject savantTopics(Call c) {
        JSONObject savant = savantInfo(c);
        if (savant == null) throw new Call.Refused("1000");
        return topicPage(c, c.state.where("topics", t -> {
            JSONObject row = c.state.find("cases", "case_id", t.get("case_id"));
            return row != null && State.same(row.get("savant_id"), savant.get("savant_id"));
        }), c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
    }

    static JSONObject searchTopics(Call c) {
        String word = c.fields.getString("key_word");
        return topicPage(c, c.state.where("topics", t -> holds(t.getString("title"), word) || holds(t.getString("content"), word)),
                c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
    }
}
