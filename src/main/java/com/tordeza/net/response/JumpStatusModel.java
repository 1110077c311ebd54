/*
 * Response model wrapping one JumpInfoModel that carries jump_value, status_id, a status_disc
 * string and a has_next flag. has_next is an int rather than a boolean, and OVER and HAS_NEXT name
 * its two values, though nothing in this class checks it.
 */
package com.tordeza.net.response;

public class JumpStatusModel extends BaseModel {

    private JumpInfoModel jump_info;

    public void setJump_info(JumpInfoModel jump_info) {
        this.jump_info = jump_info;
    }

    public JumpInfoModel getJump_info() {
        return jump_info;
    }

    public static class JumpInfoModel {
        /** 没有 后续状态了 */
        public static final int OVER = 0;
        /** 还有 后续状态 */
        public static final int HAS_NEXT = 1;

        private int jump_value;
        private int status_id;
        private String status_disc;
        /**
         * A has_next that was never set reads as 0, the same value as OVER.
         */
        private int has_next;

        public void setJump_value(int jump_value) {
            this.jump_value = jump_value;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public void setStatus_disc(String status_disc) {
            this.status_disc = status_disc;
        }

        public void setHas_next(int has_next) {
            this.has_next = has_next;
        }

        public int getJump_value() {
            return jump_value;
        }

        public int getStatus_id() {
            return status_id;
        }

        public String getStatus_disc() {
            return status_disc;
        }

        public int getHas_next() {
            return has_next;
        }

    }

}
