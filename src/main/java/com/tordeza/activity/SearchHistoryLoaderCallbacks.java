/*
 * Loads SearchActivity's history records through a HistoryRecordLoader built from the current
 * keyword. If any records come back, it switches the result list to history mode: it caches the
 * records, hides the empty view, removes padding and dividers, adds the footer, shows the
 * clear-history text and binds historyAdapter. Loader id 1 is destroyed after every delivery,
 * empty or not, so the next initLoader call on that id builds a new loader that reads keyword
 * again.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.tordeza.loader.HistoryRecordLoader;
import com.tordeza.model.entry.HistoryRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchHistoryLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<HistoryRecordModel>> {

    public static ChangeQuickRedirect quickRedirect;
    final SearchActivity activity;

    SearchHistoryLoaderCallbacks(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<List<HistoryRecordModel>> onCreateLoader(int loaderId, Bundle args) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loaderId, args}, this, quickRedirect, false, 4091)) {
            return (Loader<List<HistoryRecordModel>>) PatchProxy.accessDispatch(new Object[]{loaderId, args}, this, quickRedirect, false, 4091);
        }
        // The keyword string is passed in when the loader is created, so later changes to
        // activity.keyword do not reach a loader that already exists.
        return new HistoryRecordLoader(activity.getApplicationContext(), activity.keyword);
    }

    @Override
    public void onLoadFinished(Loader<List<HistoryRecordModel>> loader, List<HistoryRecordModel> list) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loader, list}, this, quickRedirect, false, 4092)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, list}, this, quickRedirect, false, 4092);
            return;
        }
        // 隐藏加载
        activity.hideLoading();
        // 检查是否有历史记录
        if (list != null && list.size() != 0) {
            // 缓存查询历史
            activity.searchHistory = list;
            // This block runs only when there is at least one record; a null or empty list skips
            // all of this view setup.
            activity.setEmptyVisible(false);
            activity.resultList.setPadding(0, 0, 0, 0);
            activity.resultList.setDividerHeight(0);
            // The footer is added before setAdapter on the next line, because older ListView
            // versions accept footers only before an adapter is set.
            activity.resultList.addFooterView(activity.footerView);
            activity.clearHistoryText.setVisibility(View.VISIBLE);
            // 填充数据
            activity.resultList.setAdapter(activity.historyAdapter);
            activity.historyAdapter.addList(list);
        }
        // This runs on the empty path as well, so a lookup with no history does not keep the
        // loader alive.
        activity.getSupportLoaderManager().destroyLoader(1);
    }

    @Override
    public void onLoaderReset(Loader<List<HistoryRecordModel>> loader) {
    }

}
