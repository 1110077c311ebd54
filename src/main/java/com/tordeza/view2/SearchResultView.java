/*
 * Search results come through three typed callbacks, for cases, diseases and topics, each with its
 * own argument-free failure signal.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.model.response.SearchDiseaseResModel;
import com.tordeza.model.response.TopicListModel;

import java.util.List;

public interface SearchResultView extends BaseView {
    void showSearchCases(CaseStoreResModel caseStoreResModel);

    void showSearchDiseases(List<SearchDiseaseResModel.InfolistBean> searchDiseaseResModel);

    void showSearchTopic(TopicListModel.DataModel dataModel);

    void showTopicSearchFailed();

    void showDiseaseSearchFailed();

    /**
     * A shared load-more stop, not tied to any one result type.
     */
    void stopLoadingMore();

    void showCaseSearchFailed();
}
