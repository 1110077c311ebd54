/*
 * Handles a choice in SearchActivity's category pop-up menu. It updates the category label, then
 * runs the search again with the current input, but only when that input is not blank and the
 * chosen position differs from selectedCategory. Every path below the patch check dismisses the
 * menu, and selectedCategory changes only after a search has started.
 */
package com.tordeza.activity;

import android.text.TextUtils;

import com.tordeza.base.view.PopMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchMenuClickListener implements PopMenu.IClickMenuListener {

    public static ChangeQuickRedirect quickRedirect;
    final SearchActivity activity;

    SearchMenuClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickMenu(int position) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, 4090)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, quickRedirect, false, 4090);
            return;
        }
        // 修改查询分类
        if (position >= 0 && position < activity.categoryNames.length) {
            // An out-of-range position skips the label update but still falls through to the
            // search logic below.
            String category = activity.categoryNames[position];
            if (!TextUtils.isEmpty(category)) {
                // 注意，这里要去掉首字符
                activity.savedKeyword = category.substring(1);
                activity.categoryText.setText(activity.savedKeyword);
            } else {
                // An empty category name clears the label and leaves savedKeyword unchanged.
                activity.categoryText.setText("");
            }
        }
        // 查询
        activity.keyword = activity.searchInput.getText().toString().trim();
        // Unlike the keyboard search path, trim removes only leading and trailing whitespace, so
        // inner spaces remain in the keyword.
        if (TextUtils.isEmpty(activity.keyword)) {
            // 没有输入内容，隐藏类别
            activity.categoryMenu.dismiss();
            return;
        }
        // savedIndex is stored even when the position was out of range.
        activity.savedIndex = position;
        // Choosing the category that is already selected only closes the menu, with no new search.
        if (activity.savedIndex == activity.selectedCategory) {
            activity.categoryMenu.dismiss();
            return;
        }
        // 清空列表
        activity.clearSearchResults();
        // 开始查询
        activity.search();
        // 标记已选中的分类
        activity.selectedCategory = activity.savedIndex;
        // 隐藏类别
        activity.categoryMenu.dismiss();
    }

}
