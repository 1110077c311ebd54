/*
 * Requests a page of content related to the user and hands the parsed list to a ContentView. The
 * constructor makes this object its ApiService's listener, so fetchContentList's reply returns
 * through success or failure. success acts only on flag 133. Replies are ignored once the hosting
 * Activity is finishing.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ContentListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ContentView;

/**
 * 获取文章列表的发起请求者
 */
public class ContentListRequester implements NetworkUtils.ResponseListener {

    private ContentView callback; // 回调将结果返回给调用者

    private ApiService helper;

    private Context context;

    public ContentListRequester(Context context, ContentView callback) {

        this.callback = callback;

        helper = new ApiService(context, this);

        this.context = context;

    }

    public void fetchContentList(int pageSize, int pageNum) {

        helper.getUserRelatedContent(pageSize, pageNum);

    }

    @Override
    public void success(int flag, String msg) {

        // The context is cast to Activity. A finishing Activity or a null body drops the reply, so
        // no view method runs during teardown.
        if (context == null || ((Activity) context).isFinishing() || msg == null) {
            return;
        }

        LogUtils.i("test", "MyJoinFragment----flag-->::" + flag + msg);

        String code = ApiService.getRequestCode(msg);

        if (flag == 133) {
            if (code.equals("0000")) {

                ContentListModel info = JsonUtils.readJson2Entity(msg,
                        ContentListModel.class);

                callback.showContents(info);

            } else {

                // A non-"0000" code hides the page instead of reporting the code.
                callback.hideTopicPage();

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        // Every failure, for any flag, asks the view to refresh its contents. No progress state is
        // touched.
        callback.refreshContents();

    }

}
