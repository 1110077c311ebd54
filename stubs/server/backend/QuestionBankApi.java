package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Router.Auth.USER;
import static backend.Router.ok;

/**
 * Server replacement (stand-in for the app's backend): the question papers of an exam (the app's
 * questionbank/api/QuestionApi). Tables: "papers" (paper_id, exam_id, paper_desc,
 * paper_choose_mode, points a question by type: a1a2_type, a3a4_type, b_type, x_type), "questions"
 * (question_id, paper_id, sort_id, question_type 1 A1/A2, 2 A2, 3 A3/A4, 4 B, 5 X,
 * first_title_number = sort id of the first question sharing its stem, texts, pics and audio,
 * question_answer, answer_list) and "paper_answers" (user_id, exam_id, paper_id, question_id,
 * my_answer, answer_id), the signed-in user's answers. The user must have joined the exam (a row in
 * "exam_users", see ExamApi; else "10410"); the time left ends at the exam's end_time (epoch seconds)
 * or exam_length minutes after the user's begin_at, as in ExamApi. Ids in the path are the app's; the
 * token decides whose answers count.
 * - GET /organization/question/getQuestionList/{token}/{userId}/{examId}/{paperId}: the paper with
 *   my answers so far, without right answers and analysis; "10410" unknown exam or paper.
 * - GET /organization/question/getReportQuestionList/...: the same with right answers, analysis and
 *   question_status 1 right, 2 wrong, 3 not answered.
 * - POST /organization/question/batchSubmitAnswer {exam_id, paper_id, myAnswerEntries: [{question_id,
 *   my_answer, answer_id}]}: stores the answers (an empty answer takes one back); "10412" once the
 *   time is up or the paper handed in, "1000" for a question not on the paper.
 * - GET /organization/exam/qryExamPaperCountDown/{examId}: data {count_down} = milliseconds left,
 *   0 once ended.
 */
final class QuestionBankApi {
    private QuestionBankApi() {
    }

    static void register(Router r) {
        r.get("/organization/question/getQuestionList", USER, c -> paper(c, false));
        r.get("/organization/question/getReportQuestionList", USER, c -> paper(c, true));
        r.post("/organization/question/batchSubmitAnswer", USER, QuestionBankApi::batchSubmit);
        r.get("/organization/exam/qryExamPaperCountDown", USER, QuestionBankApi::countDown);
    }

    private static JSONObject exam(Call c, Object examId) {
        JSONObject exam = c.state.find("exams", "exam_id", examId);
        if (exam == null || joined(c, examId) == null) throw new Call.Refused("10410");
        return exam;
    }

