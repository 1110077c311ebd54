package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.activity.CourseKnowledgeActivity;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CourseDetailModel;
import com.tordeza.model.response.CourseIntroduceInfoModel;
import com.tordeza.model.response.CourseKnowledgModel;
import com.tordeza.provider.KnowledgeCommentProvider;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CourseView;

/**
 * Presenter for course screens. Each request id routes both its error code and its failure text to
 * a fixed view method. No path hides progress.
 */
public class CourseCallback implements NetworkUtils.ResponseListener {

	private Context context;
	private CourseView callback;
	private ApiService requester;

	public CourseCallback(Context context, CourseView callback) {
		this.context = context;
		this.callback = callback;
		requester = new ApiService(context, this);
	}

	public void loadIntroduce(String id) {
		requester.getCourseIntroduce(id);
	}

	public void loadKnowledge(String id) {
		requester.getTeacherCourses(id);
	}

	public void loadOutline() {
		requester.getMyCourses();
	}

	public void loadDetail(String id) {
		requester.getCourseDetail(id);
	}

	public void setCourseSelection(CourseKnowledgeActivity.PageRequest request) {
		requester.getCourseComments(request);
	}

	public void setCommentSelection(KnowledgeCommentProvider.CommentItem item) {
		requester.saveCourseComments(item);

	}

	public void loadComments(String id) {
		requester.shareCourse(id);
	}

	@Override
	public void success(int requestId, String res) {
		String resCode = ApiService.getRequestCode(res);
		switch (requestId) {
		case 251: {
			if (resCode.equals("0000")) {
				CourseKnowledgModel model = JsonUtils.readJson2Entity(res, CourseKnowledgModel.class);
				// If readJson2Entity returns null, model.data throws NullPointerException. The
				// same holds for 253, 252, 250 and 273.
				callback.showCourseList(model.data);
			} else {
				callback.showTitle(resCode);
			}
		}
			break;
		case 253: {
			if (resCode.equals("0000")) {
				CourseKnowledgModel model = JsonUtils.readJson2Entity(res, CourseKnowledgModel.class);
				callback.appendCourses(model.data);
			} else {
				callback.showTeacher(resCode);
			}
		}
			break;
		case 252: {
			if (resCode.equals("0000")) {
				CourseDetailModel model = JsonUtils.readJson2Entity(res, CourseDetailModel.class);
				callback.showCourseDetail(model.data);
			} else {
				callback.showPrice(resCode);
			}
		}
			break;
		case 250: {
			if (resCode.equals("0000")) {
				CourseIntroduceInfoModel model = JsonUtils.readJson2Entity(res, CourseIntroduceInfoModel.class);
				callback.showCourseIntroduce(model.data);
			} else {
				callback.showMessage(resCode);
			}
		}
			break;
		case 273: {
			if (resCode.equals("0000")) {
				KnowledgeCommentProvider.CommentResponse model = JsonUtils.readJson2Entity(res, KnowledgeCommentProvider.CommentResponse.class);
				callback.showComments(model.data);
			} else {
				// Error codes on 273 go to showPrice, while failures on 273 go to
				// showDate.
				callback.showPrice(resCode);
			}
		}
			break;
		case 274: {
			if (resCode.equals("0000")) {
				callback.showLoading3();
			} else {
				callback.showCoverImage(resCode);
			}

		}
			break;
		}

	}

	@Override
	public void failure(int requestId, String res) {
		switch (requestId) {
		case 251:
			callback.showTitle(res);
			break;
		case 253:
			callback.showTeacher(res);
			// A failure on 253 updates both showTeacher and showPrice, whereas an error code on
			// 253 updates showTeacher only.
			callback.showPrice(res);
			break;
		case 252:
			callback.showPrice(res);
			break;
		case 250:
			callback.showMessage(res);
			break;
		case 273:
			callback.showDate(res);
			break;
		case 274:
			callback.showCoverImage(res);
			break;
		}
	}
}
