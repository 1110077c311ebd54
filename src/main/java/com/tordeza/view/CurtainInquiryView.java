/*
 * Inquiry curtain (tab 0): setData turns the server's question categories into the left list and
 * shows the selected category's questions on the right, while the timeline holds a chat through a
 * ChatAdapter. Picking a question posts it as a user message and asks through the ChatCallback.
 * onAnswerReceived adds the first answer value as a reply and sends the question and answer
 * together to the info flow. canAsk allows only one question in flight. onInquiryEvent replays
 * stored question and answer pairs, which appear after refreshTimeline.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.InquiryEvent;
import com.tordeza.net.response.InquiryAnswerModel;
import com.tordeza.net.response.InquiryQuestionModel;
import com.tordeza.pojo.InfoFlowModel;
import com.tordeza.pojo.InfoInquiryModel;
import com.tordeza.pojo.StateValueModel;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询室帘子目录
 * 
 */
public class CurtainInquiryView extends CurtainContentView {

	/**
	 * False between sending a question and the next onAnswerReceived.
	 */
	private boolean canAsk = true;// 是否可以提问

	CategoryAdapter leftAdapter;
	private InquiryAdapter rightAdapter;
	private ChatAdapter chatAdapter;
	/**
	 * Categories from the last setData; left position i maps to askList.get(i).
	 */
	private List<InquiryQuestionModel.AskListModel> askList;

	/**
	 * Question text last sent, paired with the next answer in sendResultToFlow.
	 */
	private String lastQuestion;

	public CurtainInquiryView(Context context) {
		super(context);
	}

