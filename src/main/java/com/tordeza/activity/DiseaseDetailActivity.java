/*
 * Shows one knowledge article, either a disease or a treatment guide, with its table of contents
 * in a right-hand drawer. launch packs the extras, initActivity copies them into fields, and
 * initView builds a KnowledgeFragment from those fields, so the extras must be read first. Once
 * the article fragment has its catalog, it passes it back through onCatalogReady, and the activity
 * forwards it to the catalog fragment declared in the layout. Tapping the catalog opens the
 * drawer. Picking an entry closes the drawer and scrolls the article to that entry.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.KnowledgeCatalogFragment;
import com.tordeza.activity.fragment.KnowledgeFragment;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.entry.CatalogModel;

import java.util.ArrayList;

public class DiseaseDetailActivity extends BaseActivity implements KnowledgeCatalogFragment.OnCatalogSelectListener, KnowledgeFragment.CatalogCallback {

	private DrawerLayout drawerLayout;

	private KnowledgeFragment knowledgeFragment;
	private KnowledgeCatalogFragment catalogFragment;

	private String diseaseId;
	// 2: 病种 3: 诊疗方案
	private int diseaseType;

	private int parentType;
	private int specialtyId;
	private int studyType;

	/**
	 * The extra keys here must match those read in initActivity. No "study_type" extra is set, so
	 * a screen opened through launch gets studyType 0.
	 */
	public static void launch(Context context, int diseaseType, String diseaseId, int parentType, int specialtyId){
		Intent intent = new Intent(context, DiseaseDetailActivity.class);
		intent.putExtra("id", diseaseId);
		intent.putExtra("type", diseaseType);
		intent.putExtra("parent_type", parentType);
		intent.putExtra("specialty_id", specialtyId);
		context.startActivity(intent);
	}

	@Override
	protected void initActivity() {
		setStatusBarColor();
		setContentView(R.layout.activity_disease_detail);
		Intent intent = getIntent();
		diseaseId = intent.getStringExtra("id");
		diseaseType = intent.getIntExtra("type", 0);
		parentType = intent.getIntExtra("parent_type", 0);
		specialtyId = intent.getIntExtra("specialty_id", 0);
		studyType = intent.getIntExtra("study_type", 0);
	}

	@Override
	protected void initView() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

		findViewById(R.id.ib_back).setOnClickListener(new DiseaseDetailBackListener(this));

		TextView title = (TextView) findViewById(R.id.tv_title);
		// For any type other than these two constants, the title keeps whatever text the layout
		// gives it.
		if(diseaseType == RouterUtils.RouterConstants.TYPE_DISEASE){
			title.setText(R.string.disease_detail);
		} else if(diseaseType == RouterUtils.RouterConstants.TYPE_TREAT_GUIDE){
			title.setText(R.string.treat_guide);
		}

		knowledgeFragment = KnowledgeFragment.newInstance(diseaseType, diseaseId, true, parentType, specialtyId, studyType);
		// commitAllowingStateLoss still commits after the activity state has been saved, at the
		// cost of this transaction being dropped if that state is later restored.
		getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, knowledgeFragment).commitAllowingStateLoss();

		// The catalog fragment comes from the layout, not from a transaction. The lookup can
		// return null, which onCatalogReady guards against.
		catalogFragment = (KnowledgeCatalogFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
	}

	@Override
	protected void initData() {
		loadData();
	}

	private void loadData() {
	}


	@Override
	public void onBackPressed() {
		// Back first closes an open catalog drawer and only leaves the screen when the drawer is
		// already shut.
		if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
			drawerLayout.closeDrawer(Gravity.RIGHT);
		} else {
			super.onBackPressed();
		}
	}


	@Override
	public void onCatalogReady(ArrayList<CatalogModel> catalogList) {
		if(catalogFragment != null) {
			catalogFragment.setCatalogList(catalogList);
		}
	}

	@Override
	public void onScrollStart() {

	}

	@Override
	public void onScrollEnd() {

	}

	@Override
	public void onCatalogClicked() {
		drawerLayout.openDrawer(Gravity.RIGHT);
	}

	@Override
	public void onCatalogSelected(int position) {
		drawerLayout.closeDrawer(Gravity.RIGHT);
		// position is the entry picked in the catalog fragment, whose list arrived through
		// onCatalogReady.
		knowledgeFragment.scrollToCatalog(position);
	}
}
