/*
 * Loads the default plate and creates topics or module topics through ApiService, then reports
 * replies to a TopicCreateView. success handles ids in pairs: 119 and 208 go to showTopicCreated,
 * and 195 and 209 go to showTopicDraft, each parsing a CreateTopicModel. Id 212 yields the default
 * plate id and name. Progress is hidden before any reply or failure is examined.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.CreateModuleTopicReqModel;
import com.tordeza.model.request.CreateTopicReqModel;
import com.tordeza.model.response.CreateTopicModel;
import com.tordeza.model.response.DiscussionDefaultPlateModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TopicCreateView;

public class TopicCreatePresenter implements NetworkUtils.ResponseListener {

	private TopicCreateView listener;

	private ApiService requester;
	private Context context;

	public TopicCreatePresenter(Context context, TopicCreateView listener) {
		this.listener = listener;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void loadDefaultPlate(int type) {
		requester.getDefaultPlate(type);
	}

	public void createTopic(CreateTopicReqModel model) {
		requester.createTopic(model);
	}
	public void createModuleTopic(CreateModuleTopicReqModel model) {
		requester.createModuleTopic(model);
	}

	@Override
	public void success(int requestId, String respStr) {
		listener.hideProgress();

		String relCode = ApiService.getRequestCode(respStr);
		switch (requestId) {
		case 119:
		case 208:
			if (relCode.equals("0000")) {
				CreateTopicModel resEntity = JsonUtils.readJson2Entity(respStr,
						CreateTopicModel.class);

				listener.showTopicCreated(resEntity);
			} else {
				listener.showTopicCreateError(relCode);
			}
			break;
		case 195:
		case 209:
			if (relCode.equals("0000")) {
				CreateTopicModel resEntity = JsonUtils.readJson2Entity(respStr,
						CreateTopicModel.class);

				listener.showTopicDraft(resEntity);
			} else {
				// Rejections for the 195/209 pair go to showTopicCreateTip, whereas the 119/208
				// pair uses showTopicCreateError.
				listener.showTopicCreateTip(relCode);
			}
			break;
		case 212:
			// A rejected code for id 212 is dropped silently, as is a body without data, and in
			// both cases the view gets no call.
			if (relCode.equals("0000")) {
				// default plate
				DiscussionDefaultPlateModel entity = JsonUtils.readJson2Entity(
						respStr, DiscussionDefaultPlateModel.class);
				if (entity != null) {
					DiscussionDefaultPlateModel.DataModel data = entity.getData();
					if (data != null) {
						listener.showDefaultPlate(data.getPlate_id(),
								data.getPlate_name());
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int requestId, String msg) {
		listener.hideProgress();
		listener.showFailure(requestId, msg);
	}
}
