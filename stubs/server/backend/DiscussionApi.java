package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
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
 * Server replacement (stand-in for the app's backend): the discussion zone (the app's presenters
 * ModuleChoosePresenter, TopicListPresenter, PlateTopicListPresenter, ContentActionPresenter,
 * DiscussionPresenter, TopicCreatePresenter, ReportContentPresenter, DiscussionInvitePresenter and
 * the my-discussion requesters).
 * Tables: "plate_parts" {part_id, part_name}; "plates" {plate_id, plate_name, part_id, kind (1 case
 * topics, 2 talk topics), if_default}; "plate_focus" {user_id, plate_id}; "topics" (shared with
 * CaseApi) {topic_id, case_id, plate_id, plate_name, user_id, title, content, pic_content,
 * create_time, last_discus_time, related_cnt (its discussions), like_cnt, dislike_cnt, if_essence,
 * if_top, if_reflect, dispose_type, status (1 essence applied for), read_cnt}; "discussions"
 * {discus_id, topic_id, user_id, content, create_time, if_consultation_discus, like_cnt,
 * dislike_cnt}; "replies" {reply_id, discus_id, topic_id, user_id, to_user_id, to_user_name, content,
 * create_time, read (the addressee opened it)}; "content_likes" {user_id, content_type (1 topic, 2
 * discussion), content_id, like_type 1}; "topic_focus" {user_id, topic_id}; "topic_seen" {user_id,
 * topic_id, time (ms)}; "reports" {report_id, user_id, content_type, content_id, report_reason};
 * "topic_invites" {user_id, topic_id, invited_user_id, time, cleared}; an invitation also becomes a
 * message of the invited user ("messages", msg_type 1, sub type 2, param the topic id). Rows carry
 * "created" (ms) when made here; seeded rows are dated by create_time. Unknown ids, blank text,
 * acting on another user's content and a missing report reason: "1000"; liking twice: "4034".
 * Under /topic/plate:
 * - GET /getPlateInfo/{kind or ""}: data {my_focus_list, part_list: parts with the plates not
 *   followed}; a kind keeps only its plates.
 * - POST /focusPlate [plate ids]: the plates the user follows from now on. GET /focusSinglePlate/{id},
 *   GET /cancleFocus/{id}: follows, unfollows one plate.
 * - POST /getTopicListByPlateId {plate_id, select_type (1 essence), page_num, page_size}: data
 *   {plate_id, plate_name, if_focus, total_cnt, topic_list}.
 * - GET /getDefaultPlate/{kind}: data {plate_id, plate_name} of the kind's default plate.
 * - POST /newCreateTalkTopic {plate_id, title, content, pic_content (CDN keys joined by ";", served
 *   back as addresses under the configured cdn_prefix)}: a topic without a case; topic_id.
 * Under /topic/topicContent:
 * - POST /getTopicList {select_type, page_num, page_size}: every topic, top and latest first.
 * - POST /newCreateTopic {case_id, plate_id, title, content, pic_content}: a topic on a case; topic_id.
 * - GET /getTopicDetail/{topicId}/{page}/{size}: topic_info with a page of its discussions, oldest
 *   first, each with its first replies; page 1 counts a read and marks the topic seen.
 * - GET /getDiscusDetail/{discusId}: discus_info with every reply; replies to the user become read.
 * - POST /createDiscus {topic_id, discus_content, if_consultation_discus}: discus_id.
 * - POST /createReply {discus_id, reply_content, to_user_id, to_user_name}: reply_id.
 * - POST /likeContent {content_id, content_type, like_type (1 like, 0 take back)}.
 * - POST /focusContent {content_id, if_focus}: follows or unfollows a topic.
 * - POST /deleteContent {content_id, content_type (1 topic, 2 discussion, 3 reply)}: the author's own.
 * - GET /applyEssence/{topicId}: the author applies for essence once.
 * - POST /reportContent {content_id, content_type, report_reason}.
 * - POST /inviteUserToDiscus {topic_id, invited_user_id}.
 * - POST /getLearnCaseList {page_num, page_size, key_word}: data {total, list} of the cases the user
 *   bought or studied.
 * Under /topic/topicUserrelation:
 * - GET /getUserTopicList, /getUserFocusList, /getUserRelatedContent (each /{page}/{size}): the
 *   user's topics, followed topics, and his discussions, his replies and replies to him (related_type
 *   1, 2, 3), newest first.
 * - GET /getIfHaveRefresh: data {if_read, if_related, if_focus}: 1 when his topics, replies to him,
 *   followed topics have something new.
 * - GET /getLatestInvitedRecord/{topicId}: the users he invited, newest first, is_topic_invited for
 *   this topic; GET /deleteLatestInvitedRecord/{0}: clears that list.
 * - POST /getUserByKeyWord {topic_id, key_word, page_num, page_size}: other users whose name or
 *   account holds the word: data {total_cnt, user_list}.
 */
