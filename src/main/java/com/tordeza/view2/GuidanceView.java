/*
 * A single callback delivering a case guidance model; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseGuidanceModel;

public interface GuidanceView {
    void showGuidance(CaseGuidanceModel caseGuidanceModel);
}
