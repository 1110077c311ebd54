package com.tordeza.view2;

import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.PayCaseLeaseInfo;

/**
 * Screen callbacks for a case clip, its lease info, a bought case, failures and messages.
 */
public interface CaseActionView extends BaseView {
    void showCaseClip(CaseInfoFromCaseClip clipModel);

    void showLeaseInfo(PayCaseLeaseInfo leaseInfo);

    void showCaseBought();

    @Override
    void showFailure(int errorKey, String message);

    void showMessage(String msg);
}
