/*
 * Knowledge and drug-helper lists arrive as DataBean lists; it does not extend BaseView and
 * declares its own status-carrying error.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;

import java.util.List;

/**
 * 知识相关点视图
 */
public interface KnowledgeView {
    void showCaseKnowledge(List<GetCaseKnowledgeListResModel.DataBean> list);

    void showDrugHelper(List<GetDrugHelperListResModel.DataBean> list);

    void showKnowledgeError(int status, String s);

    void showKnowledgeTip(String tip);

    /**
     * Tip and warning are separate string channels.
     */
    void showKnowledgeWarning(String tip);

}
