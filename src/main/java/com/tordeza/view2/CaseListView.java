package com.tordeza.view2;

import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.provider.CaseSpecialBannerProvider;

import me.a.a.b_2;

import java.util.List;

/**
 * The three display calls take different shapes: models, generic items and one banner.
 */
public interface CaseListView extends BaseView {
    void showCaseList(List<CaseListInfoModel> caseListInfoModels);

    void showCaseItems(List<b_2> listItems);

    void showCaseProvider(CaseSpecialBannerProvider.BannerItem bannerItem);
}
