/*
 * Examination curtain (tab 1): a fixed left list of three categories selects which group of check
 * items fills the right list, and the timeline shows results through an ExaminationAdapter.
 * groupedItems is indexed by left position: groups 0 and 1 are fixed in initView, and each setData
 * rebuilds group 2. onResultReceived tags a result with pendingMessage, shows it and pushes it to
 * the info flow through the ChatCallback. onInfoFlowEvent only adds stored entries, so
 * refreshTimeline must run afterwards to show them.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.ExaminationAdapter;
import com.tordeza.adapter.ExaminationEvent;
import com.tordeza.net.response.CheckupListModel;
import com.tordeza.pojo.ExaminationResultModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检帘子目录
 * 
 */
public class CurtainExaminationView extends CurtainContentView {

	/**
	 * Text copied into the next result by onResultReceived, whatever it holds at that moment.
	 */
	String pendingMessage;

	private ArrayList<CheckupItem> leftItems;
	/**
	 * Right-list groups, one per left category in the same order; setRightData(i) shows
	 * groupedItems.get(i).
	 */
	private ArrayList<ArrayList<CheckupItem>> groupedItems;
	CategoryAdapter leftAdapter;
	private CategoryAdapter rightAdapter;
	private ExaminationAdapter examinationAdapter;

	public CurtainExaminationView(Context context) {
		super(context);
	}

	public CurtainExaminationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CurtainExaminationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CurtainExaminationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void initView(Context context, AttributeSet attrs) {
		super.initView(context, attrs);

		this.tabIndex = 1;
		this.examinationAdapter = new ExaminationAdapter(this.getContext());
		this.highlightColor = context.getResources().getColor(R.color.click_green);
		this.leftAdapter = new CategoryAdapter(this.getContext().getApplicationContext(), this.highlightColor, true);
		this.rightAdapter = new CategoryAdapter(this.getContext().getApplicationContext(), this.highlightColor, false);
		
		this.leftItems = new ArrayList<>();
		this.groupedItems = new ArrayList<>();
		
		// These three categories line up with the groups: positions 0 and 1 each get a single
		// fixed item below, and position 2 gets the server list in setData.
		this.leftItems.add(new CheckupItem(18, "生命体征"));
		this.leftItems.add(new CheckupItem(19, "一般情况"));
		this.leftItems.add(new CheckupItem(3, "专科体检"));
		
		ArrayList<CheckupItem> group1 = new ArrayList<>();
		group1.add(new CheckupItem(18, "生命体征"));
		this.groupedItems.add(group1);
		
		ArrayList<CheckupItem> group2 = new ArrayList<>();
		group2.add(new CheckupItem(19, "一般情况"));
		this.groupedItems.add(group2);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		this.titleView.setText(R.string.physical_examination);
		this.titleView.setBackgroundColor(Color.parseColor("#b32ecc71"));
		
		this.imageView.setImageBitmap(ImageUtils.decodeBitmap(this.getContext().getApplicationContext(), R.mipmap.exmination_bg));
		
		this.rightList.setBackgroundColor(this.getContext().getResources().getColor(R.color.click_green));
	}

	/**
	 * Removing group 2 first keeps exactly three groups when setData runs again. Server entries
	 * from index 2 on form group 2: with five entries, entries 2, 3 and 4 become its items, and
	 * with two or fewer it is empty. The first category is then selected and its group shown.
	 */
	protected void setData(CheckupListModel listModel) {
		
		this.leftAdapter.clear();
		this.rightAdapter.clear();
		if (this.groupedItems.size() > 2) {
			this.groupedItems.remove(2);
		}
		List<CheckupListModel.DataModel> dataModels = listModel.getData();
		
		ArrayList<CheckupItem> children = new ArrayList<>();
		
		CheckupListModel.DataModel dataModel;
		int size = dataModels.size();
		for (int i = 2; i < size; i++) {
			dataModel = dataModels.get(i);
			children.add(new CheckupItem(dataModel.getId(), dataModel.getName()));
		}
		
		this.groupedItems.add(children);
		
		this.leftAdapter.addItems(this.leftItems);
		this.leftAdapter.setSelectedPosition(0);
		this.setRightData(0);

		this.leftList.setAdapter(this.leftAdapter);
		this.rightList.setAdapter(this.rightAdapter);
		this.timelineList.setDividerHeight(CommonUtils.dpToPx(this.getContext().getApplicationContext(), 8.0F));
		this.timelineList.setAdapter(this.examinationAdapter);
		
		this.leftList.setOnItemClickListener(new CheckupLeftClickListener(this));	
		this.rightList.setOnItemClickListener(new CheckupRightClickListener(this));
	}
	

	/**
	 * Adds without notifying the adapter, so a batch of events can be followed by a single
	 * refreshTimeline call.
	 */
	public void onInfoFlowEvent(ExaminationEvent event) {
		InfoFlowModel infoModel = event.getInfoFlowModel();
		if (infoModel != null) {
			ExaminationResultModel resultModel = new ExaminationResultModel();
			resultModel.setMessage(infoModel.getContent());
			resultModel.setData(infoModel.getResults());
			this.examinationAdapter.addItem(resultModel);
		}
	}

	/**
	 * Redraws the timeline and jumps past its last row, so the newest result stays visible.
	 */
	public void refreshTimeline() {
		if (this.examinationAdapter != null) {
			this.examinationAdapter.notifyDataSetChanged();
			this.timelineList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			this.timelineList.setSelection(this.examinationAdapter.getCount());
		}
	}


	final void setRightData(int index) {
		List<CheckupItem> list = groupedItems.get(index);
		this.rightAdapter.setItems(list);
	}

	/**
	 * The result is shown before it is reported; callback must already be set.
	 */
	public void onResultReceived(ExaminationResultModel resultModel) {
		resultModel.setMessage(this.pendingMessage);
		this.examinationAdapter.addItem(resultModel);
		this.examinationAdapter.notifyDataSetChanged();
		this.pushResultToFlow(resultModel);
	}

	/**
	 * Keeps only the text from the first '[' to the last ']' of the serialized result and
	 * backslash-escapes its double quotes. For example, {"message":"m","data":[{"k":1}]} yields
	 * [{\"k\":1}]. An empty serialization reports nothing.
	 */
	private void pushResultToFlow(ExaminationResultModel resultModel) {
		String jsonString = JsonUtils.toJson(resultModel);
		
		if(!TextUtils.isEmpty(jsonString)){
			String newJson = jsonString.substring(jsonString.indexOf("["), jsonString.lastIndexOf("]") + 1).replace("\"", "\\\"");
			InfoFlowModel infoModel = new InfoFlowModel();
			
			infoModel.setContent(resultModel.getMessage());
			infoModel.setResult(newJson);
			infoModel.setRec_type(InfoFlowModel.REC_TYPE_EXAMINATION);
			infoModel.setInfo_status(InfoFlowModel.STATE_DONE);
			this.callback.addInfoFlow(infoModel);
		}
	}

}
