/*
 * Applies the filter dialog's confirmed choices to SpecialistDetailActivity. The selection is
 * split into type and sort flags, saved to preferences, and paging is reset before the topics are
 * reloaded.
 */
package com.tordeza.activity;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.view.TypeSelectDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDetailTypeSelectListener implements TypeSelectDialog.OnSelectConfirmListener {
	final SpecialistDetailActivity activity;

	SpecialistDetailTypeSelectListener(SpecialistDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(Boolean[] selected) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {selected}, this, patchRedirect, false, 4264)) {
			PatchProxy.accessDispatchVoid(new Object[] {selected}, this, patchRedirect, false, 4264); // 方法调用
		} else {
			// selected must hold at least five entries: indexes 0 and 1 become selectTypes, and 2
			// to 4 become sortTypes. The whole array is saved unchanged.
			this.activity.selectTypes = new Boolean[] {
				selected[0], selected[1]
			};
			this.activity.sortTypes = new Boolean[] {
				selected[2], selected[3], selected[4]
			};
			// 用SharedPreferences进行持久化
			SharedPreferencesUtils.saveBoolsParam(this.activity, "typeDialogSelect", selected);
			this.activity.filterDialog.dismiss();
			this.activity.pageNum = 0;
			this.activity.firstLoad = true;
			// pageNum and firstLoad are reset before this check, so they are reset even when there
			// is no data. With data, the adapter is reset to dataList before loadTopics runs.
			if (this.activity.dataList == null || this.activity.dataList.size() == 0) {
				return;
			} else {
				this.activity.adapter.setItems(this.activity.dataList);
				this.activity.loadTopics();
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
