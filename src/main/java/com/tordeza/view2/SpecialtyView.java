/*
 * Delivers specialties as a list, together with a HashMap from string keys to disease model lists,
 * in a single call.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.CaseDiseaseModel;
import com.tordeza.model.entry.CaseSpecialtyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface SpecialtyView extends BaseView{
    void showSpecialties(ArrayList<CaseSpecialtyModel> specialty, HashMap<String, List<CaseDiseaseModel>> diseases);
}
