/*
 * Shows a paged article list, opens a tapped article in WebActivity, and reports a share to the
 * presenter after a share-success broadcast. initData builds the adapter and ArticleListPresenter
 * and requests the first page. loadData2 and reload send further requests, and the presenter
 * answers through the ArticleView methods showArticle, hideProgress and showFailure. currentNewsId
 * links the last tapped article to the share report made by the ReceiveBroadCast receiver, which
 * onActivityResult registers and onDestroy unregisters.
 */
package com.tordeza.activity.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.activity.WebActivity;
import com.tordeza.adapter.ArticleListAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.QueryArticleListResModel;
import com.tordeza.presenter.ArticleListPresenter;
import com.tordeza.view2.ArticleView;

import java.util.List;

public class InformationNewsFragment extends BaseRefreshListFragment implements ArticleView {
    private ArticleListAdapter adapter;
    private ArticleListPresenter presenter;
    private ReceiveBroadCast receiver;
    /**
     * Id of the article last opened from the list; the share receiver passes it to the presenter,
     * so it must be set before a share broadcast arrives.
     */
    private String currentNewsId;

    public InformationNewsFragment() {

    }

    @Override
    protected void initData() {
        adapter = new ArticleListAdapter(getActivity());
        setListAdapter(adapter);
        presenter = new ArticleListPresenter(getContext(), this);
        getListView().setPadding(0, 0, 0, 0);
        setDividerVisible(true);
        setBackgroundRes(R.color.white);
        loadData2();
    }

    @Override
    protected void loadData2() {
        // Pre-increments the inherited pageIndex, so each call asks for the next page; showing the
        // loading indicator assumes the host is a BaseActivity.
        presenter.requestArticles(++pageIndex, 10, 2, 0);
        ((BaseActivity) getActivity()).showLoading();
    }

    /**
     * Restarts paging for a menu. The presenter is created if initData has not run yet, the
     * adapter is emptied, and pageIndex goes from 0 to 1, so page 1 is requested with menuId in
     * place of the 0 that loadData2 sends.
     */
    public void reload(int menuId) {
        if (null == presenter){
            presenter = new ArticleListPresenter(getContext(), this);
        }
        pageIndex = 0;
        if (null != adapter) {
            adapter.removeAll();
        }
        presenter.requestArticles(++pageIndex, 10, 2, menuId);
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row model comes from the tag stored on the row view under R.id.model; rows without
        // that tag are ignored.
        QueryArticleListResModel.DataBean.ListBean info = (QueryArticleListResModel.DataBean.ListBean) view.getTag(R.id.model);
        if (info != null) {
            currentNewsId = info.getNews_id();
            // Appending "" turns a null image URL into the text "null" instead of passing null on.
            String imageAddress = info.getImg_url() + "";
            WebActivity.startForResult(
                    this,
                    4,
                    "http://www.news.example/front/template/news/app/articleDetail.html?news_id=" + info.getNews_id(),
                    info.getNews_title(),
                    info.getIntro(),
                    imageAddress);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The receiver == null check keeps the receiver from being registered a second time on
        // later results.
        if (Activity.RESULT_OK == resultCode && 101 == requestCode && receiver == null) {
            registerShareReceiver();
        }
    }

    private void registerShareReceiver() {
        receiver = new ReceiveBroadCast();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tordeza.share.shareSuccess");
        getActivity().registerReceiver(receiver, filter);
    }

    public class ReceiveBroadCast extends BroadcastReceiver {
        public ReceiveBroadCast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both the action and a true "share" extra are needed; a missing extra counts as
            // false.
            if ("com.tordeza.share.shareSuccess".equals(action) && intent.getBooleanExtra("share", false)) {
                presenter.shareArticle(currentNewsId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity() is null once the fragment is detached, and unregistering is then skipped.
        if (getActivity() != null && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void showArticle(QueryArticleListResModel.DataBean article) {
        refreshLayout.setLoading(false);
        // The total count from the response is kept in the inherited pageSize field.
        pageSize = article.getTotal();
        List<QueryArticleListResModel.DataBean.ListBean> list = article.getList();
        // A null or empty page leaves the list as it is.
        if (null != list && 0 != list.size()) {
            adapter.addList(list);
        }
    }

    @Override
    public void showArticleShared() {

    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        CommUtils.showToast(getActivity(), ResponseCode.getMsg(msg));
    }
}
