/*
 * Delivers a list of case-guide DataBeans, or an error message, alongside BaseView's inherited
 * progress and failure callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetCaseGuideListResModel;

import java.util.List;

public interface CaseGuideView extends BaseView{
    void showCaseGuides(List<GetCaseGuideListResModel.DataBean> list);

    void showCaseGuideError(String message);
}
