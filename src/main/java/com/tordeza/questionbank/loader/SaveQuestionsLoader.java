/*
 * Stores a downloaded exam list in the local database. loadInBackground converts each exam item
 * into a QuestionEntry and each of its answer choices into an AnswerEntry tied to that item's
 * question id. It then regroups the questions by type in a fixed order and marks the first
 * question of every group so a type description is shown. Finally it saves the questions before
 * the answers through their DAOs. An SQLException is printed and swallowed, and the method returns
 * null whether or not saving succeeded.
 */
package com.tordeza.questionbank.loader;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.questionbank.dao.AnswerDao;
import com.tordeza.questionbank.dao.QuestionDao;
import com.tordeza.questionbank.model.entry.AnswerEntry;
import com.tordeza.questionbank.model.entry.QuestionEntry;
import com.tordeza.questionbank.model.response.QuestionListModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SaveQuestionsLoader extends BaseLoader {

    /**
     * The caller's list is kept as given, not copied, and is read only when the load runs.
     */
    private List<QuestionListModel.DataBean.ExamListBean> examList;

    public SaveQuestionsLoader(Context context, List<QuestionListModel.DataBean.ExamListBean> list) {
        super(context);
        examList = list;
    }

    @Override
    public Object loadInBackground() {
        try {
            int size = examList.size();
            List<QuestionEntry> questionEntries = new ArrayList<>();
            List<AnswerEntry> answerEntries = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                QuestionListModel.DataBean.ExamListBean examItem = examList.get(i);

                // 封装考题实体类
                QuestionEntry entry = new QuestionEntry();
                entry.setSort_id(examItem.getSort_id());
                entry.setQuestion_id(examItem.getQuestion_id());
                entry.setQuestion_type(examItem.getQuestion_type());
                entry.setFirst_title_number(examItem.getFirst_title_number());
                entry.setQuestion_stem(examItem.getQuestion_stem());
                entry.setQuestion_problem(examItem.getQuestion_problem());
                entry.setMy_answer(examItem.getMy_answer());
                entry.setQuestion_answer(examItem.getQuestion_answer());
                entry.setQuestion_exam_point(examItem.getQuestion_exam_point());
                entry.setQuestion_answer_analysis(examItem.getQuestion_answer_analysis());
                entry.setQuestion_status(examItem.getQuestion_status());
                entry.setQuestion_problem_pic(examItem.getQuestion_problem_pic());
                entry.setMy_answer_id(examItem.getMy_answer_id());
                entry.setQuestion_stem_pic(examItem.getQuestion_stem_pic());
                entry.setQuestion_stem_music(examItem.getQuestion_stem_music());
                entry.setQuestion_problem_music(examItem.getQuestion_problem_music());

                // Questions that arrive with an answer are marked submitted; for the others,
                // submit_status is left at the entry's default.
                if (!TextUtils.isEmpty(examItem.getMy_answer())) {
                    entry.setSubmit_status(true);
                }
                questionEntries.add(entry);

                List<QuestionListModel.DataBean.ExamListBean.AnswerListBean> answerList = examItem.getAnswer_list();
                // A missing answer list is treated as empty, so such a question is saved with no
                // answer rows.
                if (answerList == null) {
                    answerList = new ArrayList<>();
                }
                int len = answerList.size();
                for (int n = 0; n < len; n++) {
                    QuestionListModel.DataBean.ExamListBean.AnswerListBean answerItem = answerList.get(n);

                    // 封装答案实体类
                    AnswerEntry answerEntry = new AnswerEntry();
                    answerEntry.setChoose_type(answerItem.getChoose_type());
                    answerEntry.setChoose_content(answerItem.getChoose_content());
                    answerEntry.setAnswer_id(answerItem.getAnswer_id());
                    // Each answer takes the parent question's id, which the answer lookup by
                    // question id relies on.
                    answerEntry.setQuestion_id(examItem.getQuestion_id());
                    answerEntry.setChoose_pic(answerItem.getChoose_pic());
                    answerEntries.add(answerEntry);
                }
            }

            // 按题型分组排序，每组首题显示题型说明
            int questionSize = questionEntries.size();
            // Questions are bucketed by type so the saved list runs A1, A2, A3_A4, B, then X,
            // keeping the input order inside each bucket. A question of any other type is left out
            // of the question list, though its answers are still saved.
            ArrayList<QuestionEntry> list = new ArrayList<>();
            ArrayList<QuestionEntry> list1 = new ArrayList<>();
            ArrayList<QuestionEntry> list2 = new ArrayList<>();
            ArrayList<QuestionEntry> list3 = new ArrayList<>();
            ArrayList<QuestionEntry> list4 = new ArrayList<>();
            ArrayList<QuestionEntry> list5 = new ArrayList<>();
            for (int temp = 0; temp < questionSize; temp++) {
                QuestionEntry question = questionEntries.get(temp);
                int questionType = question.getQuestion_type();
                switch (questionType) {
                    case QuestionEntry.QUESTION_TYPE_A1:
                        list1.add(question);
                        break;
                    case QuestionEntry.QUESTION_TYPE_A2:
                        list2.add(question);
                        break;
                    case QuestionEntry.QUESTION_TYPE_A3_A4:
                        list3.add(question);
                        break;
                    case QuestionEntry.QUESTION_TYPE_B:
                        list4.add(question);
                        break;
                    case QuestionEntry.QUESTION_TYPE_X:
                        list5.add(question);
                        break;
                    default:
                        break;
                }
            }

            // Only the first question of each non-empty bucket gets show_question_describe;
            // buckets of 3, 0 and 2 questions, for example, flag two questions. The item loader
            // checks this flag before adding a type description.
            if (!list1.isEmpty()) {
                list1.get(0).setShow_question_describe(true);
            }
            if (!list2.isEmpty()) {
                list2.get(0).setShow_question_describe(true);
            }
            if (!list3.isEmpty()) {
                list3.get(0).setShow_question_describe(true);
            }
            if (!list4.isEmpty()) {
                list4.get(0).setShow_question_describe(true);
            }
            if (!list5.isEmpty()) {
                list5.get(0).setShow_question_describe(true);
            }

            list.addAll(list1);
            list.addAll(list2);
            list.addAll(list3);
            list.addAll(list4);
            list.addAll(list5);

            // 保存考题
            QuestionDao questionDao = new QuestionDao(getContext());
            // Questions are written before answers; an SQLException from the question write skips
            // the answer write, because both calls share one try block.
            questionDao.createOrUpdate(list);

            // 保存答案
            AnswerDao answerDao = new AnswerDao(getContext());
            answerDao.createOrUpdate(answerEntries);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
