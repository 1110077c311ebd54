/*
 * Holds the payload returned before buying answers. It carries the user's current points and the
 * points that all the answers cost, nested in DataModel under the data key.
 */
package com.tordeza.net.response;

public class PreBuyAnswerModel extends BaseModel {

    /**
     * "data":
     * {
     * "user_mark":35,用户积分
     * "answer_mark":14 所有答案需要的积分
     * }
     */

    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    /**
     * user_mark is a long and answer_mark an int, so comparing them promotes answer_mark to long,
     * as with the sample values 35 and 14. A missing key leaves either field at 0.
     */
    public static class DataModel {
        private long user_mark;
        private int answer_mark;

        public void setUser_mark(long user_mark) {
            this.user_mark = user_mark;
        }

        public void setAnswer_mark(int answer_mark) {
            this.answer_mark = answer_mark;
        }

        public long getUser_mark() {
            return user_mark;
        }

        public int getAnswer_mark() {
            return answer_mark;
        }
    }
}
