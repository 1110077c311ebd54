package com.tordeza.view2;

import com.tordeza.model.entry.CaseSpecialtyModel;

import java.util.ArrayList;

/**
 * The specialty list and the selected ids arrive together in one call.
 */
public interface SpecialtyView2 extends BaseView {
    void showSpecialties(ArrayList<CaseSpecialtyModel> specialtyList, ArrayList<String> selectedIds);

    void showSymptomsSaved();
}
