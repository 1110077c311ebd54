/*
 * Receives the loaded health guidance model, a saved-answers notice, an error text or a tip text.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel;

public interface HealthGuidanceCallback {

    public void showAnswersSaved();

    public void showGuidance(ClinicHealthGuidanceResModel entry);

    public void showError(String error);

    public void showTip(String content);
}
