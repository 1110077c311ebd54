/*
 * Forwards list item clicks to BaseRefreshListActivity.onItemClick with the same arguments. When a
 * Robust patch is installed in the static patchRedirect field and claims this method, the boxed
 * arguments go to the patch dispatcher instead.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRefreshListItemClickListener implements AdapterView.OnItemClickListener {
	final BaseRefreshListActivity activity;

	BaseRefreshListItemClickListener(BaseRefreshListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The patch check runs first on every click; with patchRedirect null, the activity handler
		// is always reached.
		if (patchRedirect != null
			&& PatchProxy
				.isSupport(new Object[] {parent, view, new Integer(position), new Long(id)}, this, patchRedirect,
					false, 2329)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				parent, view, new Integer(position), new Long(id)
			}, this, patchRedirect, false, 2329); // 方法调用
		} else {
			this.activity.onItemClick(parent, view, position, id);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
