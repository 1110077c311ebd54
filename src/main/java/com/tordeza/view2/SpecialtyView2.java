package com.tordeza.view2;

import com.tordeza.model.entry.CaseSpecialtyModel;

import java.util.ArrayList;

/**
 * The specialty list and the hot search keys arrive together in one call.
 */
public interface SpecialtyView2 extends BaseView {
    void showSpecialties(ArrayList<CaseSpecialtyModel> specialtyList, ArrayList<String> hotSearchKeys);

    void hideLoading2();
}
