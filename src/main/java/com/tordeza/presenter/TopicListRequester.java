/*
 * Requests a page of topics the user follows and hands the parsed TopicListModel to a
 * TopicPageView. The constructor makes this object its ApiService's listener, so fetchTopicList's
 * reply comes back through success or failure. success acts only on flag 134. Replies are dropped
 * once the hosting Activity is finishing.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TopicPageView;

/**
 * 获取话题列表的请求者
 */
public class TopicListRequester implements NetworkUtils.ResponseListener {

    private TopicPageView callback; // 回调将结果返回给调用者

    private ApiService helper;

    private Context context;

    public TopicListRequester(Context context, TopicPageView callback) {

        this.callback = callback;

        helper = new ApiService(context, this);

        this.context = context;

    }

    public void fetchTopicList(int pageSize, int pageNum) {

        helper.getUserFocusList(pageSize, pageNum);

    }

    @Override
    public void success(int flag, String msg) {

        // The context is cast to Activity. A finishing Activity or a null body returns before any
        // view call.
        if (context == null || ((Activity) context).isFinishing() || msg == null) {
            return;
        }

        // Logs the flag and the whole body under the tag "test".
        LogUtils.i("test", "MyAttentionFragment----flag-->::" + flag + msg);

        String code = ApiService.getRequestCode(msg);

        if (flag == 134) {
            if (code.equals("0000")) {

                TopicListModel info = JsonUtils.readJson2Entity(msg,
                        TopicListModel.class);

                callback.showTopicPage(info);

            } else {

                // A non-"0000" code hides the topic page without reporting the code.
                callback.hideTopicPage();

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        // Every failure, whatever its flag, asks the view to refresh the page.
        callback.refreshTopicPage();

    }


}
