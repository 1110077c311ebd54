package com.tordeza.net.response;

import java.util.List;

/**
 * Holds one classify group of questions. An unset classify reads 0, and askModels stays null
 * rather than empty until set.
 */
public class InquiryQuestionModel$AskListModel {

        private int classify;
        private String classify_name;
        private List<InquiryQuestionModel$AskModelsModel> askModels;

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public void setAskModels(List<InquiryQuestionModel$AskModelsModel> askModels) {
            this.askModels = askModels;
        }

        public int getClassify() {
            return classify;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public List<InquiryQuestionModel$AskModelsModel> getAskModels() {
            return askModels;
        }

    }
