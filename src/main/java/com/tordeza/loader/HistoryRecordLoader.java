/*
 * Background loader that returns the recent records from the local HistoryRecordDao;
 * loadInBackground just hands back the list from loadHistoryRecords.
 */
package com.tordeza.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.data.local.HistoryRecordDao;
import com.tordeza.model.entry.HistoryRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HistoryRecordLoader extends BaseLoader {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String userId;
	public HistoryRecordLoader(Context context,String userId) {
		super(context);
		this.userId = userId;
	}

	@Override
	public Object loadInBackground() {
		return loadHistoryRecords();
	}
	
	public List<HistoryRecordModel> loadHistoryRecords() {
		// When a Robust redirect is installed and accepts the call, the patched method's list is
		// returned and the DAO is not queried.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5383)) {
			return (List<HistoryRecordModel>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5383);
		}
		// A new DAO is built from the loader's context on every load.
		return new HistoryRecordDao(getContext()).getRecentRecords();
	}

}
