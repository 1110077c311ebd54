/*
 * Holds one page of the trend as a total and a list of per-exam rows. Scores arrive as strings, so
 * a caller that draws or compares them has to parse each one and deal with text that is not a
 * number.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One page of the user's exam score trend (/orgstatistics/getExamScoreTrendByUserId): per exam its
 * date label, the user's score and the average score; total counts all exams.
 */
public class GetExamScoreTrendResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all exams, not just this page; comparing it with the number of rows loaded so far
         * tells whether more pages remain.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Date label of the exam, already formatted as text for display.
             */
            private String begin_time_app;
            private String exam_own_socre;
            /**
             * Average score of the exam, shown beside the user's own score in the same row.
             */
            private String exam_avg_score;

            public String getBegin_time_app() {
                return begin_time_app;
            }

            public void setBegin_time_app(String begin_time_app) {
                this.begin_time_app = begin_time_app;
            }

            public String getExam_own_socre() {
                return exam_own_socre;
            }

            public void setExam_own_socre(String exam_own_socre) {
                this.exam_own_socre = exam_own_socre;
            }

            public String getExam_avg_score() {
                return exam_avg_score;
            }

            public void setExam_avg_score(String exam_avg_score) {
                this.exam_avg_score = exam_avg_score;
            }
        }
    }
}
