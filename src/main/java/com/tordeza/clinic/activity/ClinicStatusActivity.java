/*
 * Hosts a sliding panel of fragments for one patient visit. The launching intent's from value
 * picks the first fragment and the side the panel slides from: 0 and 1 enter from above, and 3
 * enters from below. Fragments call back through ActionCallback. Requests to show the diagnostic,
 * modify-diagnostic or choose-reason fragments become Handler messages 1, 2 and 4, and message 3,
 * sent 100 ms after initData, starts the slide-in. Closing by button or back key slides the panel
 * out, and first asks with a dialog when a fragment has flagged an unsaved result.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.clinic.R;
import com.tordeza.clinic.fragment.ChooseDiagnoseReasonFragment;
import com.tordeza.clinic.fragment.ClinicStatusBaseFragment;
import com.tordeza.clinic.fragment.ComplainedFragment;
import com.tordeza.clinic.fragment.DiagnosticFragment;
import com.tordeza.clinic.fragment.IntroductionFragment;
import com.tordeza.clinic.fragment.ModifyDiagnosticFragment;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.ActionCallback;
import com.github.florent37.viewanimator.ViewAnimator;

import java.lang.ref.WeakReference;

/**
 * 就诊状态页面，按来源切换主诉、介绍、诊断等片段
 */
public class ClinicStatusActivity extends ClinicBaseActivity implements View.OnClickListener, ActionCallback {
	/**
	 * While true, onBackPressed ignores the back key; this class itself never sets it.
	 */
	boolean locked = false;
	/**
	 * These are translationY values in pixels for the panel off-screen and on-screen. For example,
	 * with a window height of 1920 and from 0, the panel starts at -1920, above the screen, and
	 * slides down to 0.
	 */
	private int hiddenOffset;
	private int shownOffset;
	private ActivityHandler handler;
	private ImageView chainImage;
	private ImageView closeButton;
	/**
	 * Set by fragments through setUnsavedResult. The close and back handlers unbox it, so it must
	 * not be set to null.
	 */
	private Boolean hasUnsavedResult = false;
	private RelativeLayout contentLayout;
	private int from;
	/**
	 * 打开Activity
	 *
	 * @param context
	 */
	public static void start(Activity context,PatientInfoEntry entry,int type,String dispose,int requestCode) {
		Intent intent = new Intent(context, ClinicStatusActivity.class);
		intent.putExtra("entry",entry);
		intent.putExtra("from",type);
		intent.putExtra("dispose",dispose);
		// The caller gets this activity's result under the given request code.
		context.startActivityForResult(intent, requestCode);
		//去掉跳转动画
		context.overridePendingTransition(0, 0);
	}
	@Override
	protected void initActivity() {

		ActivityStack.getInstance().push(this);
		setContentView(R.layout.activity_clinic_status);
		setSwipeBackEnable(false);
	}

	@Override
	protected void initView() {
		// A missing extra defaults to 0, which opens the complaint fragment.
		from=getIntent().getIntExtra("from",0);
		ClinicStatusBaseFragment fragment=null;
		if(from==0){
			fragment = new ComplainedFragment();
			hiddenOffset = -CommUtils.getWindowHeight(this);
			shownOffset = 0;
		}
		else if(from==3){
			fragment = new ModifyDiagnosticFragment();
			hiddenOffset = CommUtils.getWindowHeight(this);
			shownOffset = 0;
		}
		else if(from==1) {
			fragment = new IntroductionFragment();
			hiddenOffset = -CommUtils.getWindowHeight(this);
			shownOffset = 0;
		}
		else
			return;
		// The fragment gets this activity as its callback before it is committed.
		fragment.setStatusPresenter(this);
		showFragment(fragment);
		chainImage = findViewById(R.id.iv_middle_chain);
		closeButton = findViewById(R.id.iv_close);
		contentLayout = findViewById(R.id.rl_main);
		closeButton.setOnClickListener(this);
	}


