package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.provider.KnowledgeCommentProvider;

import java.util.List;

import me.drakeet.multitype.Item;

//-----------课程详情 (queryCourseDetailInfo): the lesson's practice, case, exam paper and first comments
public class CourseDetailModel extends BaseModel {
    public Data data;

    public static class Data {
        public objective_question objective_question;
        public Case case_info;
        public pubMed_question pubMed_question;
        public List<KnowledgeCommentProvider.CommentItem> comments_list;
        public int comments_total;

        public int getComments_total() {
            return comments_total;
        }
    }

    /**
     * 客观题练习; type 0 not started, 1 started, 2 finished
     */
    public static class objective_question implements Item {
        public String paper_id;
        public String paper_name;
        public String paper_describe;
        public int paper_subject_count;
        public int type;
    }

    /**
     * 考研试卷; type as in objective_question
     */
    public static class pubMed_question implements Item {
        public String paper_id;
        public String paper_name;
        public int type;
    }

    /**
     * 课程案例; patient_id is null until the user has started the case
     */
    public static class Case implements Item {
        public String case_id;
        public String case_name;
        public String case_icon;
        public String case_complaint;
        public String case_org;
        public String author_name;
        public String author_title;
        public String patient_id;
    }
}