    private static JSONObject joined(Call c, Object examId) {
        Object me = c.user().get("user_id");
        List<JSONObject> rows = c.state.where("exam_users", u -> State.same(u.get("user_id"), me) && State.same(u.get("exam_id"), examId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject paperOf(Call c, Object examId, Object paperId) {
        exam(c, examId);
        JSONObject paper = c.state.find("papers", "paper_id", paperId);
        if (paper == null || !State.same(paper.get("exam_id"), examId)) throw new Call.Refused("10410");
        return paper;
    }

    /** The paper's questions in sort order. */
    private static List<JSONObject> questions(Call c, Object paperId) {
        List<JSONObject> list = c.state.where("questions", q -> State.same(q.get("paper_id"), paperId));
        list.sort(Comparator.comparingInt(q -> q.getIntValue("sort_id")));
        return list;
    }

    private static JSONObject myAnswer(Call c, Object examId, Object questionId) {
        Object me = c.user().get("user_id");
        List<JSONObject> rows = c.state.where("paper_answers", a -> State.same(a.get("user_id"), me)
                && State.same(a.get("exam_id"), examId) && State.same(a.get("question_id"), questionId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JSONObject paper(Call c, boolean report) {
        String examId = c.arg(2);
        String paperId = c.arg(3);
        JSONObject paper = paperOf(c, examId, paperId);
        List<JSONObject> questions = questions(c, paperId);
        int[] counts = new int[4];
        JSONArray examList = new JSONArray();
        for (JSONObject q : questions) {
            int type = q.getIntValue("question_type");
            counts[type <= 2 ? 0 : type - 2]++;
            JSONObject item = new JSONObject();
            for (String field : new String[]{"question_id", "sort_id", "question_type", "first_title_number", "question_stem",
                    "question_problem", "question_stem_pic", "question_problem_pic", "question_stem_music",
                    "question_problem_music", "question_exam_point", "answer_list"}) {
                item.put(field, q.get(field));
            }
            JSONObject mine = myAnswer(c, examId, q.get("question_id"));
            String answer = mine == null ? null : mine.getString("my_answer");
            item.put("my_answer", answer);
            item.put("my_answer_id", mine == null ? null : mine.getString("answer_id"));
            if (report) {
                item.put("question_answer", q.getString("question_answer"));
                item.put("question_answer_analysis", q.getString("question_answer_analysis"));
                item.put("question_status", answer == null || answer.isEmpty() ? 3
                        : sameLetters(answer, q.getString("question_answer")) ? 1 : 2);
            }
            examList.add(item);
        }
        JSONObject data = new JSONObject();
        String[] groups = {"a1a2", "a3a4", "b", "x"};
        for (int i = 0; i < groups.length; i++) {
            data.put(groups[i] + "_cnt", counts[i]);
            data.put(groups[i] + "_type", paper.getIntValue(groups[i] + "_type"));
        }
        data.put("paper_choose_mode", paper.getIntValue("paper_choose_mode"));
        data.put("question_total", questions.size());
        data.put("exam_list", examList);
        return ok(data);
    }

    /** A multiple-choice answer is right when it holds the same letters, in any order. */
    static boolean sameLetters(String mine, String right) {
        if (right == null) return false;
        char[] a = mine.toCharArray();
        char[] b = right.toCharArray();
        java.util.Arrays.sort(a);
        java.util.Arrays.sort(b);
        return java.util.Arrays.equals(a, b);
    }

    static JSONObject batchSubmit(Call c) {
        String examId = c.param("exam_id");
        String paperId = c.param("paper_id");
        JSONObject exam = exam(c, examId);
        paperOf(c, examId, paperId);
        if (millisLeft(c, exam) <= 0 || joined(c, examId).getIntValue("handed_in") == 1) throw new Call.Refused("10412");
        JSONArray entries = c.fields.getJSONArray("myAnswerEntries");
        List<JSONObject> onPaper = questions(c, paperId);
        List<Object> ids = new ArrayList<>();
        for (JSONObject q : onPaper) ids.add(String.valueOf(q.get("question_id")));
        for (int i = 0; entries != null && i < entries.size(); i++) {
            if (!ids.contains(String.valueOf(entries.getJSONObject(i).get("question_id")))) throw new Call.Refused("1000");
        }
        Object me = c.user().get("user_id");
        for (int i = 0; entries != null && i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject row = myAnswer(c, examId, entry.get("question_id"));
            if (row == null) {
                row = new JSONObject();
                row.put("user_id", me);
                row.put("exam_id", examId);
                row.put("paper_id", paperId);
                row.put("question_id", entry.get("question_id"));
                c.state.insert("paper_answers", null, row);
            }
            row.put("my_answer", entry.getString("my_answer"));
            row.put("answer_id", entry.getString("answer_id"));
        }
        return ok();
    }

    static long millisLeft(Call c, JSONObject exam) {
        return ExamApi.millisLeft(exam, joined(c, exam.get("exam_id")));
    }

    static JSONObject countDown(Call c) {
        JSONObject data = new JSONObject();
        data.put("count_down", millisLeft(c, exam(c, c.arg(0))));
        return ok(data);
    }
}
