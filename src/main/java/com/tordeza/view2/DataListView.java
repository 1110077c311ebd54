/*
 * A single callback delivering a list of CaseListAdapter2 ListItems, plus BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.adapter.CaseListAdapter2;

import java.util.List;

public interface DataListView extends BaseView {
    void showDataList(List<CaseListAdapter2.ListItem> listItems);
}
