/*
 * Delivers a case-clip entry model or an error message, on top of BaseView's progress and failure
 * callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.CaseDataFromCaseClip;

public interface CaseClipView extends BaseView{
    void showCaseClip(CaseDataFromCaseClip caseDataFromCaseClip);
    void showCaseClipError(String message);
}
