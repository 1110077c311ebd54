/*
 * Delivers a list of case disease entry models; it has no BaseView failure or progress callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.CaseDiseaseModel;

import java.util.List;

public interface DiseaseListView {

    void showDiseases(List<CaseDiseaseModel> list);
}
