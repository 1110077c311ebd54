/*
 * Shows a teacher-detail web page as one row of a multitype list. Each WebViewHolder configures
 * its WebView once when created: it enables DOM storage and JavaScript, extends the user agent and
 * installs a plain WebViewClient. Each bind then loads a fixed page address with the item's
 * teacher id appended as the teacher_id query parameter.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 讲师详情
 */
public class WebViewProvider extends me.drakeet.multitype.ItemViewProvider {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Item holding only the teacher id used to build the page address.
     */
    public static class WebItem implements me.drakeet.multitype.Item {

        public String teacherId;

        public WebItem(String _teacherId) {
            teacherId = _teacherId;
        }
    }

    public static class WebViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder owns one WebView. Its settings persist across rebinds, so they are applied
         * only in the constructor.
         */
        WebView webView;

        public WebViewHolder(View itemView) {
            super(itemView);
            webView = (WebView) itemView.findViewById(R.id.webview);

            // 打开支持js
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // The suffix is appended to the default user agent once per holder, in the
            // constructor, so rebinding never makes it grow.
            String userAgent = webView.getSettings().getUserAgentString();
            webView.getSettings().setUserAgentString(userAgent + "; appclient" + " /");
            // With a WebViewClient set, links followed in the page load inside this WebView
            // instead of being handed to another app.
            webView.setWebViewClient(new WebViewClient());
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        // The casts require the adapter to route only WebItem rows, and holders built here, to
        // this provider.
        bindWebView((WebViewHolder) holder, (WebItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected WebViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5609)) {
            return (WebViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5609);
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new WebViewHolder(inflater.inflate(R.layout.item_course_webview, parent, false));
    }

    protected void bindWebView(WebViewHolder holder, WebItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5610)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5610);
        } else {
            // The id is concatenated without encoding, so a null teacherId puts the text null into
            // the query.
            String url = "http://www.app.example/front/template/articleparticularshtml/queryTeacherDetail.html?teacher_id=" + item.teacherId;
            // Each bind starts a new load, replacing whatever page a recycled holder showed
            // before.
            holder.webView.loadUrl(url);
        }
    }

}
