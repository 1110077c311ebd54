/*
 * Shows the list of diagnosis reasons for the diagnose id passed in the launching intent. initData
 * builds a ReasonMenuLoader from that id and hands it to the ClinicHomeLoader presenter, which
 * reports the list back through showItems. The list is shown in a multi-type adapter whose two
 * item types are registered in initData. Picking a reason calls onSelected, which loads one flow
 * entry for it, and showFlowEntry then opens that entry. The page is pushed on ActivityStack when
 * created and removed when destroyed, so commitPaper can finish every stacked page at once.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.DiagnoseReasonAdapter;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.loader.ClinicHomeLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader;
import com.tordeza.clinic.loader2.ReasonMenuLoader;
import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view2.InfoFlowCallback;

import java.util.ArrayList;

/**
 * 查看诊断理由列表的页面
 */
public class ClinicSeeReasonActivity extends ClinicBaseActivity implements View.OnClickListener, InfoFlowCallback, DiagnoseReasonAdapter.DiagnoseReasonListener {
	/**
	 * Starts with an empty list and is filled only by showItems.
	 */
	private BaseMultiTypeAdapter adapter;
	private ClinicHomeLoader presenter;
	private TextView emptyView;

	/**
	 * 打开Activity
	 *
	 * @param context
	 */
	public static void start(Activity context,String diagnoseId) {
		Intent intent = new Intent(context, ClinicSeeReasonActivity.class);
		// initData reads the id back under this same key; a missing extra reaches the loader as
		// null.
		intent.putExtra("diagnoseId",diagnoseId);
		context.startActivity(intent);
	}

	@Override
	protected void initActivity() {
		ActivityStack.getInstance().push(this);
		setContentView(R.layout.activity_see_reason);
	}

	@Override
	protected void initView() {
		RecyclerView recyclerView = findViewById(R.id.rv_recycler);
		BaseWrapContentLinearLayoutManager layoutManager = new BaseWrapContentLinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new BaseMultiTypeAdapter(new ArrayList<>());
		recyclerView.setAdapter(adapter);

		emptyView = findViewById(R.id.tv_reason_count_zero);
		findViewById(R.id.iv_close).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		String id=getIntent().getStringExtra("diagnoseId");
		ReasonMenuLoader loader = new ReasonMenuLoader(this,id);
		presenter = new ClinicHomeLoader(this, getSupportLoaderManager());
		// The loading indicator is hidden again in showItems when the list arrives.
		showLoading();
		presenter.loadFlowList(loader);

		DiagnoseReasonAdapter diagnoseReasonAdapter = new DiagnoseReasonAdapter(this, this);

		// Each item class that appears in the loaded list needs an adapter registered here, or the
		// multi-type adapter cannot bind it.
		adapter.register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());
		adapter.register(DiagnoseReasonAdapter.DiagnoseReasonItem.class, diagnoseReasonAdapter);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.iv_close == id) {
			finish();
		}
	}

	@Override
	public void showItems(ArrayList<me.drakeet.multitype.Item> content) {
		hideLoading();
		adapter.setItems(content);
		adapter.notifyDataSetChanged();
		// The empty hint is only ever made visible here, never hidden, so it shows only after an
		// empty result.
		if (content.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showFlowEntry(DBClinicInfoFlowEntry content) {
		// A null entry opens nothing.
		if (content != null) {
			ActivityNavigator.openEntry(this, content);
		}
	}

	/**
	 * Resetting a diagnosis has no effect on this page.
	 */
	@Override
	public void onDiagnoseReset() {

	}

	@Override
	public void onSelected(DBClinicBasisTempEntry item) {
		// The dispose id and status id of the chosen reason select the flow entry, which comes
		// back through showFlowEntry.
		String disposeId = item.getDispose_id();
		int statusId = item.getStatusId();
		InfoFlowLoader loader = new InfoFlowLoader(this, disposeId, statusId);
		presenter.loadFlowEntry(loader);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
	}

	@Override
	public void commitPaper() {
		// The flag is stored before every activity on ActivityStack is finished, this one
		// included, because initActivity pushed it.
		SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
		ActivityStack.getInstance().finishAll();
	}
}
