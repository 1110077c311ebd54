package com.tordeza.view;

/**
 * Told which rope of the curtain was touched.
 */
public interface CurtainTabListener {
    void onInquiryTab();

    void onExaminationTab();

    void onAdviceTab();

    void onDiagnoseTab();
}
