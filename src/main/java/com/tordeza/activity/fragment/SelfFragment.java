/*
 * Shows the user's profile page, or a login prompt when MyApplication holds no login model, and
 * opens related screens on tap. Views are bound once by initViews when the fragment resumes while
 * visible; from then on setUserVisibleHint can also call refreshUserView, which needs those views.
 * refreshUserView switches the layout by login state and, when logged in, calls onLoggedIn to show
 * the host's loading indicator and request user info through the shared ApiRequest. The reply
 * reaches onSuccess or onFailure, which hide the indicator; the success path fills level, upgrade
 * progress, organisation and score. The host must be a MainActivity, as it is cast to one.
 */
package com.tordeza.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.AboutActivity;
import com.tordeza.activity.FeedbackActivity;
import com.tordeza.activity.LoginActivity;
import com.tordeza.activity.MainActivity;
import com.tordeza.activity.SettingActivity;
import com.tordeza.activity.UserInfoActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.net.response.LoginResModel;
import com.tordeza.net.response.TaskListResModel;
import com.tordeza.net.response.UserInfoModel;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.tools.ApiConfig;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.tools.ResponseListener;
import com.tordeza.base.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class SelfFragment extends Fragment implements View.OnClickListener, ResponseListener {
	private Button loginOrRegisterButton;
	private TextView nameText;
	private TextView levelText;
	private TextView orgText;
	private TextView scoreText;
	private TextView settingText;
	private ProgressBar upgradeProgressBar;
	private TextView upgradeProgressText;
	private CircleImageView avatarView;
	private RelativeLayout topLayout;
	private RelativeLayout userInfoLayout;
	/**
	 * Built on first use with this fragment as listener and reused afterwards, so every reply
	 * arrives in onSuccess or onFailure.
	 */
	private ApiRequest requester;
	/**
	 * Set once by initViews. It stops views being bound twice and keeps setUserVisibleHint from refreshing before
	 * any view field is assigned.
	 */
	private boolean initialized = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_self, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Views are bound and filled only when getUserVisibleHint() returns true.
		if (getUserVisibleHint()){
			// Must come before the refresh, which dereferences the view fields that initViews
			// assigns.
			initViews();
			refreshUserView();
		}
	}
	
	/**
	 * Removes the top area's background; the null check covers a stop before any view was bound.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (topLayout != null) {
			topLayout.setBackgroundResource(0);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Refreshes only when the flag is true and views are already bound. An earlier refresh
		// would dereference unassigned view fields.
		if (initialized && isVisibleToUser) {
			refreshUserView();
		}
	}

	/**
	 * Looks up views and wires clicks only on the first call, because the flag is set then; the
	 * feedback and about rows need only a listener, so no field keeps them.
	 */
	private void initViews() {
		if (!initialized){
			initialized = true;
			if (getView() != null){
				loginOrRegisterButton = (Button) getView().findViewById(R.id.btn_login_or_register);
				topLayout = (RelativeLayout) getView().findViewById(R.id.rl_top);
				userInfoLayout = (RelativeLayout) getView().findViewById(R.id.rl_user_info);
				nameText = (TextView) getView().findViewById(R.id.tv_name);
				avatarView = (CircleImageView) getView().findViewById(R.id.iv_avatar);
				getView().findViewById(R.id.tv_feedback).setOnClickListener(this);
				getView().findViewById(R.id.tv_about).setOnClickListener(this);
				settingText = (TextView) getView().findViewById(R.id.tv_setting);
				levelText = (TextView) getView().findViewById(R.id.tv_level);
				orgText = (TextView) getView().findViewById(R.id.tv_usr_org);
				scoreText = (TextView) getView().findViewById(R.id.tv_usr_score);
				upgradeProgressBar = (ProgressBar) getView().findViewById(R.id.pb_upgrade_progress);
				upgradeProgressText = (TextView) getView().findViewById(R.id.tv_upgrade_progress);
				settingText.setOnClickListener(this);
				loginOrRegisterButton.setOnClickListener(this);
			}
		}
	}

	/**
	 * Sets every toggled view in both branches, so the page follows a login state that changed
	 * between refreshes. The avatar URL is ApiConfig.imageBaseUrl followed by the user's icon
	 * path, with the default avatar passed to the display options.
	 */
	private void refreshUserView() {
		if (requester == null) {
			requester = new ApiRequest(getContext(), this);
		}
		LoginResModel loginModel = MyApplication.getLoginModel();
		if (loginModel == null){
			loginOrRegisterButton.setVisibility(View.VISIBLE);
			userInfoLayout.setVisibility(View.GONE);
			topLayout.setOnClickListener(null);
			settingText.setVisibility(View.GONE);
			avatarView.setImageResource(R.mipmap.avatar_default);
			levelText.setVisibility(View.GONE);
		}else {
			loginOrRegisterButton.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			settingText.setVisibility(View.VISIBLE);
			nameText.setText(loginModel.getUser_name());
			ImageLoader.getInstance().displayImage(ApiConfig.imageBaseUrl + loginModel.getUser_icon(),
					avatarView, ((MyApplication) getActivity().getApplication()).getDisplayImageOptions(R.mipmap.avatar_default,
							R.mipmap.avatar_default, 0));
			topLayout.setOnClickListener(this);
			// Every refresh while logged in sends a new user-info request. The reply arrives
			// through onSuccess.
			onLoggedIn(loginModel);
		}
	}

	/**
	 * Shows the loading indicator on the MainActivity host, then requests info for the user id;
	 * onSuccess or onFailure hides it again.
	 */
	private void onLoggedIn(LoginResModel loginModel) {
		if (requester == null) {
			requester = new ApiRequest(getContext(), this);
		}
		if (loginModel != null) {
			((MainActivity)getActivity()).showLoading();
			requester.requestUserInfo(loginModel.getUser_id());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_top:
			// The login state is checked again at tap time.
			LoginResModel loginModel = MyApplication.getLoginModel();
			if (loginModel != null) {
				ActivityUtils.openActivity(getActivity(), UserInfoActivity.class);
			}
			break;
		case R.id.btn_login_or_register:
			ActivityUtils.openActivity(getActivity(), LoginActivity.class);
			break;
		case R.id.tv_feedback:
			ActivityUtils.openActivity(getActivity(), FeedbackActivity.class);
			break;
		case R.id.tv_about:
			ActivityUtils.openActivity(getActivity(), AboutActivity.class);
			break;
		case R.id.tv_setting:
			ActivityUtils.openActivity(getActivity(), SettingActivity.class);
			break;
		}
	}

	/**
	 * Acts only while the host exists and is not finishing and the reply is non-null. It hides the
	 * loading indicator, then branches on the task code; in every branch a code other than "0000"
	 * shows ResponseCode's message for it as a toast.
	 */
	@Override
	public void onSuccess(int taskCode, JSONObject response) {
		if (getActivity() != null && !getActivity().isFinishing() && response != null) {
			((MainActivity)getActivity()).hideLoading();
			LogUtils.d("TAG", "self fragment : " + taskCode + "==" + response.toString());
			String code = ApiRequest.getCode(response);
			switch (taskCode) {
			case 58:
				if (code.equals("0000")){
					UserInfoModel model = JsonUtils.fromJson(response.toString(), UserInfoModel.class);
					if (model != null && model.getData() != null) {
						levelText.setVisibility(View.VISIBLE);
						levelText.setText("Lv." + model.getData().getGrade());
						// Progress is the share of the current level span already earned:
						// empirical 150, this-level 100 and next 200 give (150-100)/(200-100) =
						// 0.5, so the bar is set to 50 and the text reads 150/200. The 1.0f factor
						// forces floating-point division, since long division would give 0 for any
						// partial level. With a next value of 0 or less, bar and text keep their
						// old contents.
						if (model.getData().getNext_empirical_value() > 0){
							long empiricalValue = model.getData().getEmpirical_value();
							long thisEmpiricalValue = model.getData().getThis_empirical_value();
							long nextEmpiricalValue = model.getData().getNext_empirical_value();
							float progress = 1.0f * (empiricalValue - thisEmpiricalValue) / (nextEmpiricalValue - thisEmpiricalValue);
							upgradeProgressBar.setProgress((int)(progress * 100));
							upgradeProgressText.setText("" + empiricalValue + "/" + nextEmpiricalValue);
						}
						String orgString = model.getData().getUser_display_org();
						// A null or empty organisation shows the fixed fallback text.
						orgText.setText(TextUtils.isEmpty(orgString) ? "无" : orgString);
						scoreText.setText("" + model.getData().getCurrent_mark());
					}
				}else {
					CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
				}
				break;
			case 67:
				if (code.equals("0000")){
					TaskListResModel taskModel = JsonUtils.fromJson(response.toString(), TaskListResModel.class);
				}else {
					CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
				}
				break;
			// For these two tasks only a failure has any visible effect.
			case 66:
				if (!code.equals("0000")){
					CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
				}
				break;
			case 68:
				if (!code.equals("0000")){
					CommonUtils.showToast(getContext(), ResponseCode.getMsg(code));
				}
				break;
			}
		}
	}

	/**
	 * Only hides the loading indicator while the host is alive; no message is shown and the views
	 * keep their contents.
	 */
	@Override
	public void onFailure(int taskCode, JSONObject response) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			((MainActivity)getActivity()).hideLoading();
		}
	}

}
