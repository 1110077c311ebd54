package com.tordeza.net.response;

/**
 * An unset visit reads 0, and nothing here limits its range.
 */
public class InquiryQuestionModel$AskModelsModel {

        private int id;
        private String naturalask;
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
