/*
 * Handles the keyboard search action in SearchActivity's input box: it hides the keyboard, stores
 * the typed text with spaces removed as the activity's keyword, and then either prompts for input
 * or clears old results and starts a new search. Other editor actions are not consumed.
 */
package com.tordeza.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    public static ChangeQuickRedirect quickRedirect;
    final SearchActivity activity;

    SearchEditorActionListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{v, actionId, event}, this, quickRedirect, false, 4089)) {
            // The patched method's Boolean result becomes the consumed flag returned to the
            // TextView.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{v, actionId, event}, this, quickRedirect, false, 4089);
        }
        // 点击查询按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 收起键盘
            CommUtils.hideKeyboard(v);
            // 查询
            activity.keyword = v.getText().toString().replaceAll(" ", "");
            // replaceAll drops every space, including those between words, so "a b" is searched as
            // "ab", and input made only of spaces becomes empty and shows the prompt instead of
            // searching.
            if (TextUtils.isEmpty(activity.keyword)) {
                CommUtils.showToast(activity.getApplicationContext(), R.string.please_input_about_content_to_search);
            } else {
                // 清空列表
                activity.clearSearchResults();
                // 开始查询
                activity.search();
            }
            // 事件已消费
            return true;
        }
        // Returning false for any other action id lets the TextView apply its default handling.
        return false;
    }

}