final class DiscussionApi {
    private static final String BAD = "1000";
    private static final String LIKED_ALREADY = "4034";
    private static final int FIRST_REPLIES = 11;

    private DiscussionApi() {
    }

    static void register(Router r) {
        String pl = "/topic/plate", tc = "/topic/topicContent", ur = "/topic/topicUserrelation";
        r.get(pl + "/getPlateInfo", USER, DiscussionApi::plateInfo);
        r.post(pl + "/focusPlate", USER, DiscussionApi::focusPlates);
        r.get(pl + "/focusSinglePlate", USER, c -> focusPlate(c, true));
        r.get(pl + "/cancleFocus", USER, c -> focusPlate(c, false));
        r.post(pl + "/getTopicListByPlateId", USER, DiscussionApi::plateTopics);
        r.get(pl + "/getDefaultPlate", USER, DiscussionApi::defaultPlate);
        r.post(pl + "/newCreateTalkTopic", USER, c -> createTopic(c, null));
        r.post(tc + "/getTopicList", USER, DiscussionApi::topicList);
        r.post(tc + "/newCreateTopic", USER, c -> createTopic(c, caseRow(c, c.fields.getString("case_id"))));
        r.get(tc + "/getTopicDetail", USER, DiscussionApi::topicDetail);
        r.get(tc + "/getDiscusDetail", USER, DiscussionApi::discussDetail);
        r.post(tc + "/createDiscus", USER, DiscussionApi::createDiscuss);
        r.post(tc + "/createReply", USER, DiscussionApi::createReply);
        r.post(tc + "/likeContent", USER, DiscussionApi::like);
        r.post(tc + "/focusContent", USER, DiscussionApi::focusTopic);
        r.post(tc + "/deleteContent", USER, DiscussionApi::delete);
        r.get(tc + "/applyEssence", USER, DiscussionApi::applyEssence);
        r.post(tc + "/reportContent", USER, DiscussionApi::report);
        r.post(tc + "/inviteUserToDiscus", USER, DiscussionApi::invite);
        r.post(tc + "/getLearnCaseList", USER, DiscussionApi::learnCases);
        r.get(ur + "/getUserTopicList", USER, c -> topicPage(c, c.state.where("topics", t -> mine(c, t)), pageArgs(c)));
        r.get(ur + "/getUserFocusList", USER, c -> topicPage(c, c.state.where("topics", t -> follows(c, t)), pageArgs(c)));
        r.get(ur + "/getUserRelatedContent", USER, DiscussionApi::related);
        r.get(tc + "/getIfHaveRefresh", USER, DiscussionApi::news);
        r.get(ur + "/getLatestInvitedRecord", USER, DiscussionApi::invited);
        r.get(ur + "/deleteLatestInvitedRecord", USER, DiscussionApi::clearInvited);
        r.post(ur + "/getUserByKeyWord", USER, DiscussionApi::searchUsers);
    }

    // ---- plates ----

    static JSONObject plateInfo(Call c) {
        String kind = c.arg(0);
        List<JSONObject> plates = c.state.where("plates", p -> kind == null || kind.isEmpty() || "0".equals(kind)
                || State.same(p.get("kind"), kind));
        JSONArray followed = new JSONArray();
        JSONArray parts = new JSONArray();
        for (JSONObject p : plates) if (followsPlate(c, p.get("plate_id"))) followed.add(plate(p));
        for (JSONObject part : c.state.where("plate_parts", x -> true)) {
            JSONArray list = new JSONArray();
            for (JSONObject p : plates) {
                if (State.same(p.get("part_id"), part.get("part_id")) && !followsPlate(c, p.get("plate_id"))) list.add(plate(p));
            }
            JSONObject o = new JSONObject();
            o.put("part_id", part.getString("part_id"));
            o.put("part_name", part.getString("part_name"));
            o.put("plate_list", list);
            parts.add(o);
        }
        JSONObject data = new JSONObject();
        data.put("my_focus_list", followed);
        data.put("part_list", parts);
        return ok(data);
    }

    static JSONObject focusPlates(Call c) {
        JSONArray ids = c.bodyText.trim().startsWith("[") ? JSON.parseArray(c.bodyText) : new JSONArray();
        for (Object id : ids) plateRow(c, String.valueOf(id));
        Object me = c.user().get("user_id");
        c.state.table("plate_focus").removeIf(f -> State.same(((JSONObject) f).get("user_id"), me));
        for (Object id : ids) {
            if (!followsPlate(c, id)) c.state.insert("plate_focus", null, row("user_id", me, "plate_id", String.valueOf(id)));
        }
        return ok();
    }

