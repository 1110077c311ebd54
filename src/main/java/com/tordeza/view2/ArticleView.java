/*
 * Receives one article-list DataBean to display, plus an argument-free notice that an article was
 * shared.
 */
package com.tordeza.view2;

import com.tordeza.model.response.QueryArticleListResModel;

public interface ArticleView extends BaseView {
    void showArticle(QueryArticleListResModel.DataBean dataBeans);

    void showArticleShared();
}
