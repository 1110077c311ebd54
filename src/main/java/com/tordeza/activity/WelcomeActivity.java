package com.tordeza.activity;

import io.reactivex.Observable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.AtyContainer;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.presenter.ThirdLoginListener;
import com.tordeza.support.robust.DownloadPatchService;
import com.tordeza.support.update.UpdateService;
import com.tordeza.tools.ACache;
import com.tordeza.tools.TokenStore;
import com.tordeza.tools.LoginUtils;
import com.tordeza.view2.ThirdLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.List;

/**
 * 欢迎界面，自动登录
 */
public class WelcomeActivity extends BaseActivity implements ThirdLoginView {

	public static ChangeQuickRedirect changeQuickRedirect;

	// 应用启动状态，0表示启动中 1表示启动完成 2表示关服中
	public static int startState = 0;

	/**
	 * Holds the activity only through a WeakReference, so pending delayed messages do not keep a
	 * destroyed activity alive. Messages that arrive after the activity is gone are dropped.
	 */
	static class WelcomeHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		private WeakReference<WelcomeActivity> activityRef;

		public WelcomeHandler(WelcomeActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4547)) {
				PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4547);
			} else {
				super.handleMessage(msg);
				WelcomeActivity activity = activityRef.get();
				if (activity != null) {
					// Message 0 is queued when a token is stored or a third-party login has just
					// succeeded.
					if (msg.what == 0) {
						Intent intent = new Intent(activityRef.get(), NewMainActivity.class);
						activityRef.get().startActivity(intent);
						activityRef.get().finish();
					} else if (msg.what == 1) {
						// Message 1 is queued when no token is stored or a third-party login has
						// failed.
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.putExtra("toMain", true);
						activity.startActivity(intent);
						activity.finish();
					} else if (msg.what == 2) {
						// Message 2 re-checks the startup state, and routeByState may queue it
						// again.
						activity.routeByState();
					}
				}
			}
		}
	}

	private ThirdLoginListener loginPresenter;

	private WelcomeHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each method first asks PatchProxy whether an installed Robust patch replaces it, keyed
		// by the method's number. If it does, the patch runs and the body is skipped.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4548)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4548);
		} else {
			super.onCreate(savedInstanceState);
			// Every launch through this screen resets these exam and anti-cheat values. It then
			// closes any other activity AtyContainer tracks, so this one is left alone.
			SharedPreferencesUtils.saveIntParam(this, "antiCheatType", 0);
			SharedPreferencesUtils.saveParam(this, "examId", "");
			SharedPreferencesUtils.saveLongParam(this, "outTime", 0L);
			SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", false);
			SharedPreferencesUtils.saveBooleanParam(this, "preventSubmitPaper", false);
			AtyContainer.getInstance().finishOtherActivity(this);
		}
	}

	@Override
	protected void initActivity() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4549)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4549);
		} else {
			setContentView(R.layout.activity_welcome);
		}
	}

	@Override
	protected void initView() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4550)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4550);
		} else {
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			((TextView) findViewById(R.id.tv_copyright)).setText(getString(R.string.copyright, currentYear));
		}
	}

	@Override
	protected void initData() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4551)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4551);
		} else {
			TokenStore.saveToken(TokenStore.getToken());
			// checkServerState only subscribes and returns at once; its result is delivered later
			// on the main thread.
			checkServerState();
		}
	}

	/**
	 * 上报渠道统计（只上报一次）
	 */
	public void reportChannel() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4552)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4552);
		} else {
			// has_statistic_channel limits the report to one per install. It is set right after
			// requestChannelStatistics returns, whatever the outcome of that request.
			if (!SharedPreferencesUtils.getBooleanParam(this, "has_statistic_channel", false)) {
				String channel = com.meituan.android.walle.WalleChannelReader.getChannel(getApplicationContext());
				// A null channel from WalleChannelReader is reported as "ga".
				loginPresenter.requestChannelStatistics(channel == null ? "ga" : channel);
				SharedPreferencesUtils.saveBooleanParam(this, "has_statistic_channel", true);
			}
		}
	}

	// 启动软件更新服务
	public void startUpdateService() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4553)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4553);
		} else {
			Intent updateIntent = new Intent(this, UpdateService.class);
			// UpdateService is started here with 1 under "from_welcome", the counterpart of the
			// about screen's "from_about" extra.
			updateIntent.putExtra("from_welcome", 1);
			startService(updateIntent);
		}
	}

	@Override
	protected void onStop() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4554)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4554);
		} else {
			// Finishing in onStop means moving away from this screen always destroys it, which
			// runs the cleanup in onDestroy.
			super.onStop();
			// 停止时直接结束欢迎界面
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4555)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4555);
		} else {
			super.onDestroy();
			LogUtils.e("WelcomeActivity", "onDestroy----------------");
			// startState goes back to 0, so a later launch polls again instead of reusing the old
			// state. Pending handler messages are removed so no delayed route fires after
			// destruction.
			startState = 0;
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
		}
	}


	private void handleDeepLink() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4556)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4556);
		} else {
			Uri data = getIntent().getData();
			if (data != null) {
				String loginToken = data.getQueryParameter("accesstoken");
				String source = data.getQueryParameter("source");
				String signToken = data.getQueryParameter("t");
				// All three parameters must be non-empty. When any is missing, or the intent has
				// no data, routing falls through to navigateNext.
				if (!TextUtils.isEmpty(loginToken) && !TextUtils.isEmpty(source) && !TextUtils.isEmpty(signToken)) {
					// Before the third-party login, the previous session is wiped: login info,
					// case list, login data, the ACache store, other activities and the stored
					// token.
					MyApplication.getInstance().setNeedReloadQuestionBank(true);
					MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
					MyApplication.getInstance().setCaseList((List) null);
					MyApplication.getInstance().setCaseClipRefresh(true);
					LoginUtils.clearLoginData(this);
					ACache.get(this).clear();
					AtyContainer.getInstance().finishOtherActivity(this);
					TokenStore.saveToken(null);
					// The three values are encoded before they are inserted, and device_type is always
					// 1 from this screen.
					String params = String.format("?accesstoken=%s&source=%s&t=%s&device_type=1", Uri.encode(loginToken), Uri.encode(source), Uri.encode(signToken));
					// For a token "a b", Uri.encode gives "a%20b", so params begins
					// "?accesstoken=a%20b". The outcome returns through showThirdLoginData,
					// showThirdLoginError or showFailure.
					loginPresenter.requestThirdLogin(getApplicationContext(), params);
					// Returning here skips navigateNext; the login callbacks queue the next route
					// instead.
					return;
				}
			}
			navigateNext();
		}
	}

	private void navigateNext() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4557)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4557);
		} else {
			// With a stored token, the main screen opens after 1000 ms. Without one, login opens
			// after 2000 ms.
			if (!TextUtils.isEmpty(TokenStore.getToken())) handler.sendEmptyMessageDelayed(0, 1000);
			else handler.sendEmptyMessageDelayed(1, 2000);
		}
	}

	@Override
	public void showThirdLoginData(ThirdLoginByResModel.DataBean returnData) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{returnData}, this, changeQuickRedirect, false, 4558)) {
			PatchProxy.accessDispatchVoid(new Object[]{returnData}, this, changeQuickRedirect, false, 4558);
		} else {
			// 登录成功
			CommUtils.showToast(getApplicationContext(), R.string.login_success);
			// 更新登录缓存
			TokenStore.saveToken(returnData.getToken());
			MyApplication.getInstance().saveLoginInfo(returnData);
			// handler is null once the activity has been destroyed, so a login that completes
			// afterwards routes nowhere.
			if (handler != null) handler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void showThirdLoginError(String msg) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4559)) {
			PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 4559);
		} else {
			MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
			// A failed login drops the saved login info, queues the login screen for 2000 ms later
			// and shows the message ResponseCode maps for msg.
			if (handler != null) handler.sendEmptyMessageDelayed(1, 2000);
			CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(msg));
		}
	}

	@Override
	public void showFailure(int errorCode, String error) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(errorCode), error}, this, changeQuickRedirect, false, 4560)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(errorCode), error}, this, changeQuickRedirect, false, 4560);
		} else {
			// For error code 267 nothing is cleared, queued or shown, so routing waits on other
			// messages.
			if (errorCode != 267) {
				MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
				if (handler != null) handler.sendEmptyMessageDelayed(1, 2000);
				CommUtils.showToast(getApplicationContext(), ResponseCode.getMsg(error));
			}
		}
	}

	@Override
	public void hideProgress() {
	}

	/**
	 * 根据当前服务器状态，决定应用行为
	 */
	private void routeByState() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4561)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4561);
		} else {
			// 移除待处理的状态检测消息
			handler.removeMessages(2);
			// initServices queues the first check at 1 s, and each 0 result queues another 1 s
			// later. If startState becomes 1 at 2.5 s, the check at about 3 s routes. Values other
			// than 0, 1 and 2 queue nothing, so routing stops.
			if (startState == 0) {
				// 启动中
				handler.sendEmptyMessageDelayed(2, 1000);
			} else if (startState == 1) {
				// 启动完成
				if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
					handleDeepLink();
				} else {
					navigateNext();
				}
			} else if (startState == 2) {
				// 关服中
				Intent intent = new Intent(this, ServerCloseActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	public void checkServerState() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4562)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4562);
		} else {
			// LocaleEmitter runs on an io scheduler thread, and AddressConsumer receives its
			// output on the Android main thread. Both are given this activity.
			Observable.create(new LocaleEmitter(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AddressConsumer(this));
		}
	}

	public void initServices() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4563)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4563);
		} else {
			// The network layer is set up before the presenter is created and the channel
			// reported. The handler exists before the first message 2 is queued.
			MyApplication.getInstance().initNetwork();
			loginPresenter = new ThirdLoginListener(this, this);
			reportChannel();
			handler = new WelcomeHandler(this);
			// Robust 热修复
			DownloadPatchService.startRobustPatch(this);
			// 软件更新
			startUpdateService();
			// 1s后检测服务器状态
			handler.sendEmptyMessageDelayed(2, 1000);
		}
	}

	static String getServerUrl() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4564)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4564);
		} else {
			String v = "www.app-server.example";
			try {
				InetAddress address = InetAddress.getByName("www.app-server.example");
				v = address.getHostAddress();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}

			return "http://" + v;
		}
	}

}
