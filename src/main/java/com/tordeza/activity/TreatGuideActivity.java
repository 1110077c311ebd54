/*
 * Shows a paged list of treatment guides for the guide id passed in by start(). After the list
 * view is styled, initData creates the adapter and presenter and asks for the first page. The
 * presenter answers through the MajorView callbacks: showMajorInfo appends results or shows the
 * empty view, and the error callbacks decide between the empty view and keeping what is already
 * listed. pageIndex and totalCount are shared with the base list class, and loadData advances the
 * page before each request.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.TreatGuideAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.response.MajorInfoModel;
import com.tordeza.model.response.TreatGuideInfoModel;
import com.tordeza.presenter.MajorInfoPresenter;
import com.tordeza.view2.MajorView;

public class TreatGuideActivity extends BaseRefreshListActivity implements MajorView {
	private TreatGuideAdapter adapter;
	private MajorInfoPresenter presenter;
	/**
	 * Read from the "id" extra in initActivity and sent with every page request.
	 */
	private String guideId;

	public static void start(Context context, String id) {
		Intent intent = new Intent(context, TreatGuideActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	@Override
	protected void initActivity() {
        guideId = getIntent().getStringExtra("id");
	}

	@Override
	protected void initView() {
		// 设置ListView不使用分割线
		ListView listView = getListView();
		// Removing the divider drawable while keeping a 10dp divider height leaves a plain gap
		// between items with no line drawn.
		listView.setDivider(null);
		listView.setDividerHeight(CommUtils.dp2px(getApplicationContext(), 10));
		int padWidth = CommUtils.dp2px(getApplicationContext(), 10);
		int padHeight = CommUtils.dp2px(getApplicationContext(), 13);
		listView.setPadding(padWidth, padHeight, padWidth, padHeight);
		// With the padding above, this draws the scrollbar over the padded edge instead of
		// shrinking the content area.
		listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
	}

	@Override
	protected void initData() {
		setTitle(getString(R.string.treat_guide));
		adapter = new TreatGuideAdapter(this);
		setAdapter(adapter);
		// The presenter must exist before loadData, which calls it straight away.
		presenter = new MajorInfoPresenter(this, this);
		loadData();
	}

	@Override
	protected void loadData() {
		showLoading();
		// The counter moves forward before the request, so each call asks for the page after the
		// last one loaded; 10 items per page.
		pageIndex++;
		presenter.loadMajorInfo(guideId, pageIndex, 10);
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item model is read from the row view's tag, not from the adapter position, and a row
		// without a tag is ignored.
		TreatGuideInfoModel model = (TreatGuideInfoModel) view.getTag(R.id.model);
		if (null != model) {
			DiseaseDetailActivity.launch(this, RouterUtils.RouterConstants.TYPE_TREAT_GUIDE, model.getMajor_id(), 1, -1);
		}
	}

	@Override
	public void showMajorInfo(MajorInfoModel model) {
		if (null != model) {
			// A total of 0 shows the empty view; otherwise the page's items are handed to the
			// adapter. A null model changes nothing.
			totalCount = model.getTotal();
			if (0 == totalCount) {
				setEmptyVisible(true);
			} else {
				setEmptyVisible(false);
				adapter.addList(model.getInfolist());
			}
		}
	}

	@Override
	public void showPageError() {
		// Failing on the first page leaves nothing to show, so the empty view appears; on later
		// pages the items already listed stay visible.
		if (1 == pageIndex) {
			setEmptyVisible(true);
		} else {
			setEmptyVisible(false);
		}
	}

	@Override
	public void finishRefresh() {
		stopRefreshing();
	}

	@Override
	public void hideProgress() {
		hideLoading();
	}

	@Override
	public void showFailure(int code, String message) {
		if (1 == pageIndex) {
			setEmptyVisible(true);
		} else {
			setEmptyVisible(false);
		}
		// The failed page was not loaded, so the next load asks for it again.
		pageIndex--;
	}
}
