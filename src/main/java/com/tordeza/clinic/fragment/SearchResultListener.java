/*
 * Receives the keys returned by a SearchDialog and passes them unchanged to
 * ChooseDiagnoseReasonFragment.selectByRecordIds. The fragment, not this listener, decides which
 * reasons become selected.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.clinic.view.SearchDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class SearchResultListener implements SearchDialog.SearchResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChooseDiagnoseReasonFragment fragment;

    SearchResultListener(ChooseDiagnoseReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<String> keys) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{keys}, this, changeQuickRedirect, false, 648)) {
            PatchProxy.accessDispatchVoid(new Object[]{keys}, this, changeQuickRedirect, false, 648);
        } else {
            // Null or empty key lists reach selectByRecordIds as they are, with no check made
            // here.
            fragment.selectByRecordIds(keys);
        }
    }
}