    static JSONObject focusPlate(Call c, boolean follow) {
        JSONObject plate = plateRow(c, c.arg(0));
        Object me = c.user().get("user_id");
        c.state.table("plate_focus").removeIf(f -> State.same(((JSONObject) f).get("user_id"), me)
                && State.same(((JSONObject) f).get("plate_id"), plate.get("plate_id")));
        if (follow) c.state.insert("plate_focus", null, row("user_id", me, "plate_id", plate.getString("plate_id")));
        return ok();
    }

    static JSONObject plateTopics(Call c) {
        JSONObject plate = plateRow(c, c.fields.getString("plate_id"));
        boolean essence = c.fields.getIntValue("select_type") == 1;
        List<JSONObject> topics = c.state.where("topics", t -> State.same(t.get("plate_id"), plate.get("plate_id"))
                && (!essence || t.getIntValue("if_essence") == 1));
        JSONObject data = topicData(c, topics, c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"));
        data.put("plate_id", plate.getString("plate_id"));
        data.put("plate_name", plate.getString("plate_name"));
        data.put("if_focus", followsPlate(c, plate.get("plate_id")) ? 1 : 0);
        return ok(data);
    }

    static JSONObject defaultPlate(Call c) {
        String kind = c.arg(0);
        List<JSONObject> plates = c.state.where("plates", p -> State.same(p.get("kind"), kind));
        if (plates.isEmpty()) throw new Call.Refused(BAD);
        JSONObject chosen = plates.get(0);
        for (JSONObject p : plates) if (p.getIntValue("if_default") == 1) chosen = p;
        return ok(plate(chosen));
    }

    // ---- topics ----

    static JSONObject topicList(Call c) {
        boolean essence = c.fields.getIntValue("select_type") == 1;
        return ok(topicData(c, c.state.where("topics", t -> !essence || t.getIntValue("if_essence") == 1),
                c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size")));
    }

    static JSONObject createTopic(Call c, JSONObject caseRow) {
        JSONObject plate = plateRow(c, c.fields.getString("plate_id"));
        String title = text(c, "title"), content = text(c, "content");
        JSONObject t = row("plate_id", plate.getString("plate_id"), "plate_name", plate.getString("plate_name"),
                "user_id", c.user().get("user_id"), "title", title, "content", content,
                "pic_content", c.fields.getString("pic_content") == null ? "" : c.fields.getString("pic_content"),
                "create_time", now(), "last_discus_time", now(), "created", System.currentTimeMillis());
        if (caseRow != null) t.put("case_id", caseRow.getString("case_id"));
        c.state.insert("topics", "topic_id", t);
        t.put("topic_id", t.getString("topic_id"));
        JSONObject reply = ok();
        reply.put("topic_id", t.getString("topic_id"));
        return reply;
    }

    static JSONObject topicDetail(Call c) {
        JSONObject t = topicRow(c, c.arg(0));
        int page = c.number(c.arg(1)), size = c.number(c.arg(2));
        Object me = c.user().get("user_id");
        List<JSONObject> discussions = c.state.where("discussions", d -> State.same(d.get("topic_id"), t.get("topic_id")));
        discussions.sort(Comparator.comparingLong(DiscussionApi::millis));
        JSONObject info = topicItem(c, t);
        JSONObject author = c.state.user(t.get("user_id"));
        info.put("user_id", author == null ? "" : author.getString("user_id"));
        info.put("if_focus", follows(c, t) ? 1 : 0);
        info.put("status", t.getIntValue("status"));
        info.put("dislike_cnt", t.getIntValue("dislike_cnt"));
        info.put("discus_list_count", discussions.size());
        JSONArray list = new JSONArray();
        for (JSONObject d : CaseApi.page(discussions, page, size)) list.add(discussItem(c, d, t));
        info.put("discus_list", list);
        if (page == 1) {
            t.put("read_cnt", t.getIntValue("read_cnt") + 1);
            c.state.table("topic_seen").removeIf(s -> State.same(((JSONObject) s).get("user_id"), me)
                    && State.same(((JSONObject) s).get("topic_id"), t.get("topic_id")));
            c.state.insert("topic_seen", null, row("user_id", me, "topic_id", t.getString("topic_id"), "time", System.currentTimeMillis()));
        }
        JSONObject reply = ok();
        reply.put("topic_info", info);
        return reply;
    }

    /** A topic as the lists show it, with the signed-in user's like and read state. */
    static JSONObject topicItem(Call c, JSONObject t) {
        JSONObject o = t.clone();
        o.remove("user_id");
        o.remove("created");
        o.put("topic_id", t.getString("topic_id"));
        JSONObject user = c.state.user(t.get("user_id"));
        o.put("user_name", user == null ? "" : user.getString("user_name"));
        o.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
        JSONObject caseRow = t.get("case_id") == null ? null : c.state.find("cases", "case_id", t.get("case_id"));
        if (caseRow != null) {
            o.put("case_name", caseRow.getString("case_name"));
            o.put("number", caseRow.getString("number"));
        }
        int discussions = c.state.where("discussions", d -> State.same(d.get("topic_id"), t.get("topic_id"))).size();
        o.put("discus_cnt", discussions);
        o.put("focus_cnt", c.state.where("topic_focus", f -> State.same(f.get("topic_id"), t.get("topic_id"))).size());
        o.put("like_type", liked(c, 1, t.get("topic_id")) ? 1 : 2);
        o.put("if_read", unseen(c, t) ? 0 : 1);
        o.put("pic_content", pictures(c, t.getString("pic_content")));
        return o;
    }

    /** The stored pictures (CDN keys joined by ";") as the addresses the app shows. */
    private static String pictures(Call c, String keys) {
        if (keys == null || keys.isEmpty()) return "";
        StringBuilder out = new StringBuilder();
        for (String key : keys.split(";")) {
            if (out.length() > 0) out.append(';');
            out.append(key.startsWith("http") ? key : c.state.config().getString("cdn_prefix") + key);
        }
        return out.toString();
    }

    private static JSONObject discussItem(Call c, JSONObject d, JSONObject topic) {
        JSONObject o = new JSONObject();
        JSONObject user = c.state.user(d.get("user_id"));
        List<JSONObject> replies = replies(c, d);
        o.put("discus_id", d.getString("discus_id"));
        o.put("discus_user_id", d.getString("user_id"));
        o.put("discus_user_name", user == null ? "" : user.getString("user_name"));
        o.put("discus_user_avatar", user == null ? "" : user.getString("user_avatar"));
        o.put("discus_topic_user_id", topic.getString("user_id"));
        o.put("discus_content", d.getString("content"));
        o.put("discus_reply_cnt", replies.size());
        o.put("discus_like_cnt", d.getIntValue("like_cnt"));
        o.put("discus_dislike_cnt", d.getIntValue("dislike_cnt"));
        o.put("discus_like_type", liked(c, 2, d.get("discus_id")) ? 1 : 2);
        o.put("discus_if_topic_author", State.same(d.get("user_id"), topic.get("user_id")) ? 1 : 0);
        o.put("discus_create_time", d.getString("create_time"));
        o.put("discus_last_discus_time", replies.isEmpty() ? d.getString("create_time") : replies.get(replies.size() - 1).getString("create_time"));
        o.put("if_consultation_discus", d.getIntValue("if_consultation_discus"));
        o.put("if_more", replies.size() > FIRST_REPLIES ? 1 : 0);
        JSONArray list = new JSONArray();
        for (JSONObject r : replies.subList(0, Math.min(FIRST_REPLIES, replies.size()))) list.add(replyItem(c, r, topic));
        o.put("reply_list", list);
        return o;
    }

    private static JSONObject replyItem(Call c, JSONObject r, JSONObject topic) {
        JSONObject o = new JSONObject();
        JSONObject user = c.state.user(r.get("user_id"));
        o.put("reply_id", r.getString("reply_id"));
        o.put("reply_topic_id", r.getString("topic_id"));
        o.put("reply_discus_id", r.getString("discus_id"));
        o.put("reply_user_id", r.getString("user_id"));
        o.put("reply_user_name", user == null ? "" : user.getString("user_name"));
        o.put("reply_to_user_id", r.getString("to_user_id"));
        o.put("reply_to_user_name", r.getString("to_user_name"));
        o.put("reply_if_topic_author", topic != null && State.same(r.get("user_id"), topic.get("user_id")) ? 1 : 0);
        o.put("reply_create_time", r.getString("create_time"));
        o.put("reply_content", r.getString("content"));
        return o;
    }

    static JSONObject discussDetail(Call c) {
        JSONObject d = discussRow(c, c.arg(0));
        JSONObject topic = c.state.find("topics", "topic_id", d.get("topic_id"));
        Object me = c.user().get("user_id");
        JSONObject user = c.state.user(d.get("user_id"));
        List<JSONObject> replies = replies(c, d);
        JSONObject info = new JSONObject();
        info.put("topic_id", d.getString("topic_id"));
        info.put("topic_user_id", topic == null ? "" : topic.getString("user_id"));
        info.put("dispose_type", topic == null ? 0 : topic.getIntValue("dispose_type"));
        info.put("if_topic_author", topic != null && State.same(d.get("user_id"), topic.get("user_id")) ? 1 : 0);
        info.put("content", d.getString("content"));
        info.put("user_id", d.getString("user_id"));
        info.put("user_name", user == null ? "" : user.getString("user_name"));
        info.put("user_avatar", user == null ? "" : user.getString("user_avatar"));
        info.put("create_time", d.getString("create_time"));
        info.put("last_discus_time", replies.isEmpty() ? d.getString("create_time") : replies.get(replies.size() - 1).getString("create_time"));
        info.put("reply_cnt", replies.size());
        info.put("like_cnt", d.getIntValue("like_cnt"));
        info.put("dislike_cnt", d.getIntValue("dislike_cnt"));
        info.put("like_type", liked(c, 2, d.get("discus_id")) ? 1 : 2);
        info.put("if_consultation_discus", d.getIntValue("if_consultation_discus"));
        JSONArray list = new JSONArray();
        for (JSONObject r : replies) {
            list.add(replyItem(c, r, topic));
            if (State.same(r.get("to_user_id"), me)) r.put("read", 1);
        }
        info.put("reply_list", list);
        JSONObject reply = ok();
        reply.put("discus_info", info);
        return reply;
    }

    static JSONObject createDiscuss(Call c) {
        JSONObject t = topicRow(c, c.fields.getString("topic_id"));
        JSONObject d = row("topic_id", t.getString("topic_id"), "user_id", c.user().get("user_id"),
                "content", text(c, "discus_content"), "if_consultation_discus", c.fields.getIntValue("if_consultation_discus"),
                "create_time", now(), "created", System.currentTimeMillis());
        c.state.insert("discussions", "discus_id", d);
        d.put("discus_id", d.getString("discus_id"));
        t.put("related_cnt", t.getIntValue("related_cnt") + 1);
        t.put("last_discus_time", now());
        JSONObject reply = ok();
        reply.put("discus_id", d.getString("discus_id"));
        return reply;
    }

    static JSONObject createReply(Call c) {
        JSONObject d = discussRow(c, c.fields.getString("discus_id"));
        String content = text(c, "reply_content");
        String to = c.fields.getString("to_user_id");
        JSONObject toUser = c.state.user(to == null || to.isEmpty() ? d.get("user_id") : to);
        if (toUser == null) throw new Call.Refused(BAD);
        JSONObject r = row("discus_id", d.getString("discus_id"), "topic_id", d.getString("topic_id"),
                "user_id", c.user().get("user_id"), "to_user_id", toUser.getString("user_id"),
                "to_user_name", toUser.getString("user_name"), "content", content, "create_time", now(),
                "created", System.currentTimeMillis(), "read", State.same(toUser.get("user_id"), c.user().get("user_id")) ? 1 : 0);
        c.state.insert("replies", "reply_id", r);
        r.put("reply_id", r.getString("reply_id"));
        JSONObject topic = c.state.find("topics", "topic_id", d.get("topic_id"));
        if (topic != null) topic.put("last_discus_time", now());
        JSONObject reply = ok();
        reply.put("reply_id", r.getString("reply_id"));
        return reply;
    }

    static JSONObject like(Call c) {
        int type = c.fields.getIntValue("content_type");
        String id = c.fields.getString("content_id");
        JSONObject target = type == 1 ? topicRow(c, id) : discussRow(c, id);
        Object me = c.user().get("user_id");
        boolean liked = liked(c, type, id);
        if (c.fields.getIntValue("like_type") == 1) {
            if (liked) throw new Call.Refused(LIKED_ALREADY);
            c.state.insert("content_likes", null, row("user_id", me, "content_type", type, "content_id", id, "like_type", 1));
            target.put("like_cnt", target.getIntValue("like_cnt") + 1);
        } else {
            if (!liked) throw new Call.Refused(BAD);
            c.state.table("content_likes").removeIf(l -> likeOf((JSONObject) l, me, type, id));
            target.put("like_cnt", Math.max(0, target.getIntValue("like_cnt") - 1));
        }
        return ok();
    }

    static JSONObject focusTopic(Call c) {
        JSONObject t = topicRow(c, c.fields.getString("content_id"));
        Object me = c.user().get("user_id");
        c.state.table("topic_focus").removeIf(f -> State.same(((JSONObject) f).get("user_id"), me)
                && State.same(((JSONObject) f).get("topic_id"), t.get("topic_id")));
        if (c.fields.getIntValue("if_focus") == 1) {
            c.state.insert("topic_focus", null, row("user_id", me, "topic_id", t.getString("topic_id")));
        }
        return ok();
    }

    static JSONObject delete(Call c) {
        int type = c.fields.getIntValue("content_type");
        String id = c.fields.getString("content_id");
        Object me = c.user().get("user_id");
        if (type == 1) {
            JSONObject t = own(topicRow(c, id), me);
            c.state.table("replies").removeIf(r -> State.same(((JSONObject) r).get("topic_id"), t.get("topic_id")));
            c.state.table("discussions").removeIf(d -> State.same(((JSONObject) d).get("topic_id"), t.get("topic_id")));
            c.state.table("topic_focus").removeIf(f -> State.same(((JSONObject) f).get("topic_id"), t.get("topic_id")));
            c.state.table("topics").remove(t);
        } else if (type == 2) {
            JSONObject d = own(discussRow(c, id), me);
            c.state.table("replies").removeIf(r -> State.same(((JSONObject) r).get("discus_id"), d.get("discus_id")));
            c.state.table("discussions").remove(d);
            JSONObject t = c.state.find("topics", "topic_id", d.get("topic_id"));
            if (t != null) t.put("related_cnt", Math.max(0, t.getIntValue("related_cnt") - 1));
        } else if (type == 3) {
            JSONObject r = c.state.find("replies", "reply_id", id);
            if (r == null) throw new Call.Refused(BAD);
            c.state.table("replies").remove(own(r, me));
        } else {
            throw new Call.Refused(BAD);
        }
        return ok();
    }

    static JSONObject applyEssence(Call c) {
        JSONObject t = own(topicRow(c, c.arg(0)), c.user().get("user_id"));
        if (t.getIntValue("if_essence") == 1 || t.getIntValue("status") != 0) throw new Call.Refused(BAD);
        t.put("status", 1);
        return ok();
    }

    static JSONObject report(Call c) {
        int type = c.fields.getIntValue("content_type");
        String id = c.fields.getString("content_id");
        if (type == 1) topicRow(c, id);
        else if (type == 2) discussRow(c, id);
        else if (type != 3 || c.state.find("replies", "reply_id", id) == null) throw new Call.Refused(BAD);
        String reason = text(c, "report_reason");
        c.state.insert("reports", "report_id", row("user_id", c.user().get("user_id"), "content_type", type,
                "content_id", id, "report_reason", reason));
        return ok();
    }

    static JSONObject invite(Call c) {
        JSONObject t = topicRow(c, c.fields.getString("topic_id"));
        JSONObject me = c.user();
        JSONObject invited = c.state.user(c.fields.getString("invited_user_id"));
        if (invited == null || State.same(invited.get("user_id"), me.get("user_id"))) throw new Call.Refused(BAD);
        c.state.insert("topic_invites", null, row("user_id", me.get("user_id"), "topic_id", t.getString("topic_id"),
                "invited_user_id", invited.get("user_id"), "time", System.currentTimeMillis()));
        c.state.insert("messages", "msg_id", row("user_id", invited.get("user_id"), "msg_type", 1, "msg_sub_type", 2,
                "msg_title", "讨论邀请", "msg_content", me.getString("user_name") + " 邀请你参与讨论：" + t.getString("title"),
                "param", t.getString("topic_id"), "img_url", "", "create_time", System.currentTimeMillis(),
                "msg_state", "0", "home", false));
        return ok();
    }

    static JSONObject learnCases(Call c) {
        Object me = c.user().get("user_id");
        String word = c.fields.getString("key_word");
        List<JSONObject> cases = c.state.where("cases", k -> (word == null || word.isEmpty() || String.valueOf(k.get("case_name")).contains(word))
                && (!c.state.where("case_buys", b -> State.same(b.get("user_id"), me) && State.same(b.get("case_id"), k.get("case_id"))).isEmpty()
                || !c.state.where("patients", p -> State.same(p.get("user_id"), me) && State.same(p.get("case_id"), k.get("case_id"))).isEmpty()));
        JSONArray list = new JSONArray();
        for (JSONObject k : CaseApi.page(cases, c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"))) {
            list.add(row("case_id", k.getString("case_id"), "case_name", k.getString("case_name"), "number", k.getString("number")));
        }
        JSONObject data = new JSONObject();
        data.put("total", cases.size());
        data.put("list", list);
        return ok(data);
    }

    // ---- the user's discussions ----

    static JSONObject related(Call c) {
        Object me = c.user().get("user_id");
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject d : c.state.where("discussions", d -> State.same(d.get("user_id"), me))) {
            entries.add(relatedItem(c, d, d.getString("discus_id"), 1, null, 1));
        }
        for (JSONObject r : c.state.where("replies", r -> State.same(r.get("user_id"), me) || State.same(r.get("to_user_id"), me))) {
            boolean mine = State.same(r.get("user_id"), me);
            entries.add(relatedItem(c, r, r.getString("discus_id"), mine ? 2 : 3, r.getString("to_user_name"),
                    mine ? 1 : r.getIntValue("read")));
        }
        entries.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("created")).reversed());
        int[] page = pageArgs(c);
        JSONArray list = new JSONArray();
        for (JSONObject e : CaseApi.page(entries, page[0], page[1])) {
            e.remove("created");
            list.add(e);
        }
        JSONObject data = new JSONObject();
        data.put("total_cnt", entries.size());
        data.put("content_list", list);
        return ok(data);
    }

    private static JSONObject relatedItem(Call c, JSONObject source, String discussId, int type, String toUser, int read) {
        JSONObject topic = c.state.find("topics", "topic_id", source.get("topic_id"));
        JSONObject user = c.state.user(source.get("user_id"));
        JSONObject caseRow = topic == null || topic.get("case_id") == null ? null : c.state.find("cases", "case_id", topic.get("case_id"));
        return row("discus_id", discussId, "title", topic == null ? "" : topic.getString("title"),
                "content", source.getString("content"), "case_name", caseRow == null ? "" : caseRow.getString("case_name"),
                "user_name", user == null ? "" : user.getString("user_name"), "to_user_name", toUser,
                "create_time", source.getString("create_time"), "related_type", type, "if_read", read,
                "created", millis(source));
    }

    static JSONObject news(Call c) {
        Object me = c.user().get("user_id");
        JSONObject data = new JSONObject();
        data.put("if_read", c.state.where("topics", t -> mine(c, t) && unseen(c, t)).isEmpty() ? 0 : 1);
        data.put("if_related", c.state.where("replies", r -> State.same(r.get("to_user_id"), me) && r.getIntValue("read") == 0).isEmpty() ? 0 : 1);
        data.put("if_focus", c.state.where("topics", t -> follows(c, t) && unseen(c, t)).isEmpty() ? 0 : 1);
        return ok(data);
    }

    // ---- invitations ----

    static JSONObject invited(Call c) {
        Object me = c.user().get("user_id");
        String topicId = c.arg(0);
        List<JSONObject> records = c.state.where("topic_invites", i -> State.same(i.get("user_id"), me) && !i.getBooleanValue("cleared"));
        records.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("time")).reversed());
        Map<String, JSONObject> users = new LinkedHashMap<>();
        for (JSONObject i : records) {
            JSONObject user = c.state.user(i.get("invited_user_id"));
            if (user != null && !users.containsKey(user.getString("user_id"))) users.put(user.getString("user_id"), inviteItem(c, user, topicId, users.size() + 1));
        }
        JSONObject data = new JSONObject();
        data.put("invite_list", new ArrayList<>(users.values()));
        return ok(data);
    }

    static JSONObject clearInvited(Call c) {
        Object me = c.user().get("user_id");
        for (JSONObject i : c.state.where("topic_invites", i -> State.same(i.get("user_id"), me))) i.put("cleared", true);
        return ok();
    }

    static JSONObject searchUsers(Call c) {
        Object me = c.user().get("user_id");
        String word = c.fields.getString("key_word");
        if (word == null || word.trim().isEmpty()) throw new Call.Refused(BAD);
        List<JSONObject> found = c.state.where("users", u -> !State.same(u.get("user_id"), me)
                && (String.valueOf(u.get("user_name")).contains(word) || String.valueOf(u.get("user_account")).contains(word)));
        JSONArray list = new JSONArray();
        int sort = 0;
        for (JSONObject u : CaseApi.page(found, c.fields.getIntValue("page_num"), c.fields.getIntValue("page_size"))) {
            list.add(inviteItem(c, u, c.fields.getString("topic_id"), ++sort));
        }
        JSONObject data = new JSONObject();
        data.put("total_cnt", found.size());
        data.put("user_list", list);
        return ok(data);
    }

    private static JSONObject inviteItem(Call c, JSONObject user, String topicId, int sort) {
        Object me = c.user().get("user_id");
        boolean invited = !c.state.where("topic_invites", i -> State.same(i.get("user_id"), me)
                && State.same(i.get("topic_id"), topicId) && State.same(i.get("invited_user_id"), user.get("user_id"))).isEmpty();
        return row("invited_user_id", user.getString("user_id"), "invited_user_name", user.getString("user_name"),
                "invited_user_avatar", user.getString("user_avatar"), "is_topic_invited", invited ? 1 : 0, "sort_id", sort);
    }

    // ---- helpers ----

    private static JSONObject topicPage(Call c, List<JSONObject> topics, int[] page) {
        return ok(topicData(c, topics, page[0], page[1]));
    }

    private static JSONObject topicData(Call c, List<JSONObject> topics, int pageNum, int pageSize) {
        topics.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("if_top"))
                .thenComparing(t -> String.valueOf(t.get("last_discus_time")))
                .thenComparingLong(DiscussionApi::millis).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject t : CaseApi.page(topics, pageNum, pageSize)) list.add(topicItem(c, t));
        JSONObject data = new JSONObject();
        data.put("total_cnt", topics.size());
        data.put("topic_list", list);
        return data;
    }

    /** /{page}/{size} of the user relation lists (the app's callers hand the page where ApiService names the size). */
    private static int[] pageArgs(Call c) {
        return new int[]{c.number(c.arg(0)), c.number(c.arg(1))};
    }

    private static List<JSONObject> replies(Call c, JSONObject d) {
        List<JSONObject> replies = c.state.where("replies", r -> State.same(r.get("discus_id"), d.get("discus_id")));
        replies.sort(Comparator.comparingLong(DiscussionApi::millis));
        return replies;
    }

    private static boolean mine(Call c, JSONObject t) {
        return State.same(t.get("user_id"), c.user().get("user_id"));
    }

    private static boolean follows(Call c, JSONObject t) {
        Object me = c.user().get("user_id");
        return !c.state.where("topic_focus", f -> State.same(f.get("user_id"), me) && State.same(f.get("topic_id"), t.get("topic_id"))).isEmpty();
    }

    private static boolean followsPlate(Call c, Object plateId) {
        Object me = c.user().get("user_id");
        return !c.state.where("plate_focus", f -> State.same(f.get("user_id"), me) && State.same(f.get("plate_id"), plateId)).isEmpty();
    }

    /** Whether others discussed the topic since the user last opened it. */
    private static boolean unseen(Call c, JSONObject t) {
        Object me = c.user().get("user_id");
        JSONObject seen = null;
        for (JSONObject s : c.state.where("topic_seen", s -> State.same(s.get("user_id"), me) && State.same(s.get("topic_id"), t.get("topic_id")))) seen = s;
        long since = seen == null ? 0 : seen.getLongValue("time");
        return !c.state.where("discussions", d -> State.same(d.get("topic_id"), t.get("topic_id"))
                && !State.same(d.get("user_id"), me) && millis(d) > since).isEmpty();
    }

    private static boolean liked(Call c, int type, Object id) {
        Object me = c.user().get("user_id");
        return !c.state.where("content_likes", l -> likeOf(l, me, type, id)).isEmpty();
    }

    private static boolean likeOf(JSONObject l, Object user, int type, Object id) {
        return State.same(l.get("user_id"), user) && l.getIntValue("content_type") == type && State.same(l.get("content_id"), id);
    }

    private static JSONObject own(JSONObject row, Object user) {
        if (!State.same(row.get("user_id"), user)) throw new Call.Refused(BAD);
        return row;
    }

    private static JSONObject plate(JSONObject p) {
        return row("plate_id", p.getString("plate_id"), "plate_name", p.getString("plate_name"), "part_id", p.getString("part_id"));
    }

    private static JSONObject plateRow(Call c, String id) {
        JSONObject p = id == null ? null : c.state.find("plates", "plate_id", id);
        if (p == null) throw new Call.Refused(BAD);
        return p;
    }

    private static JSONObject topicRow(Call c, String id) {
        JSONObject t = id == null ? null : c.state.find("topics", "topic_id", id);
        if (t == null) throw new Call.Refused(BAD);
        return t;
    }

    private static JSONObject discussRow(Call c, String id) {
        JSONObject d = id == null ? null : c.state.find("discussions", "discus_id", id);
        if (d == null) throw new Call.Refused(BAD);
        return d;
    }

    private static JSONObject caseRow(Call c, String id) {
        JSONObject k = id == null ? null : c.state.find("cases", "case_id", id);
        if (k == null) throw new Call.Refused("0004");
        return k;
    }

    /** A required text field: blank is refused. */
    private static String text(Call c, String field) {
        String value = c.fields.getString(field);
        if (value == null || value.trim().isEmpty()) throw new Call.Refused(BAD);
        return value;
    }

    private static JSONObject row(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** When a row was made: "created" (ms), else its create_time. */
    static long millis(JSONObject row) {
        if (row.containsKey("created")) return row.getLongValue("created");
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(row.getString("create_time")).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
