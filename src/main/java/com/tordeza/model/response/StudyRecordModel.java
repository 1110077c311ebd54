/*
 * Holds a study record: a Data object with total study time, a read count, a count of consecutive
 * days, a per-day list of StudyTime entries and a list of RecordInfo entries. Both entry types
 * implement the multitype library's Item interface, so instances can go straight into that
 * library's item lists. Only the two list getters add behavior, by turning null into an empty
 * list.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Item;

public class StudyRecordModel extends BaseModel {

    /**
     * Public and starts null, with no accessor; callers read it directly and check it for null
     * first.
     */
    public Data data;

    public static class Data {

        public float study_time;
        public int read_count;
        public int continuity_day_count;
        public List<StudyTime> study_times;
        public List<RecordInfo> record_infos;

        public float getStudy_time() {
            return study_time;
        }

        public void setStudy_time(float study_time) {
            this.study_time = study_time;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public int getContinuity_day_count() {
            return continuity_day_count;
        }

        public void setContinuity_day_count(int continuity_day_count) {
            this.continuity_day_count = continuity_day_count;
        }

        public List<StudyTime> getStudy_times() {
            // Returns Collections.emptyList() for null, which is immutable: calling add on it
            // throws UnsupportedOperationException, so callers that need to append set a new list
            // first.
            return study_times == null? Collections.emptyList():study_times;
        }

        public void setStudy_times(List<StudyTime> study_times) {
            this.study_times = study_times;
        }

        public List<RecordInfo> getRecord_infos() {
            return record_infos == null? Collections.emptyList():record_infos;
        }

        public void setRecord_infos(List<RecordInfo> record_infos) {
            this.record_infos = record_infos;
        }
    }

    public static class StudyTime implements Item {

        public long current_day;
        public float study_time;

        public long getCurrent_day() {
            return current_day;
        }

        /**
         * Takes an int that widens to the long field, so values past the int range can only be
         * stored through the public field.
         */
        public void setCurrent_day(int currentDay) {
            this.current_day = currentDay;
        }

        public float getStudy_time() {
            return study_time;
        }

        public void setStudy_time(float study_time) {
            this.study_time = study_time;
        }

    }


    public static class RecordInfo implements Item {

        public String study_title;
        public long create_time;
        public boolean isFirst;

        public String getStudy_title() {
            return study_title;
        }

        public void setStudy_title(String study_title) {
            this.study_title = study_title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }


    }
}
