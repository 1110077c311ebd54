/*
 * Shows and edits the signed-in user's profile: name, signature, birthday, avatar, level, points
 * and identity check. initData asks several presenters for data, and showFinanceInfo fills the
 * screen and creates updateModel, which onClick needs before it will act on any tap. Name and
 * signature edits go out as activities for result, and their results are written back to the
 * screen, updateModel and MyApplication. Avatar photos from the camera or gallery are routed
 * through onActivityResult to PhotoEditActivity. Birthday and gender changes flow through
 * pickType, the birth fields and the RealNameView callbacks.
 */
package com.tordeza.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.base.view.CircleImageView;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.GetUserFinanceInfoResModel;
import com.tordeza.model.response.UserInfoModel;
import com.tordeza.presenter.OrgUserInfoPresenter;
import com.tordeza.presenter.UserFinancePresenter;
import com.tordeza.presenter.UserInfoPresenter2;
import com.tordeza.view2.OrgUserInfoView;
import com.tordeza.view2.RealNameView;
import com.tordeza.view2.UserProfileView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, OrgUserInfoView, UserProfileView, RealNameView {
	/**
	 * Static, so its value lasts beyond this activity. It starts from the application's office
	 * check in initData, may be raised to 4 in showProfileRealName, and selects the identification
	 * screen in onClick.
	 */
	public static int identityStatus;
	private TextView nameText, birthText, signText, levelText, markText;
	private CircleImageView avatarView;
	private View dividerOne, dividerTwo;
	private LinearLayout identificationLayout;
	private ActionSheetDialog actionSheet;
	private DatePickerDialog datePicker;
	private int userGrade;
	/**
	 * The month is 0-based, as DatePickerDialog uses, so the default date is 1970-01-01.
	 */
	int birthYear = 1970, birthMonth = 0, birthDay = 1, pickType, pickedYear, pickedMonth, pickedDay;

	/* 头像名称 */
	String photoRootPath = FileUtils.getPhotoRootPath();
	/**
	 * Camera photos are read from and written back to photoRootPath plus this name.
	 */
	String avatarFileName = "headPhoto.jpg";
	/**
	 * Set true only when the real-name lookup returns no data; together with an unchecked status
	 * it sends the user to the identity check screen.
	 */
	private boolean needsIdentify;
	UserInfoPresenter2 financePresenter;
	private UserFinancePresenter realNamePresenter;
	/**
	 * Stays null until showFinanceInfo runs, and onClick ignores every tap until then.
	 */
	UserUpdateInfoModel updateModel;

	@Override
	protected void initActivity() {
		setContentView(R.layout.activity_user_info);
	}

	@Override
	protected void initView() {
		findViewById(R.id.ib_back).setOnClickListener(new UserInfoBackClickListener(this));
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.user_info);
		nameText = (TextView) findViewById(R.id.tv_name);
		birthText = (TextView) findViewById(R.id.tv_birth);
		signText = (TextView) findViewById(R.id.tv_sign);
		levelText = (TextView) findViewById(R.id.tv_my_level);
		markText = (TextView) findViewById(R.id.tv_my_mark);
		avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
		dividerOne = findViewById(R.id.v_divider_bottom_one);
		dividerTwo = findViewById(R.id.v_divider_bottom_two);
		identificationLayout = (LinearLayout) findViewById(R.id.ll_identification);
		nameText.setOnClickListener(this);
		birthText.setOnClickListener(this);
		signText.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		findViewById(R.id.ll_my_level).setOnClickListener(this);
		findViewById(R.id.ll_my_mark).setOnClickListener(this);
		identificationLayout.setOnClickListener(this);
		findViewById(R.id.tv_about_point).setOnClickListener(this);
		findViewById(R.id.point_record).setOnClickListener(this);
	}

	/**
	 * Runs only when a current user id exists. It creates the presenter if it is missing, requests
	 * the data and shows the loading indicator.
	 */
	private void loadUserInfo() {
		String openId = MyApplication.getInstance().getCurrentUserId();
		if (!TextUtils.isEmpty(openId)) {
			if (null == realNamePresenter) {
				realNamePresenter = new UserFinancePresenter(this, this);
			}
			realNamePresenter.loadFinanceInfo();
			showLoading();
		}
	}


	@Override
	protected void initData() {
		// The OrgUserInfoPresenter is not kept; its result only reaches showOrgUser.
		new OrgUserInfoPresenter(this, this).loadOrgUserInfo();
		financePresenter = new UserInfoPresenter2(this, this);
		realNamePresenter = new UserFinancePresenter(this, this);
		financePresenter.loadUserInfo();
		// Read before loadUserInfo so the status is in place before showProfileRealName can raise
		// it.
		identityStatus = MyApplication.getInstance().getOfficeCheck();
		loadUserInfo();
	}

	public void showFinanceInfo(GetUserFinanceInfoResModel.DataBean data) {
		MyApplication application = MyApplication.getInstance();
		nameText.setText(application.getUserName());
		signText.setText(application.getUserSign());
		// userGrade is kept for the level screen opened from onClick.
		userGrade = data.getUser_grade();
		levelText.setText(getString(R.string.personage_user_level, userGrade));
		markText.setText(getString(R.string.my_mark) + data.getUser_point());
		updateModel = new UserUpdateInfoModel();
		// updateModel is recreated each time the data arrives, with the birthday left null, so
		// edit screens receive a null "birth" until a date is picked.
		setUpdateInfo(application.getUserName(), application.getGender(), null, application.getUserSign());
		String birthDay = application.getUserBirth(); // yyyy-MM-dd
		birthText.setText(birthDay);
	}

	private void setUpdateInfo(String name, int gender, String birth, String sign) {
		updateModel.setUser_name(name);
		updateModel.setUser_sex(gender);
		updateModel.setUser_birthday(birth);
		updateModel.setUser_sign(sign);
	}


	@Override
	public void onClick(View v) {
		if (null == updateModel) {
			return;
		}
		switch (v.getId()) {
			case R.id.iv_avatar:
				showAvatarDialog();
				break;
			case R.id.tv_name:
				// Request codes 0 and 3 must match the cases handled in onActivityResult.
				startEditActivity(UserNameActivity.class, 0);
				break;
			case R.id.tv_birth:
				showDatePicker();
				break;
			case R.id.tv_sign:
				startEditActivity(SignActivity.class, 3);
				break;
			case R.id.ll_my_level:
				Intent intent = new Intent(this, AboutLevelActivity.class);
				intent.putExtra("level", userGrade);
				startActivity(intent);
				break;
			case R.id.tv_about_point:
				ActivityUtils.openActivity(this, PointsActivity.class);
				break;
			case R.id.point_record:
				ActivityUtils.openActivity(this, PointRecordActivity.class);
				break;
			case R.id.ll_identification:
				// Opens the identity check only when the status is unchecked and no real-name data
				// was found; otherwise the checked-status screen opens with the current status.
				if (identityStatus == UserInfoModel.DataModel.UN_CHECK && needsIdentify) {
					CheckIdentificationActivity.launch(this, 1);
				} else {
					openIdentification();
				}
				break;
			default:
				break;
		}
	}

	private void openIdentification() {
		HadCheckedIdentifyActivity.start(this, identityStatus);
	}

	private void startEditActivity(Class<?> cls, int requestCode) {
		Intent intent1 = new Intent(this, cls);
		intent1.putExtra("name", updateModel.getUser_name());
		intent1.putExtra("sex", updateModel.getUser_sex());
		intent1.putExtra("birth", updateModel.getUser_birthday());
		intent1.putExtra("sign", updateModel.getUser_sign());
		startActivityForResult(intent1, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
				case 0:
					String intentName = data.getStringExtra("name");
					Intent intent = new Intent();
					intent.putExtra("name", intentName);
					// Sends the new name back to whichever screen opened this one and records in
					// the application that the nickname changed.
					setResult(Activity.RESULT_OK, intent);
					nameText.setText(intentName);
					updateModel.setUser_name(intentName);
					MyApplication.getInstance().setUserName(intentName);
					MyApplication.getInstance().setNicknameUpdated(true);
					break;
				case 3:
					String intentSign = data.getStringExtra("sign");
					MyApplication.getInstance().setUserSign(intentSign);
					signText.setText(intentSign);
					updateModel.setUser_sign(intentSign);
					break;
				case 5:
					try {
						String brand = Build.MODEL;
						if (brand != null) {
							// Only on devices whose model name starts with "SM": the saved photo
							// is decoded, turned 90 degrees and written back over the same file as
							// full-quality JPEG before it is edited.
							if (brand.startsWith("SM")) {
								Bitmap bitmap = BitmapFactory.decodeFile(photoRootPath + avatarFileName);
								Bitmap rotateB = rotateBitmap(90, bitmap);
								FileOutputStream fileOutputStream = null;
								try {
									fileOutputStream = new FileOutputStream(photoRootPath + avatarFileName);
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
								// If the stream could not be opened, it is passed on as null; any
								// exception from this is caught by the outer catch, which only
								// prints it.
								rotateB.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
								if (fileOutputStream != null) {
									fileOutputStream.close();
								}
							}
							Intent intent1 = new Intent(this, PhotoEditActivity.class);
							intent1.setData(Uri.fromFile(new File(photoRootPath + avatarFileName)));
							startActivity(intent1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 6:
					try {
						Uri uri = data.getData();
						if (uri != null) {
							String fileUri = uri.toString();
							String imagePath = null;
							if (fileUri.startsWith("file")) {
								imagePath = uri.toString().substring(7);
							} else {
								// Other URIs are resolved to a path through the MediaStore DATA
								// column. loadInBackground runs the query on the current thread.
								CursorLoader cursorLoader = new CursorLoader(this, uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
								Cursor cursor = cursorLoader.loadInBackground();
								cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
								imagePath = cursor.getString(columnIndex);
								cursor.close();
							}
							// The editor opens only when a path was found and the file exists;
							// otherwise nothing happens.
							if (!TextUtils.isEmpty(imagePath)) {
								File file = new File(imagePath);
								if (file.exists()) {
									Uri uri1 = Uri.fromFile(file);
									Intent intent1 = new Intent(this, PhotoEditActivity.class);
									intent1.setData(uri1);
									startActivity(intent1);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Rotates by angle degrees with filtering; at 90 degrees a 400x300 bitmap becomes 300x400. The
	 * source is recycled when a new bitmap is returned, so callers must not use it afterwards.
	 */
	public Bitmap rotateBitmap(int angle, Bitmap bitmap){
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (resizedBitmap != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		return resizedBitmap;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the avatar on every resume, so a URL stored in the application while another
		// screen was open is shown here on return.
		if (null != avatarView) {
			String imageUrl = MyApplication.getInstance().getUserAvatar();
			if (!TextUtils.isEmpty(imageUrl)) {
				ImageUtils.showUserAvatar(imageUrl, avatarView);
			}
		}
		boolean needReload = MyApplication.getInstance().isNeedReloadUserInfo();
		if (needReload) {
			// The flag is cleared before reloading, so one request gives exactly one reload.
			MyApplication.getInstance().setNeedReloadUserInfo(false);
			loadUserInfo();
		}
	}

	private void showAvatarDialog() {
		actionSheet = new ActionSheetDialog(this);
		actionSheet.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, new UserInfoCameraSheetListener(this));
		actionSheet.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Black, new UserInfoGallerySheetListener(this));
		actionSheet.builder();
		actionSheet.setCancelable(true);
		actionSheet.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the dialogs as the activity is destroyed keeps their windows from outliving
		// it.
		if (null != actionSheet) {
			actionSheet.dismiss();
		}
		if (null != datePicker) {
			datePicker.dismiss();
		}
	}

	private void showDatePicker() {
		// Style 0 below Lollipop leaves the dialog on the default theme.
		int style = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0
			style = R.style.DatePickerStyle;
		}
		datePicker = new DatePickerDialog(this, style, new UserInfoBirthdayDateSetListener(this), birthYear, birthMonth, birthDay);
		// Capping the picker at the current time means a future birthday can't be chosen.
		datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		datePicker.show();
	}

	/**
	 * Zero-pads to two digits: 5 gives "05" and 12 gives "12".
	 */
	String padTwoDigits(int digit) {
		return digit < 10 ? ("0" + digit) : ("" + digit);
	}

	@Override
	public void showOrgUserError(String message) {
	}

	@Override
	public void showOrgUser(GetOrgUserInfoResModel.DataBean data) {
		// Only reads the identity value; the result is not used.
		data.getIdentity();
	}

	public void showOrgUser(GetUserFinanceInfoResModel.DataBean data) {
		showFinanceInfo(data);
	}

	@Override
	public void showProfileError(String message) {
		CommUtils.showToast(getApplicationContext(), R.string.error_common);
	}

	@Override
	public void showProfileRealName(GetRealNameInfoResModel model) {
		if (null != model.getData() && identityStatus == UserInfoModel.DataModel.UN_CHECK) {
			identityStatus = 4;
		}
		if (null == model.getData()) {
			needsIdentify = true;
		} else {
			needsIdentify = false;
		}
	}

	@Override
	public void showProfileTip(String message) {
	}

	@Override
	public void resetRealName() {
		// Only for a birthday pick (pickType 2): the birthday held in updateModel is shown and
		// saved in the application, and the picked day becomes the picker's new starting date.
		if (pickType == 2) {
			birthText.setText(updateModel.getUser_birthday());
			MyApplication.getInstance().setUserBirth(updateModel.getUser_birthday());
			birthYear = pickedYear;
			birthMonth = pickedMonth;
			birthDay = pickedDay;
		}
	}

	@Override
	public void clearRealName() {
		if (pickType == 1) {
			// pickType 1 swaps gender between 1 and 2; any value other than 1 becomes 1.
			updateModel.setUser_sex(updateModel.getUser_sex() == 1 ? 2 : 1);
		} else {
			// Otherwise the birthday string is rebuilt from the current birth fields, adding 1 to
			// the 0-based month: 1970, 0, 1 gives "1970-01-01".
			updateModel.setUser_birthday(birthYear + "-" + padTwoDigits(birthMonth + 1) + "-" + padTwoDigits(birthDay));
		}
	}

	@Override
	public void showRealNameError(String message) {
		// The message is looked up through ResponseCode; an empty lookup falls back to the generic
		// update-failed text.
		message = ResponseCode.getMsg(message);
		if (TextUtils.isEmpty(message)) {
			message = getString(R.string.update_fail);
		}
		CommUtils.showToast(getApplicationContext(), message);
	}

	@Override
	public void hideProgress() {
		hideLoading();
	}

	@Override
	public void showFailure(int code, String message) {
		// A null message shows nothing. Code 58 shows a toast and closes the screen; any other
		// code shows the update-failed toast.
		if (null != message) {
			if (code == 58) {
				CommUtils.showToast(getApplicationContext(), "获取数据失败");
				finish();
			} else {
				CommUtils.showToast(getApplicationContext(), R.string.update_fail);
			}
		}
	}

	final void checkCameraPermission() {
		if (ContextCompat.checkSelfPermission(this, // 检查权限
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// The request is sent only when permission is missing and no rationale is due; if a
			// rationale is due, nothing is requested.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) { // 申请权限
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 1: { // 如果取消, 参数会为空
				// An empty result means the request was cancelled. Cancelling or denying closes
				// this screen, and request code 1 returns without calling super.
				if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					CommUtils.showToast(getApplicationContext(), "请打开相机相关权限");
					finish();
				}
				return;
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
