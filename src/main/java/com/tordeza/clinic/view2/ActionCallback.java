package com.tordeza.clinic.view2;

/**
 * Opens the diagnostic, modify-diagnostic and choose-reason screens, closes the panel and shows
 * the host's progress.
 */
public interface ActionCallback {

    public void showActivityProgress();

    public void showModifyDiagnostic(int type);

    public void showChooseReason(String diagId, int modifyStatusType, int type);

    public void showDiagnostic(int type, String diagnosticId);

    public void hideActivityProgress();

    public void closePanel();

    public void setUnsavedResult(Boolean hasUnsaved);
}
