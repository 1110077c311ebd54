/*
 * Three list callbacks, one each for knowledge, drug-helper and case-guide DataBeans, plus error,
 * tip and warning strings.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetCaseGuideListResModel;
import com.tordeza.model.response.GetCaseKnowledgeListResModel;
import com.tordeza.model.response.GetDrugHelperListResModel;

import java.util.List;

public interface GuideHelperView extends BaseView{

    void showGuideKnowledge(List<GetCaseKnowledgeListResModel.DataBean> list);

    void showGuideDrugs(List<GetDrugHelperListResModel.DataBean> list);

    void showGuideCases(List<GetCaseGuideListResModel.DataBean> list);

    /**
     * Error, tip and warning are separate string channels, so an implementation can present each
     * one differently.
     */
    void showGuideError(String message);

    void showGuideTip(String tip);

    void showGuideWarning(String tip);
}
