/*
 * Diagnosis curtain (tab 3): the right list is a menu of symptoms loaded by setData, and the
 * timeline shows diagnosis results through a DiagnoseAdapter. onListLoaded restores saved results
 * and marks menu entries as picked. onAssertionOperate, called back by the adapter, remembers the
 * row and forwards the operation to the ChatCallback; onToggleResult then flips that row's state
 * and reports it to the info flow. onSubmitResult appends currentResult once the server answers
 * with code "0000". setCallback must be called before these handlers, since they use callback
 * unchecked.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.AssertionListener;
import com.tordeza.adapter.DiagnoseAdapter;
import com.tordeza.net.request.AssertionOperateModel;
import com.tordeza.net.response.BaseModel;
import com.tordeza.net.response.DiagnoseListModel;
import com.tordeza.net.response.DiagnoseMenuModel;
import com.tordeza.pojo.DiagnoseResultModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;

import java.util.List;

/**
 * 诊断帘子目录
 * 
 */
public class CurtainDiagnoseView extends CurtainContentView implements AssertionListener {

	/**
	 * Row last passed to onAssertionOperate; onToggleResult edits the adapter item at this
	 * position.
	 */
	private int selectedIndex;// 当前选中的索引

	DiagnoseMenuAdapter menuAdapter;
	private DiagnoseAdapter diagnoseAdapter;

	/**
	 * Result that onSubmitResult appends; it has to be set before a successful submit reply
	 * arrives.
	 */
	DiagnoseResultModel currentResult;

	public CurtainDiagnoseView(Context context) {
		super(context);
	}

	public CurtainDiagnoseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CurtainDiagnoseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CurtainDiagnoseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void initView(Context context, AttributeSet attrs) {
		super.initView(context, attrs);

		this.tabIndex = 3;
		this.menuAdapter = new DiagnoseMenuAdapter(context);
		this.diagnoseAdapter = new DiagnoseAdapter(context, this);
	}

	/**
	 * Rebuilds the symptom menu with every entry unpicked. The menu is cleared first, so empty
	 * data leaves it empty and returns before the list's adapter and click listener are set.
	 */
	protected void setData(DiagnoseMenuModel menuModel) {

		this.menuAdapter.clear();

		List<DiagnoseMenuModel.DataModel> listModels = menuModel.getData();

		if (listModels == null || listModels.size() <= 0) {
			return;
		}

		for (DiagnoseMenuModel.DataModel listModel : listModels) {

			Integer deptId = Integer.valueOf(listModel.getSymptom_id());

			this.menuAdapter.addItem(new DiagnoseMenuItem(deptId.intValue(), listModel.getSymptom_name(), false));
		}

		this.rightList.setAdapter(this.menuAdapter);
		this.rightList.setOnItemClickListener(new DiagnoseItemClickListener(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		this.titleView.setText(R.string.diagnose);
		this.titleView.setBackgroundColor(Color.parseColor("#b3ea6153"));
		this.leftList.setVisibility(View.GONE);
		this.diagnoseButton.setVisibility(View.GONE);
		this.timelineList.setDividerHeight(CommonUtils.dpToPx(this.getContext().getApplicationContext(), 8.0F));
		this.timelineList.setAdapter(this.diagnoseAdapter);
		this.timelineList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		this.timelineList.setSelection(this.diagnoseAdapter.getCount());

		this.imageView.setImageBitmap(ImageUtils.decodeBitmap(this.getContext().getApplicationContext(), R.mipmap.diagnose_bg));

		this.rightList.setBackgroundColor(this.getContext().getResources().getColor(R.color.click_red));
	}

	/**
	 * Any message code other than "0000" shows the mapped error text and changes nothing. On
	 * success the result joins the timeline. A fresh model carrying only its value and symptom id,
	 * with state STATE_ADD, then goes to the info flow as JSON with info status 3.
	 */
	public void onSubmitResult(BaseModel baseModel) {
		String messageId = baseModel.getMessage();

		if (!"0000".equals(messageId)) {
			CommonUtils.showToast(this.getContext().getApplicationContext(), ResponseCode.getMsg(messageId));
			return;
		}

		this.diagnoseAdapter.addItem(this.currentResult);
		this.diagnoseAdapter.notifyDataSetChanged();

		InfoFlowModel infoModel = new InfoFlowModel();
		infoModel.setRec_type(InfoFlowModel.REC_TYPE_DIAGNOSE);
		infoModel.setInfo_status(3);
		DiagnoseResultModel resultModel = new DiagnoseResultModel();
		resultModel.setValue(this.currentResult.getValue());
		resultModel.setSymptom_id(this.currentResult.getSymptom_id());
		resultModel.setAss_type(DiagnoseResultModel.STATE_ADD);
		infoModel.setContent(JsonUtils.toJson(resultModel));

		this.callback.addInfoFlow(infoModel);
	}

	// 在类型 3 与 4 之间切换
	public void onToggleResult(BaseModel baseModel) {
		// STATE_ADD and STATE_ELIMINATE swap. Any other state is written back unchanged, but it is
		// still refreshed and reported, with the state itself as the info status.
		DiagnoseResultModel resultModel = this.diagnoseAdapter.getItem(this.selectedIndex);
		int assType = resultModel.getAss_type();
		if (DiagnoseResultModel.STATE_ADD == assType) {
			assType = DiagnoseResultModel.STATE_ELIMINATE;
		} else if (DiagnoseResultModel.STATE_ELIMINATE == assType) {
			assType = DiagnoseResultModel.STATE_ADD;
		}

		resultModel.setAss_type(assType);
		this.diagnoseAdapter.notifyDataSetChanged();

		InfoFlowModel infoModel = new InfoFlowModel();
		infoModel.setRec_type(InfoFlowModel.REC_TYPE_DIAGNOSE);
		infoModel.setInfo_status(resultModel.getAss_type());
		infoModel.setContent(JsonUtils.toJson(resultModel));
		this.callback.addInfoFlow(infoModel);
	}

	/**
	 * Each entry becomes a timeline row, with its type as the state and its disease id as the
	 * symptom id. Entries of type 3 also mark the menu entry with that id as picked. Both adapters
	 * are refreshed once, after the loop.
	 */
	public void onListLoaded(DiagnoseListModel listModel) {
		if (listModel == null) {
			return;
		}
		List<DiagnoseListModel.DataModel> listModels = listModel.getData();

		if (listModels == null || listModels.size() <= 0) {
			return;
		}

		for (DiagnoseListModel.DataModel dataModel : listModels) {

			if (3 == dataModel.getType()) {
				this.menuAdapter.markPicked(dataModel.getDisease_id());
			}

			DiagnoseResultModel resultModel = new DiagnoseResultModel();
			resultModel.setAss_type(dataModel.getType());
			resultModel.setSymptom_id("" + dataModel.getDisease_id());
			resultModel.setValue(dataModel.getDisease_name());

			this.diagnoseAdapter.addItem(resultModel);
		}

		this.diagnoseAdapter.notifyDataSetChanged();
		this.menuAdapter.notifyDataSetChanged();

	}

	@Override
	public void onAssertionOperate(AssertionOperateModel assertOperate, int position) {
		this.selectedIndex = position;
		this.callback.sendAssertion(assertOperate);

	}

}
