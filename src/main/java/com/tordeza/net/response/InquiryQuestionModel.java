/*
 * Response model holding question entries in two levels: a list of AskListModel groups, each with
 * an int classify, a classify_name and a list of AskModelsModel items. Each item carries an id, a
 * naturalask text and a visit int. The grouping follows the same classify and classify_name layout
 * as AdviceMenuModel, but the item type differs. All three classes only store and return what they
 * are given.
 */
package com.tordeza.net.response;

import java.util.List;

public class InquiryQuestionModel extends BaseModel {
    private List<AskListModel> asklist;

    public void setAsklist(List<AskListModel> asklist) {
        this.asklist = asklist;
    }

    public List<AskListModel> getAsklist() {
        return asklist;
    }

    public static class AskListModel {

        private int classify;
        private String classify_name;
        private List<AskModelsModel> askModels;

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public void setAskModels(List<AskModelsModel> askModels) {
            this.askModels = askModels;
        }

        public int getClassify() {
            return classify;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public List<AskModelsModel> getAskModels() {
            return askModels;
        }

    }

    public static class AskModelsModel {

        private int id;
        private String naturalask;
        /**
         * visit is a plain int with no named codes here; left unset, it reads as 0.
         */
        private int visit;

        public void setId(int id) {
            this.id = id;
        }

        public void setNaturalask(String naturalask) {
            this.naturalask = naturalask;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }

        public int getId() {
            return id;
        }

        public String getNaturalask() {
            return naturalask;
        }

        public int getVisit() {
            return visit;
        }

    }

}
