/*
 * Background loader that returns the recent records from OrgCaseSearchHistoryDao, with
 * loadInBackground delegating to loadSearchHistory.
 */
package com.tordeza.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.data.local.OrgCaseSearchHistoryDao;
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchHistoryLoader extends BaseLoader {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String keyword;
	public SearchHistoryLoader(Context context,String keyword) {
		super(context);
		this.keyword = keyword;
	}

	@Override
	public Object loadInBackground() {
		return loadSearchHistory();
	}
	
	public List<OrgCaseSearchHistoryRecordModel> loadSearchHistory() {
		// If an installed Robust redirect accepts this call, its list is returned instead of
		// reading the DAO.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5380)) {
			return (List<OrgCaseSearchHistoryRecordModel>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5380);
		}
		// A new DAO is built from the loader's context on every load.
		return new OrgCaseSearchHistoryDao(getContext()).getRecentRecords();
	}

}