	@Override
	protected void initData() {
		handler = new ActivityHandler(this);

		Bitmap repeaterBit = BitmapFactory.decodeResource(getResources(), R.drawable.ic_top_middle_chain);
		// The chain bitmap is repeated across the full window width.
		chainImage.setImageBitmap(ImageUtils.createRepeater(CommUtils.getWindowWidth(this), repeaterBit));

		// The slide-in runs on the handler after 100 ms rather than inside initData; if the
		// activity is gone by then, the handler drops the message.
		handler.sendEmptyMessageDelayed(3, 100);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			// The dialog's listener decides whether to leave.
			if (hasUnsavedResult) {
				final NormalDialog dialog = new NormalDialog(this, "", "诊断结果未保存，确定要离开此页面？", "确定");
				dialog.addCancel();
				dialog.setListener(new StatusClickListener(this));
				dialog.show();
			} else {
				slideOut();
			}
		}
	}


	private void slideIn() {
		contentLayout.setVisibility(View.VISIBLE);
		// The panel is made visible first and then animated from hiddenOffset to shownOffset over
		// 300 ms.
		ViewAnimator.animate(contentLayout).translationY(hiddenOffset, shownOffset).duration(300).start();
	}

	public void slideOut() {
		// This is the reverse of slideIn; the start and stop listeners both receive this activity.
		ViewAnimator.animate(contentLayout).translationY(shownOffset, hiddenOffset).duration(300).onStart(new ClinicStatusStartListener(this)).onStop(new ClinicStatusFinishListener(this)).start();
	}

	@Override
	public void finish() {
		super.finish();

		// Suppressing the window transition, as start also does, leaves the 300 ms slide as the
		// only visible close animation.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存数据，就不需要调用父类的方法
	}

	@Override
	public void onBackPressed() {
		if (locked) {
		} else {
			if (hasUnsavedResult) {
				final NormalDialog dialog = new NormalDialog(this, "", "诊断结果未保存，确定要离开此页面？", "确定");
				dialog.addCancel();
				dialog.setListener(new ClinicStatusClickListener(this));
				dialog.show();
			} else {
				slideOut();
			}
		}
	}

	private void showFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.id_content, fragment);
		// Fragments are pushed on the back stack, but the back key does not pop them, because
		// onBackPressed is overridden without calling super.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}


	@Override
	public void showDiagnostic(int type, String diagnosticId) {
		Message msg = new Message();
		// Message 1 makes the handler show a DiagnosticFragment with this bundle as its arguments.
		msg.what = 1;
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		msg.setData(bundle);
		bundle.putString("diagnosticId", diagnosticId);
		handler.sendMessage(msg);
	}


	@Override
	public void closePanel() {
		slideOut();
	}

	@Override
	public void showActivityProgress() {
		showProgress();
	}

	@Override
	public void hideActivityProgress() {
		hideProgress();
	}

	@Override
	public void showChooseReason(String diagId, int modifyStatusType, int type) {
		Message msg = new Message();
		msg.what = 4;
		Bundle bundle = new Bundle();
		bundle.putString("diagId", diagId);
		// The status type goes under "type" and the modify type under "modifyType"; the bundle
		// becomes the ChooseDiagnoseReasonFragment's arguments.
		bundle.putInt("type", modifyStatusType);
		bundle.putInt("modifyType", type);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	@Override
	public void setUnsavedResult(Boolean hasUnsaved) {
		this.hasUnsavedResult = hasUnsaved;
	}

	@Override
	public void showModifyDiagnostic(int type) {
		Message msg = new Message();
		msg.what = 2;
		Bundle bundle = new Bundle();
		// The type goes under the key "type", the one the fragment reads.
		bundle.putInt("type", type);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
	}

	static class ActivityHandler extends Handler {

		/**
		 * The handler holds the activity only weakly, so delayed messages do not keep a destroyed
		 * activity alive.
		 */
		private WeakReference<ClinicStatusActivity> activityRef;

		public ActivityHandler(ClinicStatusActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ClinicStatusActivity activity = activityRef.get();
			if (activity != null) {
				if (msg.what == 1) {
					DiagnosticFragment diagnosticFragment = new DiagnosticFragment();
					diagnosticFragment.setStatusPresenter(activity);
					// The message bundle becomes the fragment's arguments, so the fragment sees
					// exactly the keys that the sending callback put there.
					diagnosticFragment.setArguments(msg.getData());
					activity.showFragment(diagnosticFragment);
				} else if (msg.what == 2) {
					ModifyDiagnosticFragment diagnosticFragment = new ModifyDiagnosticFragment();
					diagnosticFragment.setStatusPresenter(activity);
					diagnosticFragment.setArguments(msg.getData());
					activity.showFragment(diagnosticFragment);
				} else if (msg.what == 3) {
					activity.slideIn();
				} else if (msg.what == 4) {
					ChooseDiagnoseReasonFragment diagnosticFragment = new ChooseDiagnoseReasonFragment();
					diagnosticFragment.setStatusPresenter(activity);
					diagnosticFragment.setArguments(msg.getData());
					activity.showFragment(diagnosticFragment);
				}
			}
		}
	}

	@Override
	public void commitPaper() {
		// Every activity on ActivityStack is finished after the flag is stored, including this
		// one, which initActivity pushed.
		SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
		ActivityStack.getInstance().finishAll();
	}
}
