/*
 * Holds answer results as a list of ResultModel groups, one per selected case state. Each group
 * keeps state_id and the StateValueModel list of buttons chosen for that state, following the
 * sample above.
 */
package com.tordeza.pojo;

import java.util.List;

public class AnswerResultModel {


    /**
     * result:
     *      * [{
     *      *       "state_id": 382, 选择病例状态
     *      *       "state_value": [  上面选中状态对应的按钮列表,项目可能有多个
     *      *   {
     *      *       "question_no": 480, 每一次点击提交答案的返回的流水号 只在非b2组病例有
     *      *       "evaluate": 2, //0-5分别对应不满意，偏差较大，偏差较小，正确，优秀
     *      *       "value": 0,  按钮数值
     *      *       "value_content": "\"奥氮平\", \"50mg\", \"qd\", \"blue\""  代表按钮的文字说明
     *      *   }
     *      *  }],
     */

    private List<ResultModel> result;

    public void setResult(List<ResultModel> result) {
        this.result = result;
    }

    public List<ResultModel> getResult() {
        return result;
    }

    /**
     * state_id is an int and reads 0 when absent. state_value is stored as given, so an empty list
     * and a missing (null) list stay distinct.
     */
    public static class ResultModel {
        private int state_id;
        private List<StateValueModel> state_value;

        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        public void setState_value(List<StateValueModel> state_value) {
            this.state_value = state_value;
        }

        public int getState_id() {
            return state_id;
        }

        public List<StateValueModel> getState_value() {
            return state_value;
        }
    }
}
