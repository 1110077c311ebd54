/*
 * Delivers one case-clip entry model for display, a text tip, and an argument-free signal to
 * finish refreshing.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.CaseDataFromCaseClip;

public interface CaseClipDetailView extends BaseView {

    void showCaseClipDetail(CaseDataFromCaseClip caseDataFromCaseClip);
    void showCaseClipTip(String tip);
    void finishRefresh();
}
