/*
 * Builds the item list for a diagnosis's reasons from its basis temp rows. Rows are split by
 * dispose type into supporting and differential groups, and rows of any other type are dropped.
 * The list holds a supporting title followed by numbered reasons or a placeholder. A differential
 * section built the same way is added only when the static NewClinicSeeReasonActivity.diagnoseType
 * equals 2.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.activity.NewClinicSeeReasonActivity;
import com.tordeza.clinic.adapter.DiagnoseReasonAdapter;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.adapter.EmptyReasonAdapter;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.ClinicResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ReasonMenuLoader extends BaseLoader {

    private String diagnoseId;

    public ReasonMenuLoader(Context context, String diagnoseId) {
        super(context);
        this.diagnoseId = diagnoseId;
    }

    @Override
    public Object loadInBackground() {
        return loadReasonMenu();
    }

    public ArrayList<me.drakeet.multitype.Item> loadReasonMenu() {
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        ArrayList<DBClinicBasisTempEntry> support = new ArrayList<>();
        ArrayList<DBClinicBasisTempEntry> identity = new ArrayList<>();
        ClinicBasisTempDao basisTempDao = new ClinicBasisTempDao(getContext());
        List<DBClinicBasisTempEntry> basisEntries = basisTempDao.listByDiagId(diagnoseId);
        // A null query result returns an empty list with no titles. An empty result instead still
        // gets the supporting title and an EmptyItem.
        if (basisEntries == null) {
            return items;
        }
        int size = basisEntries.size();
        for (int i = 0; i < size; i++) {
            DBClinicBasisTempEntry basisNew = basisEntries.get(i);
            int diagDisposeTypeNew = basisNew.getDiag_dispose_type();
            // 1: supporting reason, 2: differential reason
            if (1 == diagDisposeTypeNew) {
                support.add(basisNew);
            } else if (2 == diagDisposeTypeNew) {
                identity.add(basisNew);
            }
        }

        int supportCount = support.size();
        int identityCout = identity.size();
        items.add(new DisposeTitleAdapter.DisposeTitleItem(0, ClinicResourceIds.ResDrawable.clince_support_icon,
                getContext().getString(ClinicResourceIds.StringRes.support_reason)));
        if (supportCount > 0) {
            // Numbering restarts at 1 in each section. Example: rows of types 1, 2, 1 with
            // diagnoseType 2 give the supporting title, reasons 1 and 2, the differential title,
            // then reason 1.
            for (int i = 0, sn = 1; i < supportCount; i++, sn++) {
                items.add(new DiagnoseReasonAdapter.DiagnoseReasonItem(sn, support.get(i)));
            }
        } else {
            // EmptyItem receives 1 here and 2 in the differential section below.
            items.add(new EmptyReasonAdapter.EmptyItem(1));
        }
        // Reads shared static state from the activity, so the result depends on that field's value
        // when the loader runs, not when it was created.
        if (NewClinicSeeReasonActivity.diagnoseType == 2) {
            items.add(new DisposeTitleAdapter.DisposeTitleItem(0, ClinicResourceIds.ResDrawable.clince_else_icon,
                    getContext().getString(ClinicResourceIds.StringRes.identity_reason)));
            if (identityCout > 0) {
                for (int i = 0, sn = 1; i < identityCout; i++, sn++) {
                    items.add(new DiagnoseReasonAdapter.DiagnoseReasonItem(sn, identity.get(i)));
                }
            } else {
                items.add(new EmptyReasonAdapter.EmptyItem(2));
            }
        }
        return items;
    }
}
