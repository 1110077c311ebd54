/*
 * Drives a CourseView from course API calls. Each load, save or share method forwards to
 * ApiService, and replies return through success or failure keyed by request id. success reads the
 * result code first. For ids 250 to 253, 273 and 274 it parses a model only when the code is
 * "0000", and otherwise hands the code to the matching error method. failure routes the raw
 * failure text by the same ids. This presenter never touches a progress indicator.
 */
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

public class CourseCallback implements NetworkUtils.ResponseListener {

	private Context context;
	private CourseView callback;
	private ApiService requester;

	public CourseCallback(Context context, CourseView callback) {
		this.context = context;
		this.callback = callback;
		// Passing this makes ApiService deliver every reply for the requests below to success and
		// failure.
		requester = new ApiService(context, this);
	}

	public void loadIntroduce(String id) {
		requester.getCourseIntroduce(id);
	}

	public void loadTeacherCourses(String id) {
		requester.getTeacherCourses(id);
	}

	public void loadMyCourses() {
		requester.getMyCourses();
	}

	public void loadDetail(String id) {
		requester.getCourseDetail(id);
	}

	/**
	 * The whole request object goes to ApiService, so paging values travel inside it and not as
	 * separate arguments.
	 */
	public void loadComments(CourseKnowledgeActivity.PageRequest request) {
		requester.getCourseComments(request);
	}

	public void saveComment(KnowledgeCommentProvider.CommentItem item) {
		requester.saveCourseComments(item);

	}

	public void shareCourse(String id) {
		requester.shareCourse(id);
	}

	@Override
	public void success(int requestId, String res) {
		// The code is read before the switch, so every reply goes through getRequestCode,
		// including ids that no case handles.
		String resCode = ApiService.getRequestCode(res);
		switch (requestId) {
		case 251: {
			if (resCode.equals("0000")) {
				// Teacher courses (251) and my courses (253) are parsed into the same
				// CourseKnowledgModel type; only the view method differs.
				CourseKnowledgModel model = JsonUtils.readJson2Entity(res, CourseKnowledgModel.class);
				callback.showCourseList(model.data);
			} else {
				callback.showTeacherCoursesError(resCode);
			}
		}
			break;
		case 253: {
			if (resCode.equals("0000")) {
				CourseKnowledgModel model = JsonUtils.readJson2Entity(res, CourseKnowledgModel.class);
				callback.showMyCourses(model.data);
			} else {
				callback.showMyCoursesError(resCode);
			}
		}
			break;
		case 252: {
			if (resCode.equals("0000")) {
				// The parsed model's data field is read directly, so the view receives only the
				// payload and not the wrapper.
				CourseDetailModel model = JsonUtils.readJson2Entity(res, CourseDetailModel.class);
				callback.showCourseDetail(model.data);
			} else {
				callback.showDetailError(resCode);
			}
		}
			break;
		case 250: {
			if (resCode.equals("0000")) {
				CourseIntroduceInfoModel model = JsonUtils.readJson2Entity(res, CourseIntroduceInfoModel.class);
				callback.showCourseIntroduce(model.data);
			} else {
				callback.showIntroduceError(resCode);
			}
		}
			break;
		case 273: {
			if (resCode.equals("0000")) {
				KnowledgeCommentProvider.CommentResponse model = JsonUtils.readJson2Entity(res, KnowledgeCommentProvider.CommentResponse.class);
				callback.showComments(model.data);
			} else {
				// Error codes on 273 go to showDetailError, while failures on 273 go to
				// showCommentsFailure.
				callback.showDetailError(resCode);
			}
		}
			break;
		case 274: {
			if (resCode.equals("0000")) {
				// The save reply is not parsed; on "0000" the view is only told that the comment
				// was saved.
				callback.showCommentSaved();
			} else {
				callback.showCommentSaveError(resCode);
			}

		}
			break;
		}

	}

	@Override
	public void failure(int requestId, String res) {
		// Ids missing from this switch are ignored on failure, and the view gets no callback.
		switch (requestId) {
		case 251:
			callback.showTeacherCoursesError(res);
			break;
		case 253:
			callback.showMyCoursesError(res);
			// A failure on 253 updates both showMyCoursesError and showDetailError, whereas an
			// error code on 253 updates showMyCoursesError only.
			callback.showDetailError(res);
			break;
		case 252:
			callback.showDetailError(res);
			break;
		case 250:
			callback.showIntroduceError(res);
			break;
		case 273:
			callback.showCommentsFailure(res);
			break;
		case 274:
			callback.showCommentSaveError(res);
			break;
		}
	}
}
