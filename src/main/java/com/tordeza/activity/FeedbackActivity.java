/*
 * Feedback form holding a required message, a required contact and at most one picture from the
 * gallery. On submit, with no picture, the feedback goes straight to
 * FeedbackPresenter.submitFeedback. Otherwise the picture goes to CDNResourceService, and the
 * upload result arrives on RxBus under the "CDN_UPLOAD_RANT" tag in uploadCDNComplete, which
 * attaches the first uploaded path and calls sendFeedback. The StatusView callbacks finish the
 * flow: success shows a toast and closes the screen, and every failure hides the loading indicator
 * and shows a toast. Bus registration in initView is paired with unregistration in onDestroy.
 */
package com.tordeza.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.request.FeedbackModel;
import com.tordeza.presenter.FeedbackPresenter;
import com.tordeza.service.CDNResourceService;
import com.tordeza.view2.StatusView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, StatusView {

	private EditText contentEdit, contactEdit;

	TextView countView;
	ImageButton deleteButton;
	ImageView uploadPicView;
	ImageButton addButton;

	String uploadPath;

	/**
	 * Handed to openGallerySingle with request code 100 to receive the picked image.
	 */
	private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryListener = new FeedbackImagePickListener(this);

	@Override
	protected void initActivity() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	protected void initView() {
		// Without this registration uploadCDNComplete is never called, and a submit with a picture
		// leaves the loading indicator showing.
		RxBus.get().register(this);

		((TextView)findViewById(R.id.tv_title)).setText(R.string.feedback);
		findViewById(R.id.ib_back).setOnClickListener(new FeedbackBackListener(this));
		findViewById(R.id.tv_menu).setOnClickListener(new FeedbackSubmitListener(this));

		contentEdit = (EditText) findViewById(R.id.et_content);
		contactEdit = (EditText) findViewById(R.id.et_contact);

		countView = (TextView) findViewById(R.id.tv_count);
		deleteButton = (ImageButton) findViewById(R.id.ib_delete);
		uploadPicView = (ImageView) findViewById(R.id.iv_upload_pic);
		addButton = (ImageButton) findViewById(R.id.ib_add);

		deleteButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	/**
	 * Content is checked before contact, so when both are empty only the content field shows an
	 * error and gets focus.
	 */
	final void submitFeedback(){
		final String content = contentEdit.getText().toString();
		String contact = contactEdit.getText().toString();

		if(TextUtils.isEmpty(content)){
			contentEdit.setError(getString(R.string.error_empty_item));
			contentEdit.requestFocus();

		} else if(TextUtils.isEmpty(contact)){
			contactEdit.setError(getString(R.string.error_empty_item));
			contactEdit.requestFocus();

		} else {

			FeedbackModel feedbackModel = new FeedbackModel();
			// The title is built from the feedback_title string with the app version and device
			// model filled in.
			feedbackModel.setFb_title(getString(R.string.feedback_title, CommUtils.getVersion(getApplicationContext()), Build.MODEL));
			feedbackModel.setFb_content(content);
			feedbackModel.setFb_contact(contact);
			String token = MyApplication.getInstance().getCurrentUserId();
			// A user who is not signed in has an empty id, which is sent as "0".
			if(TextUtils.isEmpty(token)) {
				token = "0";
			}

			// The indicator stays up until a StatusView callback or the upload handler ends it.
			showLoading();

			// uploadPath is null when no picture is chosen or after the delete button clears it.
			if(uploadPath == null) {
				new FeedbackPresenter(this, this).submitFeedback(token, feedbackModel);

			} else {
				// the feedback is sent once the picture upload reports back on the bus
				CDNResourceService.startUpload("intent_upload_type_rant", new String[]{uploadPath});
			}
		}
	}

	@Subscribe(tags = {@Tag("CDN_UPLOAD_RANT")})
	public void uploadCDNComplete(CDNResourceService.UploadResult result){
		LogUtils.d("----------------------", result.toString());

		String content = contentEdit.getText().toString();
		String contact = contactEdit.getText().toString();

		FeedbackModel feedbackModel = new FeedbackModel();
		feedbackModel.setFb_title(getString(R.string.feedback_title, CommUtils.getVersion(getApplicationContext()), Build.MODEL));
		feedbackModel.setFb_content(content);
		feedbackModel.setFb_contact(contact);
		String token = MyApplication.getInstance().getCurrentUserId();
		if(TextUtils.isEmpty(token)) {
		}

		// Only the first uploaded path is attached. An empty list counts as a failed upload, so no
		// feedback is sent.
		if(result.getUploadedPaths().size() > 0) {
			feedbackModel.setFb_img(result.getUploadedPaths().get(0));
			new FeedbackPresenter(this, this).sendFeedback(feedbackModel);

		} else {
			CommUtils.showToast(this, "网络异常,上传失败。");
			hideLoading();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ib_delete:
				// Hiding the preview and clearing uploadPath makes the next submit skip the
				// upload.
				uploadPicView.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
				addButton.setVisibility(View.VISIBLE);
				uploadPath = null;
				break;

			case R.id.ib_add:
				// Allows one picture from the gallery only, with camera, editing, cropping and
				// preview turned off.
				cn.finalteam.galleryfinal.FunctionConfig conf
						= new cn.finalteam.galleryfinal.FunctionConfig.Builder()
						.setMutiSelectMaxSize(1)
						.setEnableCamera(false)
						.setEnableEdit(false)
						.setEnableCrop(false)
						.setEnableRotate(true)
						.setCropSquare(true)
						.setEnablePreview(false)
						.build();
				cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(100, conf, galleryListener);
				break;
		}
	}

	@Override
	public void resetStatus() {
		CommUtils.showToast(getApplicationContext(), R.string.feedback_success);
		finish();
	}

	@Override
	public void showStatusError(String code) {
		// Uses the message ResponseCode maps to the server code, falling back to feedback_fail.
		String error = ResponseCode.getMsg(code, getString(R.string.feedback_fail));
		CommUtils.showToast(getApplicationContext(), error);
		hideLoading();
	}

	@Override
	public void hideProgress() {
		hideLoading();
	}

	@Override
	public void showFailure(int state, String msg) {
		hideLoading();
		CommUtils.showToast(getApplicationContext(), R.string.feedback_fail);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
	}

}
