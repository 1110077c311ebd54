/*
 * Sends article list and article share requests through an ApiService that has this presenter as
 * its response listener, and routes each answer to an ArticleView. Id 169 parses the body into a
 * QueryArticleListResModel and shows its data; 170 only reports the share. Other ids fall through
 * the switch with no view call beyond hiding progress. A failure hides the progress indicator and
 * passes the id and message to the view.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.QueryArticleListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ArticleView;

/**
 * Handles the article list request and the request sent by shareArticle. Both are answered
 * through success and told apart by id.
 */
public class ArticleListPresenter implements NetworkUtils.ResponseListener {
    private final ApiService requester;
    private ArticleView listener;
    private final Context context;

    public ArticleListPresenter(Context context, ArticleView listener) {
        this.listener = listener;
        this.context = context;
        // The presenter registers itself, so replies to requests made through this ApiService come
        // back to success or failure below.
        requester = new ApiService(context, this);
    }

    public void requestArticles(int pageNum, int pageSize, int orderType, int sortType) {
        requester.queryArticleList(pageNum, pageSize, orderType, sortType);
    }

    public void shareArticle(String articleId) {
        requester.shareArticle(articleId);
    }

    @Override
    public void success(int id, String responseJson) {
        // A null body returns before hideProgress, so the progress indicator stays visible in that
        // case.
        if (responseJson == null)
            return;

        listener.hideProgress();

        String response_code = ApiService.getRequestCode(responseJson);

        switch (id) {
            case 169:
                if (response_code.equals("0000")) {
                    QueryArticleListResModel articleListBean = JsonUtils.readJson2Entity(responseJson, QueryArticleListResModel.class);


                    // Nothing is shown when parsing yields null or the model has no data, and a
                    // code other than "0000" is dropped without telling the view.
                    if (articleListBean != null) {
                        QueryArticleListResModel.DataBean model = articleListBean.getData();
                        if (model != null) {
                            listener.showArticle(model);
                        }
                    }
                }
                break;

            case 170:
                // For this id a "0000" code only reports the share. The body is not parsed.
                if (response_code.equals("0000")) {
                    listener.showArticleShared();
                }
                break;
        }
    }

    @Override
    public void failure(int id, String exception) {
        listener.hideProgress();
        listener.showFailure(id, exception);
    }
}
