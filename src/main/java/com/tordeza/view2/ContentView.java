/*
 * Content-list model delivery plus hide and refresh callbacks; it does not extend BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ContentListModel;

public interface ContentView {
    void showContents(ContentListModel contentListModel);

    void hideTopicPage();

    void refreshContents();
}
