/*
 * Confirms the user's identity before an exam is submitted: it shows the stored account, shows the
 * stored real name or asks for one, and reports the exam's anti-cheat state. onCreateView looks up
 * the views, reads the account and real name from preferences and the user id from the
 * application, and picks the read-only or edit layout. It then starts an anti-cheat query answered
 * through onStatusCode, onSuccess or onFailure. The listener classes in this package read and
 * change the view fields; onAddUserNameSuccess submits the exam on the host and closes the dialog.
 */
package com.tordeza.exam.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeza.base.BaseApplication;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.activity.NewMyExamActivity;
import com.tordeza.exam.callback.ExamListView;
import com.tordeza.exam.callback.ResultCallback;
import com.tordeza.exam.model.response.ExamListModel;
import com.tordeza.exam.presenter.AntiCheatPresenter;
import com.tordeza.exam.presenter.ExamPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentifiDialogFragment extends DialogFragment implements ResultCallback, ExamListView{

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * The view fields are package-private so the listener classes in this package can read and
	 * toggle them directly; all are assigned in onCreateView.
	 */
	View contentLayout;
	TextView accountView;
	View accountErrorView;
	EditText nameEdit;
	View tipView;
	View imageView;
	Button okButton;
	Button cancelButton;
	TextView titleView;
	TextView titleTipView;
	View realnameLayout;
	TextView realnameView;
	View realnameErrorView;
	View editLayout;
	/**
	 * Created in onCreateView with this fragment passed as its callback target;
	 * IdentifiButtonClickListener calls addUserName on it.
	 */
	ExamPresenter presenter;
	String identifyId;
	/**
	 * Set only in onActivityCreated; the add-name callbacks use it, so they must not arrive before
	 * that.
	 */
	NewMyExamActivity activity;
	String realname;
	String account;
	String userId;

	TextView preventCheatHintView;
	private TextView noticeView;
	private View bottomDividerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1438)){
			return (View)PatchProxy.accessDispatch(new Object[]{inflater,container,savedInstanceState},this,patchRedirect,false,1438);
		}
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示dialog的标题
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置背景透明
		View view = getActivity().getLayoutInflater().inflate(ExamResources.ExamLayoutRes.fragment_identifi, container, true); // 自定义设置dialog的布局文件。
		titleView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_title);
		titleTipView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_titletip);
		contentLayout = view.findViewById(ExamResources.ExamIdRes.layout_content);
		accountView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_account);
		accountErrorView = view.findViewById(ExamResources.ExamIdRes.tv_account_error);
		nameEdit = (EditText) view.findViewById(ExamResources.ExamIdRes.et_name);
		tipView = view.findViewById(ExamResources.ExamIdRes.tv_tip);
		imageView = view.findViewById(ExamResources.ExamIdRes.iv_img);
		okButton = (Button) view.findViewById(ExamResources.ExamIdRes.btn_ok);
		cancelButton = (Button) view.findViewById(ExamResources.ExamIdRes.btn_cancel);
		editLayout = view.findViewById(ExamResources.ExamIdRes.layout_edit);
		realnameLayout = view.findViewById(ExamResources.ExamIdRes.layout_realname);
		realnameView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_realname);
		realnameErrorView = view.findViewById(ExamResources.ExamIdRes.tv_realname_error);

		preventCheatHintView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_prevent_cheat_hint);
		noticeView = (TextView) view.findViewById(ExamResources.ExamIdRes.tv_notice);
		bottomDividerView = view.findViewById(ExamResources.ExamIdRes.view_bottom_divider);

		accountErrorView.setOnClickListener(accountErrorClickListener);
		okButton.setOnClickListener(okClickListener);
		cancelButton.setOnClickListener(cancelClickListener);

		// The account falls back to the stored userEmail when no account is saved, so the label
		// below shows one of the two.
		account = SharedPreferencesUtils.getAccount(getActivity());
		userId = ((BaseApplication)getActivity().getApplication()).getCurrentUserId();
		realname = SharedPreferencesUtils.getParam(getActivity(), "realname");

		if (TextUtils.isEmpty(account)) {
			account = SharedPreferencesUtils.getParam(getActivity(), "userEmail");
		}
		accountView.setText("账户 : " + account);
		// A null or empty name is normalised to "" so the label, setText and setSelection below
		// never see null; the dialog then opens in edit mode with the hint showing.
		if (TextUtils.isEmpty(realname)) {
			realname = "";

			editLayout.setVisibility(View.VISIBLE);
			realnameLayout.setVisibility(View.GONE);
			titleView.setText(getString(ExamResources.ExamStringRes.identify_title2));
			titleTipView.setText(getString(ExamResources.ExamStringRes.identify_tip2));

			tipView.setVisibility(View.VISIBLE);
		} else {
			// With a stored name the dialog shows it read-only; ShowEditClickListener can switch
			// to editing later.
			editLayout.setVisibility(View.GONE);
			realnameLayout.setVisibility(View.VISIBLE);
			titleView.setText(getString(ExamResources.ExamStringRes.identify_title1));
			titleTipView.setText(getString(ExamResources.ExamStringRes.identify_tip1));
		}
		realnameView.setText("姓名 : " + realname);
		nameEdit.setText(realname);
		// Places the cursor after the prefilled name, e.g. at index 3 for a three-character name.
		nameEdit.setSelection(realname.length());
		// The watcher is added after the prefill, so setting the text does not toggle the hint.
		nameEdit.addTextChangedListener(nameTextWatcher);
		realnameErrorView.setOnClickListener(realnameErrorClickListener);
		presenter = new ExamPresenter(getActivity(), this);

		//获取防作弊状态
		AntiCheatPresenter antiCheatPresenter = new AntiCheatPresenter(getActivity(),this);
		// identifyId is read from the arguments set in showDialog, so an instance the system
		// recreated keeps it. This fragment receives the results through the callbacks below.
		if (getArguments() != null) {
			identifyId = getArguments().getString("identifyId");
		}
		// The query starts before the view is returned; its callbacks touch noticeView,
		// preventCheatHintView and bottomDividerView, which are already assigned above.
		antiCheatPresenter.queryAntiCheatType(identifyId);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState},this,patchRedirect,false,1439)){
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,patchRedirect,false,1439);
			return;
		}
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host to be NewMyExamActivity.
		activity = (NewMyExamActivity) getActivity();
	}

	/**
	 * These listeners are created with the instance, before any view exists; each dereferences the
	 * fragment's views only when its event fires, after onCreateView has run.
	 */
	View.OnClickListener okClickListener = new IdentifiButtonClickListener(this);

	View.OnClickListener realnameErrorClickListener = new ShowEditClickListener(this);

	View.OnClickListener accountErrorClickListener = new ShowLogoutClickListener(this);

	private View.OnClickListener cancelClickListener = new DismissClickListener(this);

	private TextWatcher nameTextWatcher = new AccountNameWatcher(this);

	@Override
	public void onFailure(int errerCode, String msg) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{errerCode,msg},this,patchRedirect,false,1443)){
			PatchProxy.accessDispatchVoid(new Object[]{errerCode,msg},this,patchRedirect,false,1443);
			return;
		}
		// Only error code 21 hides the anti-cheat notice, hint and divider; any other code leaves
		// them as they were.
		if (21 == errerCode) {
			noticeView.setVisibility(View.GONE);
			preventCheatHintView.setVisibility(View.GONE);
			bottomDividerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStatusCode(int status) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{status},this,patchRedirect,false,1444)){
			PatchProxy.accessDispatchVoid(new Object[]{status},this,patchRedirect,false,1444);
			return;
		}
		// Any status shows the three anti-cheat views; 1 selects the open hint, and every other
		// value (e.g. 0 or 2) selects the close hint.
		noticeView.setVisibility(View.VISIBLE);
		preventCheatHintView.setVisibility(View.VISIBLE);
		bottomDividerView.setVisibility(View.VISIBLE);

		if (1 == status) {
			preventCheatHintView.setText(ExamResources.ExamStringRes.exam_prevent_cheat_open_hint);
		}else{
			preventCheatHintView.setText(ExamResources.ExamStringRes.exam_prevent_cheat_close_hint);
		}
	}

	@Override
	public void onSuccess(String message) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{message},this,patchRedirect,false,1445)){
			PatchProxy.accessDispatchVoid(new Object[]{message},this,patchRedirect,false,1445);
			return;
		}
		// A plain success hides the anti-cheat views, as code 21 does in onFailure.
		noticeView.setVisibility(View.GONE);
		preventCheatHintView.setVisibility(View.GONE);
		bottomDividerView.setVisibility(View.GONE);
	}

	/**
	 * These ExamListView callbacks do nothing here; the dialog reacts only to the add-name results
	 * and the anti-cheat callbacks.
	 */
	@Override
	public void onBeginExam() {

	}

	@Override
	public void onCancelExam() {

	}

	@Override
	public void showEmptyList() {

	}

	@Override
	public void showExamList(ExamListModel.DataModel dataModel) {

	}

	@Override
	public void onAddUserNameSuccess() {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[0],this,patchRedirect,false,1440)){
			PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,1440);
			return;
		}
		// The exam is submitted on the host before the dialog closes; activity is non-null only
		// after onActivityCreated.
		activity.submitExam();
		this.dismiss();
	}

	@Override
	public void onAddUserNameFailure() {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[0],this,patchRedirect,false,1441)){
			PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,1441);
			return;
		}
		// On failure the dialog stays open with its input, so the user can press OK again.
		CommUtils.showToast(activity,"网络异常");
	}

	public static void showDialog(FragmentManager fm, String identifyId) {

		if(patchRedirect != null && PatchProxy.isSupport(new Object[]{fm,identifyId},null,patchRedirect,true,1442)){
			PatchProxy.accessDispatchVoid(new Object[]{fm,identifyId},null,patchRedirect,true,1442);
			return;
		}
		// A call while a dialog with this tag is visible does nothing; otherwise, including when a
		// tagged but hidden instance exists, a fresh dialog is created and shown.
		IdentifiDialogFragment dialogFragment = (IdentifiDialogFragment) fm.findFragmentByTag("IdentifiDialogFragment");
		if (null == dialogFragment || !dialogFragment.isVisible()) {
			dialogFragment = new IdentifiDialogFragment();
			// Setting the field as well makes identifyId available on the instance before
			// onCreateView reads the arguments.
			dialogFragment.identifyId = identifyId;
			Bundle args = new Bundle();
			args.putString("identifyId", identifyId);
			dialogFragment.setArguments(args);
			dialogFragment.show(fm, "IdentifiDialogFragment");
		}
	}
}
