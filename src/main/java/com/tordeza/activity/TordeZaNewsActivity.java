/*
 * Loads news in pages of ten into a list and opens a tapped item in a web page. initData sets the
 * title, reads the current user id, attaches the adapter and calls loadData for the first page.
 * Each page is appended to the adapter and updates totalCount. Errors are shown as toasts, and
 * hideProgress and finishRefresh close the loading and refresh indicators.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.R;
import com.tordeza.adapter.TordeZaNewsAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.TordeZaNewsListInfoModel;
import com.tordeza.model.response.TordeZaNewsResListModel;
import com.tordeza.presenter.NewsCallback;
import com.tordeza.view2.NewsListView;

/**
 * News list.
 */
@Deprecated
public class TordeZaNewsActivity extends BaseRefreshListActivity implements NewsListView {

    private TordeZaNewsAdapter newsAdapter;


    private String userId;

    @Override
    protected void initActivity() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.cure_fun_news));
        userId = MyApplication.getInstance().getCurrentUserId();
        newsAdapter = new TordeZaNewsAdapter(this);
        setAdapter(newsAdapter);
        loadData();
    }

    @Override
    protected void loadData() {
        NewsCallback newsCallback = new NewsCallback(this, this);
        // The pre-increment asks for the page after the last one requested, and a new NewsCallback
        // is built on every call.
        newsCallback.loadNews(userId, ++pageIndex, 10);
        showLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's model is read from the view tag stored under R.id.model. Rows without that tag
        // do nothing.
        TordeZaNewsListInfoModel listInfoModel = (TordeZaNewsListInfoModel) view.getTag(R.id.model);
        if (listInfoModel != null) {
            String url = "http://www.newsportal.example/front/template/news/app/newsDetail.html?news_id=" + listInfoModel.getNews_id();
            WebActivity.start(this, 1, url);
        }
    }

    @Override
    public void finishRefresh() {
        stopRefreshing();
    }

    @Override
    public void showNewsList(TordeZaNewsResListModel newsResListModel) {
        if (newsResListModel != null) {
            // totalCount is overwritten with each page's total, while addList appends, so the list
            // grows across pages.
            totalCount = newsResListModel.getTotal();
            newsAdapter.addList(newsResListModel.getInfolist());
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNewsError(String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int status, String reason) {
        // The status is ignored and the reason is looked up as a response code.
        CommUtils.showToast(this, ResponseCode.getMsg(reason));
    }
}
