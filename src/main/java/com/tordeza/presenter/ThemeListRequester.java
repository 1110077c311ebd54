/*
 * Requests a page of the user's topics and hands the parsed TopicListModel to a TopicSubView. The
 * constructor makes this object its ApiService's listener, so fetchThemeList's reply arrives
 * through success or failure. success acts only on flag 132. Replies are dropped once the hosting
 * Activity is finishing.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TopicSubView;

/**
 * 我的主题的发起请求者
 */
public class ThemeListRequester implements NetworkUtils.ResponseListener {

    private TopicSubView callback; // 回调将结果返回给调用者

    private ApiService helper;

    private Context context;

    public ThemeListRequester(Context context, TopicSubView callback) {

        this.callback = callback;

        helper = new ApiService(context, this);

        this.context = context;

    }

    public void fetchThemeList(int pageSize, int pageNum) {

        // 发起请求
        helper.getUserTopicList(pageSize, pageNum);

    }

    @Override
    public void success(int flag, String msg) {

        // The context is cast to Activity. A finishing Activity or a null body ends handling
        // before any view call.
        if (context == null || ((Activity) context).isFinishing() || msg == null) {
            return;
        }

        // Logs the flag and the full body under the tag "test".
        LogUtils.i("test", "MyThemeFragment----flag-->::" + flag + msg);

        String code = ApiService.getRequestCode(msg);

        if (flag == 132) {
            if (code.equals("0000")) {

                TopicListModel info = JsonUtils.readJson2Entity(msg,
                        TopicListModel.class);

                callback.showTopicSub(info);

            } else {

                // A non-"0000" code hides the topic page; the code itself is not shown.
                callback.hideTopicPage();

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        // Any failure, for any flag, asks the view to refresh its topic list.
        callback.refreshTopicSub();

    }

}
