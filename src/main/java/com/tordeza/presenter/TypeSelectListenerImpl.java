/*
 * Applies a confirmed TypeSelectDialog choice to a CaseDiscussionPresenter, closes the dialog,
 * empties the list and restarts loading from page 0.
 */
package com.tordeza.presenter;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.view.TypeSelectDialog;

public class TypeSelectListenerImpl implements TypeSelectDialog.OnSelectConfirmListener{
	final CaseDiscussionPresenter presenter;

	TypeSelectListenerImpl(CaseDiscussionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onConfirm(Boolean[] flags) {
		// flags needs at least five entries: indices 0–1 are the select flags and 2–4 the sort
		// flags.
		presenter.selectFlags = new Boolean[]{flags[0],flags[1]};
		presenter.sortFlags = new Boolean[]{flags[2],flags[3],flags[4]};
		SharedPreferencesUtils.saveBoolsParam(presenter.context, "typeDialogSelect",flags);
		presenter.filterDialog.dismiss();
		presenter.adapter.removeAll();
		presenter.currentPage = 0;
		presenter.loadFirstPage();
	}};
