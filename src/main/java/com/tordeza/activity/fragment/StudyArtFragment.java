/*
 * Shows an article inside a WebView, with a title bar and a back button whose clicks go to
 * StudyArtBackClickListener. The title, URL and article id come from the fragment arguments. When
 * no URL is given, the page address is built from the article id.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.StudyInfoActivity;
import com.tordeza.base.base.BaseFragment;

public class StudyArtFragment extends BaseFragment {

    View backButton;
    TextView titleView;
    WebView webView;

    /**
     * Set by casting the host in onActivityCreated, so hosting this fragment in any other activity
     * type throws ClassCastException.
     */
    StudyInfoActivity hostActivity;
    View.OnClickListener backClickListener=new StudyArtBackClickListener(this);

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_art, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity= (StudyInfoActivity) getActivity();
    }

    @Override
    protected void initView(View view) {
        backButton=view.findViewById(R.id.ib_back);
        titleView= (TextView) view.findViewById(R.id.tv_title);
        webView= (WebView) view.findViewById(R.id.wv);
        // DOM storage and JavaScript are enabled, and a fixed suffix is appended to the default
        // user agent for every page this view loads.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + "; studyapp /");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        backButton.setOnClickListener(backClickListener);
    }

    @Override
    protected void initData() {
        // The arguments are read without a null check, so the fragment must be created with a
        // bundle.
        Bundle bundle=getArguments();
        titleView.setText(bundle.getString("art_title"));
        String artUrl=bundle.getString("art_url");
        String artId=bundle.getString("art_id");
        // Without an explicit URL, the article page is built from the article id.
        if(TextUtils.isEmpty(artUrl)){
            artUrl="http://www.studyapp.example/studyapp_front/template/articleparticularshtml/articleparticularshtml.html?study_plan_id="+artId;
        }
        Log.d("StudyArtFragment","study url : "+artUrl);
        webView.loadUrl(artUrl);
    }
}
