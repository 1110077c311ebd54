package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): courses (the app's presenter/CourseCallback).
 * Tables: "teachers" {teacher_id, teacher_name, teacher_avatar, teacher_position, ...}; "courses"
 * {course_id, teacher_id, course_title, course_avatar, course_time (s), type (1 audio, else video),
 * state (1 off the shelf), media_url, read_introduce, members [user ids], objective_question
 * {paper_id, ...}, pubMed_question {paper_id, ...}, case_info {case_id (a clinic case), case_name,
 * ...}, share_count}; "course_comments" {comment_id, course_id, user_id, content, created (ms)};
 * "course_papers" {user_id, paper_id, state 0/1/2}. Unknown teacher or course: "1000".
 * - GET /course/myCourseInfos: the courses the user is a member of (also those off the shelf).
 * - GET /course/queryTeacherCourseInfos/{teacherId}: the teacher's courses on the shelf, newest first.
 * - GET /course/queryCourseIntroduceInfo/{teacherId}: the teacher and his newest three courses.
 * - GET /course/queryCourseDetailInfo/{courseId}: the course's papers with the user's state as type,
 *   its case with the user's open course visit (clinic "patients", source 9) as patient_id, and the
 *   first page of comments with their total.
 * - POST /course/getCourseComments {courseId, page (from 1), pageSize}: data {count, items}.
 * - POST /course/saveCourseComments {subtitle: courseId, content}: a comment of the signed-in user;
 *   "4029" when the content is blank.
 * - GET /course/shareCourse/{courseId}: counts a share of the course.
 */
final class CourseApi {
    private static final int FIRST_PAGE = 10;
    private static final int INTRODUCED = 3;

    private CourseApi() {
    }

    static void register(Router r) {
        String co = "/tordeza/tordeza/course";
        r.get(co + "/myCourseInfos", USER, CourseApi::myCourses);
        r.get(co + "/queryTeacherCourseInfos", USER, c -> ok(teacherCourses(c, teacher(c, c.arg(0)))));
        r.get(co + "/queryCourseIntroduceInfo", USER, CourseApi::introduce);
        r.get(co + "/queryCourseDetailInfo", USER, CourseApi::detail);
        r.post(co + "/getCourseComments", USER, CourseApi::comments);
        r.post(co + "/saveCourseComments", USER, CourseApi::saveComment);
        r.get(co + "/shareCourse", USER, CourseApi::share);
    }

    static JSONObject myCourses(Call c) {
        Object me = c.user().get("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject course : c.state.where("courses", k -> contains(k.getJSONArray("members"), me))) {
            out.add(course(c, course));
        }
        return ok(out);
    }

    static JSONObject introduce(Call c) {
        JSONObject teacher = teacher(c, c.arg(0));
        List<JSONObject> courses = teacherCourses(c, teacher);
        JSONObject data = new JSONObject();
        data.put("teacher_id", teacher.get("teacher_id"));
        data.put("teacher_name", teacher.get("teacher_name"));
        data.put("teacher_logo", teacher.get("teacher_avatar"));
        data.put("course_list", courses.subList(0, Math.min(INTRODUCED, courses.size())));
        return ok(data);
    }

    static JSONObject detail(Call c) {
        JSONObject course = courseRow(c, c.arg(0));
        Object me = c.user().get("user_id");
        JSONObject data = new JSONObject();
        data.put("objective_question", paper(c, course.getJSONObject("objective_question"), me));
        data.put("pubMed_question", paper(c, course.getJSONObject("pubMed_question"), me));
        JSONObject caseInfo = course.getJSONObject("case_info");
        if (caseInfo != null) {
            JSONObject out = caseInfo.clone();
            JSONObject clinicCase = c.state.find("clinic_cases", "case_id", caseInfo.get("case_id"));
            if (clinicCase != null) out.put("case_complaint", clinicCase.get("complaint"));
            for (JSONObject p : c.state.where("patients", p -> State.same(p.get("user_id"), me)
                    && State.same(p.get("case_id"), caseInfo.get("case_id")) && p.getIntValue("source") == 9
                    && p.getIntValue("state") != 1)) {
                out.put("patient_id", p.getString("patient_id"));
            }
            data.put("case_info", out);
        }
        List<JSONObject> all = commentsOf(c, course);
        data.put("comments_list", all.subList(0, Math.min(FIRST_PAGE, all.size())));
        data.put("comments_total", all.size());
        return ok(data);
    }

    static JSONObject comments(Call c) {
        JSONObject course = courseRow(c, c.param("courseId"));
        int page = c.number(String.valueOf(c.param("page")));
        int size = c.number(String.valueOf(c.param("pageSize")));
        if (page < 1 || size < 1) throw new Call.Refused("1000");
        List<JSONObject> all = commentsOf(c, course);
        int from = Math.min((page - 1) * size, all.size());
        JSONObject data = new JSONObject();
        data.put("count", all.size());
        data.put("items", all.subList(from, Math.min(from + size, all.size())));
        return ok(data);
    }

    static JSONObject saveComment(Call c) {
        JSONObject course = courseRow(c, c.param("subtitle"));
        String content = c.param("content");
        if (content == null || content.trim().isEmpty()) throw new Call.Refused("4029");
        JSONObject row = new JSONObject();
        row.put("course_id", course.get("course_id"));
        row.put("user_id", c.user().get("user_id"));
        row.put("content", content);
        row.put("created", System.currentTimeMillis());
        c.state.insert("course_comments", "comment_id", row);
        return ok();
    }

    static JSONObject share(Call c) {
        JSONObject course = courseRow(c, c.arg(0));
        course.put("share_count", course.getIntValue("share_count") + 1);
        return ok();
    }

    // ---- rows ----

    private static JSONObject teacher(Call c, Object teacherId) {
        JSONObject teacher = c.state.find("teachers", "teacher_id", teacherId);
        if (teacher == null) throw new Call.Refused("1000");
        return teacher;
    }

    private static JSONObject courseRow(Call c, Object courseId) {
        JSONObject course = c.state.find("courses", "course_id", courseId);
        if (course == null) throw new Call.Refused("1000");
        return course;
    }

    private static List<JSONObject> teacherCourses(Call c, JSONObject teacher) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject course : c.state.where("courses", k -> State.same(k.get("teacher_id"), teacher.get("teacher_id"))
                && k.getIntValue("state") != 1)) {
            out.add(course(c, course));
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("course_time"), a.getLongValue("course_time")));
        return out;
    }

    /** A course as the app's CourseIntroduceInfoModel.Course reads it. */
    private static JSONObject course(Call c, JSONObject row) {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"course_id", "course_title", "course_avatar", "course_time", "type", "state",
                "media_url", "read_introduce"}) {
            out.put(key, row.get(key));
        }
        JSONObject teacher = c.state.find("teachers", "teacher_id", row.get("teacher_id"));
        if (teacher != null) {
            out.put("teacher_name", teacher.get("teacher_name"));
            out.put("teacher_position", teacher.get("teacher_position"));
        }
        return out;
    }

    private static JSONObject paper(Call c, JSONObject paper, Object me) {
        if (paper == null) return null;
        JSONObject out = paper.clone();
        JSONObject record = null;
        for (JSONObject r : c.state.where("course_papers", r -> State.same(r.get("user_id"), me)
                && State.same(r.get("paper_id"), paper.get("paper_id")))) {
            record = r;
        }
        out.put("type", record == null ? 0 : record.getIntValue("state"));
        return out;
    }

    /** The course's comments as the app's KnowledgeCommentProvider.CommentItem reads them, newest first. */
    private static List<JSONObject> commentsOf(Call c, JSONObject course) {
        List<JSONObject> rows = c.state.where("course_comments", k -> State.same(k.get("course_id"), course.get("course_id")));
        rows.sort((a, b) -> Long.compare(b.getLongValue("created"), a.getLongValue("created")));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = new JSONObject();
            JSONObject user = c.state.user(row.get("user_id"));
            item.put("id", row.getString("comment_id"));
            item.put("subtitle", row.getString("course_id"));
            item.put("content", row.get("content"));
            item.put("date", format.format(new Date(row.getLongValue("created"))));
            item.put("name", user == null ? "" : user.get("user_name"));
            out.add(item);
        }
        return out;
    }

    private static boolean contains(JSONArray values, Object value) {
        if (values == null) return false;
        for (Object v : values) if (State.same(v, value)) return true;
        return false;
    }
}
