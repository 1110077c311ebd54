/*
 * Response model that wraps a nested CaseRadarModel under caseRadar. The nested model holds radar
 * info as a string and four int values: history info, user grade, final score and version status.
 * Callers fetch the nested object first and then read its fields.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class CaseDetailRadarModel extends BaseModel {
    /**
     * Stays null until setCaseRadar is called, so check it before reading.
     */
    private CaseRadarModel caseRadar;

    public CaseRadarModel getCaseRadar() {
        return caseRadar;
    }

    public void setCaseRadar(CaseRadarModel caseRadar) {
        this.caseRadar = caseRadar;
    }

    public static class CaseRadarModel {
        /**
         * Stored as a raw String; this class does no parsing of it.
         */
        private String radar_info;
        /**
         * The int fields default to 0 when unset, so a value of 0 cannot be told apart from a
         * missing one.
         */
        private int history_info;
        private int user_grade;
        private int final_score;
        private int version_status;

        public String getRadar_info() {
            return radar_info;
        }

        public void setRadar_info(String radar_info) {
            this.radar_info = radar_info;
        }

        public int getHistory_info() {
            return history_info;
        }

        public void setHistory_info(int history_info) {
            this.history_info = history_info;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public int getFinal_score() {
            return final_score;
        }

        public void setFinal_score(int final_score) {
            this.final_score = final_score;
        }

        public int getVersion_status() {
            return version_status;
        }

        public void setVersion_status(int version_status) {
            this.version_status = version_status;
        }
    }
}
