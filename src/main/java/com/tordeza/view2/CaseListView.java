/*
 * Three ways to hand case data to a view: a list of entry models, generic multitype Items, or one
 * banner item from CaseSpecialBannerProvider.
 */
package com.tordeza.view2;

import com.tordeza.model.entry.CaseListInfoModel;
import com.tordeza.provider.CaseSpecialBannerProvider;

import me.drakeet.multitype.Item;

import java.util.List;

public interface CaseListView extends BaseView {
    void showCaseList(List<CaseListInfoModel> caseListInfoModels);

    void showCaseItems(List<Item> listItems);

    void showCaseProvider(CaseSpecialBannerProvider.BannerItem bannerItem);
}
