/*
 * Delivers a news-list response model or an error message, and has an argument-free finishRefresh
 * signal.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TordeZaNewsResListModel;

public interface NewsListView extends BaseView {
    void showNewsList(TordeZaNewsResListModel tordeZaNewsResListModel);

    void showNewsError(String message);

    void finishRefresh();
}
