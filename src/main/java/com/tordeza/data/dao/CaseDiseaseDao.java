package com.tordeza.data.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.model.entry.CaseDiseaseModel;

/**
 * The diseases of the case store kept in tordeza.db (table case_disease), written anew on each load.
 */
public class CaseDiseaseDao extends TordeZaDaoHelper<CaseDiseaseModel> {

    public CaseDiseaseDao(Context context) {
        super(context, new CaseDiseaseModel());
    }
}