	public CurtainInquiryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CurtainInquiryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CurtainInquiryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void initView(Context context, AttributeSet attrs) {
		super.initView(context, attrs);

		this.tabIndex = 0;
		this.highlightColor = context.getResources().getColor(R.color.click_blue);
		this.leftAdapter = new CategoryAdapter(context, this.highlightColor, true);
		this.rightAdapter = new InquiryAdapter(context);
		this.chatAdapter = new ChatAdapter(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		this.titleView.setText(R.string.inquiry);
		this.titleView.setBackgroundColor(Color.parseColor("#b30aa2ff"));
		
		this.imageView.setImageBitmap(ImageUtils.decodeBitmap(this.getContext().getApplicationContext(), R.mipmap.inquiry_bg));

		this.rightList.setBackgroundColor(this.getContext().getResources().getColor(R.color.click_blue));
	}

	// 设置接口返回的数据
	public void setData(InquiryQuestionModel questionModel) {
		// The old list is cleared before being replaced. Empty data leaves both side adapters
		// empty and returns before any adapter or listener is attached.
		this.leftAdapter.clear();
		this.rightAdapter.clear();
		if (askList != null) {
			askList.clear();
		}
		askList = questionModel.getAsklist();

		if (askList == null || askList.size() <= 0) {
			return;
		}

		ArrayList<CheckupItem> checkupItems = new ArrayList<>();
		for (InquiryQuestionModel.AskListModel askListModel : askList) {
			checkupItems.add(new CheckupItem(0, askListModel.getClassify_name()));
		}
		
		this.leftAdapter.addItems(checkupItems);
		this.leftAdapter.setSelectedPosition(0);
		this.leftList.setAdapter(this.leftAdapter);
		this.rightList.setAdapter(this.rightAdapter);
		this.timelineList.setAdapter(this.chatAdapter);
		// Runs after the adapters are attached and shows the questions of category 0, matching the
		// selection made above.
		setRightData(0);

		this.leftList.setOnItemClickListener(new InquiryLeftClickListener(this));
		this.rightList.setOnItemClickListener(new InquiryRightClickListener(this));
	}

	// 设置右侧的列表
	final void setRightData(int diseasesType) {
		// diseasesType is a left-list position and must be below askList.size().
		List<InquiryQuestionModel.AskModelsModel> askModels = askList.get(diseasesType).getAskModels();
		this.rightAdapter.setItems(askModels);
	}

	/**
	 * Each stored entry becomes two chat rows: the question as a user message (type 1) and the
	 * reply (type 0) taken from extractAnswer. Nothing is notified here, so call refreshTimeline
	 * afterwards.
	 */
	public void onInquiryEvent(InquiryEvent event) {
		InfoFlowModel infoModel = event.getInfoFlowModel();
		if (infoModel != null) {
			ChatMessage userMessage = new ChatMessage();
			userMessage.setType(1);
			userMessage.setContent(infoModel.getContent());
			this.chatAdapter.addMessage(userMessage);

			ChatMessage replyMessage = new ChatMessage();
			replyMessage.setType(0);
			replyMessage.setContent(this.extractAnswer(infoModel));
			this.chatAdapter.addMessage(replyMessage);
		}
	}

	public void refreshTimeline() {
		this.chatAdapter.notifyDataSetChanged();
		this.timelineList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		this.timelineList.setSelection(this.chatAdapter.getCount());
	}

	/**
	 * Returns the first state value of the entry's inquiry model, or an empty string when the
	 * model, the list or its first element is missing.
	 */
	private String extractAnswer(InfoFlowModel infoModel) {
		String answer = "";
		InfoInquiryModel inquiryModel = infoModel.getInfoInquiryModel();
		if (inquiryModel == null) {
			return answer;
		}

		List<StateValueModel> stateValues = inquiryModel.getState_value();
		if (stateValues == null || stateValues.size() <= 0) {
			return answer;
		}

		StateValueModel valueModel = stateValues.get(0);

		if (valueModel == null) {
			return answer;
		}

		return valueModel.getValue();
	}

	void onQuestionSelected(InquiryQuestionModel.AskModelsModel askModelsModel) {

		// No second question before the first one's answer, which sendResultToFlow pairs with
		// lastQuestion. canAsk stays false until onAnswerReceived runs.
		if (!this.canAsk) {
			return;
		}
		this.canAsk = false;
		// The question is sent first and then echoed into the chat; lastQuestion is stored so it
		// can be paired with the answer.
		this.callback.onAsk(askModelsModel.getId(), askModelsModel.getNaturalask());

		ChatMessage chatMessage = new ChatMessage();
		chatMessage.setType(1);
		chatMessage.setContent(askModelsModel.getNaturalask());

		this.chatAdapter.addMessage(chatMessage);
		this.chatAdapter.notifyDataSetChanged();

		this.lastQuestion = askModelsModel.getNaturalask();
	}

	// answer
	public void onAnswerReceived(InquiryAnswerModel answerModel) {
		// canAsk is reopened first, so an empty or failed answer still lets the user ask again.
		// Each missing piece below returns without adding a reply or reporting anything.
		this.canAsk = true;

		if (answerModel == null) {
			return;
		}

		List<InquiryAnswerModel.DataModel> dataModels = answerModel.getData();
		if (dataModels == null || dataModels.size() <= 0) {
			return;
		}

		InquiryAnswerModel.DataModel dataModel = dataModels.get(0);
		if (dataModel == null) {
			return;
		}

		List<StateValueModel> values = dataModel.getState_value();
		if (values == null || values.size() <= 0) {
			return;
		}

		StateValueModel valueModel = values.get(0);
		if (valueModel == null) {
			return;
		}

		ChatMessage replyMessage = new ChatMessage();

		replyMessage.setType(0);
		replyMessage.setContent(valueModel.getValue());

		this.chatAdapter.addMessage(replyMessage);
		this.chatAdapter.notifyDataSetChanged();

		// Only a complete answer reaches the info flow, paired with lastQuestion.
		this.sendResultToFlow(valueModel.getValue());
	}

	private void sendResultToFlow(String value) {
		InfoFlowModel infoFlowModel = new InfoFlowModel();

		infoFlowModel.setContent(this.lastQuestion);
		infoFlowModel.setRec_type(InfoFlowModel.REC_TYPE_INQUIRY);
		// The value goes in as a JSON string, its quotes and backslashes escaped. For example,
		// "yes" gives [{"state_id":1,"state_value":[{"value":"yes","value_type":2}]}].
		infoFlowModel.setResult("[{\"state_id\":1,\"state_value\":" + "[{\"value\":" + JsonUtils.toJson(value) + ",\"value_type\":2}]}]");
		infoFlowModel.setInfo_status(InfoFlowModel.STATE_DONE);
		this.callback.addInfoFlow(infoFlowModel);
	}

	/**
	 * Forwarded to the chat adapter unchanged.
	 */
	public void setAvatarAddress(String avatarAddress) {
		this.chatAdapter.setAvatarUrl(avatarAddress);
	}

}
