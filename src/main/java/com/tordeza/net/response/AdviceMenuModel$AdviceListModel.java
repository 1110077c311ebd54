package com.tordeza.net.response;

import java.util.List;

/**
 * Holds one classify group of advice entries. An unset classify reads 0, and adviceMenuDatas stays
 * null rather than empty until set.
 */
public class AdviceMenuModel$AdviceListModel {
        private int classify;
        private String classify_name;
        private List<AdviceMenuModel$AdviceMenuDatasModel> adviceMenuDatas;

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public void setAdviceMenuDatas(List<AdviceMenuModel$AdviceMenuDatasModel> adviceMenuDatas) {
            this.adviceMenuDatas = adviceMenuDatas;
        }

        public int getClassify() {
            return classify;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public List<AdviceMenuModel$AdviceMenuDatasModel> getAdviceMenuDatas() {
            return adviceMenuDatas;
        }

    }
