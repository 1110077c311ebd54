/*
 * Holds a status-and-event payload. DataModel carries a first and a current status id, a global
 * limit time and a global use time, and two lists: one of StatusModel entries and one of
 * EventModel entries. Each EventModel holds from and to ints alongside time and count fields and
 * an if_used flag, and StatusModel pairs a status_id with its own if_used. Every type is a mutable
 * bean with no logic, so any link between ids across the two lists is left to callers.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GryStatusInfoModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs, so callers of getData must handle a missing payload.
     */
    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both ids default to 0 when unset, so 0 is indistinguishable from an absent id.
         */
        private int first_status_id;
        private int current_status_id;
        /**
         * The limit and the use time are kept as separate raw ints and no remainder is derived
         * here. A caller wanting one, such as limit 600 and use 150 giving 450, must subtract
         * itself and handle use exceeding limit.
         */
        private int global_limit_time;
        private int global_use_time;
        /**
         * Both lists are stored by reference exactly as passed in, so later changes to the
         * caller's list show through the getters.
         */
        private List<StatusModel> status;
        private List<EventModel> event;

        public void setFirst_status_id(int first_status_id) {
            this.first_status_id = first_status_id;
        }

        public void setCurrent_status_id(int current_status_id) {
            this.current_status_id = current_status_id;
        }

        public void setGlobal_limit_time(int global_limit_time) {
            this.global_limit_time = global_limit_time;
        }

        public void setGlobal_use_time(int global_use_time) {
            this.global_use_time = global_use_time;
        }

        public void setStatus(List<StatusModel> status) {
            this.status = status;
        }

        public void setEvent(List<EventModel> event) {
            this.event = event;
        }

        public int getFirst_status_id() {
            return first_status_id;
        }

        public int getCurrent_status_id() {
            return current_status_id;
        }

        public int getGlobal_limit_time() {
            return global_limit_time;
        }

        public int getGlobal_use_time() {
            return global_use_time;
        }

        public List<StatusModel> getStatus() {
            return status;
        }

        public List<EventModel> getEvent() {
            return event;
        }

        /**
         * One status entry, pairing its id with an if_used flag held as an int rather than a
         * boolean.
         */
        public static class StatusModel {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int status_id;
            private int if_used;

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public void setIf_used(int if_used) {
                this.if_used = if_used;
            }

            public int getStatus_id() {
                return status_id;
            }

            public int getIf_used() {
                return if_used;
            }
        }

        /**
         * One event entry; from and to are plain ints, with no check that they name entries in the
         * status list or that they differ.
         */
        public static class EventModel {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int event_id;
            private int from;
            private int to;
            private int time_limit;
            private int use_time;
            /**
             * treat_num and complete_num, like time_limit and use_time, are paired raw counts with
             * no difference computed here. For treat_num 5 and complete_num 3, a caller subtracts
             * to get 2.
             */
            private int treat_num;
            private int complete_num;
            /**
             * Separate from StatusModel.if_used; no code here links the two flags.
             */
            private int if_used;

            public void setEvent_id(int event_id) {
                this.event_id = event_id;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public void setTo(int to) {
                this.to = to;
            }

            public void setTime_limit(int time_limit) {
                this.time_limit = time_limit;
            }

            public void setUse_time(int use_time) {
                this.use_time = use_time;
            }

            public void setTreat_num(int treat_num) {
                this.treat_num = treat_num;
            }

            public void setComplete_num(int complete_num) {
                this.complete_num = complete_num;
            }

            public void setIf_used(int if_used) {
                this.if_used = if_used;
            }

            public int getEvent_id() {
                return event_id;
            }

            public int getFrom() {
                return from;
            }

            public int getTo() {
                return to;
            }

            public int getTime_limit() {
                return time_limit;
            }

            public int getUse_time() {
                return use_time;
            }

            public int getTreat_num() {
                return treat_num;
            }

            public int getComplete_num() {
                return complete_num;
            }

            public int getIf_used() {
                return if_used;
            }
        }
    }
}
