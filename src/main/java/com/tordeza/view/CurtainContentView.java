/*
 * Base for the curtain panels: it inflates one shared layout into this LinearLayout, looks up its
 * title, side lists, button, image and timeline, and turns horizontal swipes into tab requests on
 * a CurtainActionListener. Subclasses override initView to set tabIndex and build adapters, and
 * override onFinishInflate to style the children. initView runs inside the superclass constructor,
 * so a subclass field initializer runs after it and would overwrite any field that initView set. A
 * 500 ms repeat-tap guard and a network check both report through one reused toast.
 */
package com.tordeza.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.tools.LogUtils;

/**
 * 通用帘子内容
 * 
 */
public class CurtainContentView extends LinearLayout {

	/**
	 * Set by each subclass in initView; the swipe handling reopens this tab or asks for the next
	 * one.
	 */
	protected int tabIndex;
	protected TextView titleView;
	protected ListView leftList;
	protected ListView rightList;
	protected Button diagnoseButton;
	protected ImageView imageView;
	protected ListView timelineList;
	protected RelativeLayout bottomLayout;

	protected int width;

	/**
	 * Time of the last tap checked by isNotRapidClick, refused taps included.
	 */
	protected long lastClickTime;// 防连续点击

	CurtainActionListener actionCallback;
	protected ChatCallback callback;

	private float downX, downY;
	/**
	 * Minimum horizontal travel for a swipe: 50dp, converted to pixels for this screen.
	 */
	private int swipeThreshold;

	protected int highlightColor;
	
	private Toast toast;
	
	private MyApplication app;

	public CurtainContentView(Context context) {
		super(context);
		this.initView(context, null);
	}

	public CurtainContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context, attrs);
	}

	public CurtainContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.initView(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CurtainContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.initView(context, attrs);
	}

	/**
	 * Inflating with attachToRoot true adds the layout's views as this view's own children, so
	 * onFinishInflate can find them by id. The cast at the end requires the application class to
	 * be MyApplication.
	 */
	protected void initView(Context context, AttributeSet attrs) {
		this.swipeThreshold = CommonUtils.dpToPx(context, 50.0F);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_curtain_content, this, true);
		
		app = (MyApplication) context.getApplicationContext();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.width = w;
		LogUtils.d("123", "width---->" + this.width);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.titleView = (TextView) this.findViewById(R.id.tv_title);
		this.timelineList = (ListView) this.findViewById(R.id.lv_timeline);
		this.bottomLayout = (RelativeLayout) this.findViewById(R.id.rl_bottom);
		this.leftList = (ListView) this.findViewById(R.id.lv_left);
		this.rightList = (ListView) this.findViewById(R.id.lv_right);
		this.diagnoseButton = (Button) this.findViewById(R.id.btn_diagnose);
		this.imageView = (ImageView) this.findViewById(R.id.iv_image);

		this.diagnoseButton.setOnClickListener(new ButtonClickListener(this));
		this.timelineList.setOnTouchListener(new TimelineTouchListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.downX = ev.getX();
			this.downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			final float eventX = ev.getX();
			final float eventY = ev.getY();
			float xDiff = this.downX - eventX;
			final float yDiff = this.downY - eventY;
			// Mostly vertical gestures go to the children, so the lists keep scrolling.
			if (Math.abs(xDiff) < Math.abs(yDiff)) {
				return super.dispatchTouchEvent(ev);
			}
			
			// 向右滑动
			if (xDiff < -this.swipeThreshold) {
				this.reloadCurrentTab();
				return true;
			}
			
			// 切换到下一个tab
			if (xDiff > this.swipeThreshold) {
				this.switchToNextTab();
				return true;
			}
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	protected void reloadCurrentTab() {
		if (this.actionCallback != null) {
			this.actionCallback.openTab(this.tabIndex);
		}
	}

	/**
	 * Wraps from tab 3 back to 0; any other index moves to the next one.
	 */
	private void switchToNextTab() {
		if (this.actionCallback != null) {
			if (3 == this.tabIndex) {
				this.actionCallback.selectTab(0);
			} else {
				this.actionCallback.selectTab(this.tabIndex + 1);
			}
		}
	}

	/**
	 * Slides the view up from one of its own heights below into place over 200 ms; slideViewOut
	 * does the reverse.
	 */
	private void slideViewIn(final View view) {
		TranslateAnimation trans = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		trans.setDuration(200);
		trans.setAnimationListener(new SlideInAnimationListener(this, view));
		view.startAnimation(trans);
	}

	private void slideViewOut(final View view) {
		TranslateAnimation trans = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		trans.setDuration(200);
		trans.setAnimationListener(new SlideOutAnimationListener(this, view));
		view.startAnimation(trans);
	}

	public void setCallback(ChatCallback callback) {
		this.callback = callback;
	}

	public void setActionCallback(CurtainActionListener actionCallback) {
		this.actionCallback = actionCallback;
	}

	/**
	 * Subclass handlers use callback without a null check, so they must not run after this.
	 */
	public void release() {
		this.actionCallback = null;
		this.callback = null;
	}
	
	/**
	 * Taps at 0, 400 and 800 ms: the second comes within 500 ms, so it is refused with a toast and
	 * resets the clock to 400. That makes the third one refused too, so steady tapping stays
	 * blocked.
	 */
	protected boolean isNotRapidClick() {
		boolean result = false;
		if (System.currentTimeMillis() - this.lastClickTime < 500) {
			result = false;
			this.lastClickTime = System.currentTimeMillis();
			this.showToast(R.string.warn_click_quick);
		} else {
			result = true;
			this.lastClickTime = System.currentTimeMillis();
		}
		return result;
	}
	
	protected void showToast(int resid) {
		this.initToast();
		this.toast.setText(resid);
		this.toast.show();
	}
	
	/**
	 * One toast on the application context is reused, so a new message replaces the one being
	 * shown. It borrows the view of a makeText toast, which holds the text view that setText
	 * writes into.
	 */
	private void initToast() {
		if (this.toast == null) {
			this.toast = new Toast(this.getContext().getApplicationContext());
			View view = Toast.makeText(this.getContext().getApplicationContext(), R.string.warn_click_quick, Toast.LENGTH_SHORT).getView();
			this.toast.setView(view);
		}
	}
	
	/**
	 * Without the application object it returns false with no toast; otherwise it returns the
	 * app's network flag and shows a toast when that flag is off.
	 */
	protected boolean isNetworkAvailable() {
		if (this.app == null) {
			return false;
		}
		boolean result = this.app.isHasNetwork();
		if (!result) {
			this.showToast(R.string.error_network);
		}
		return result;
	}
}
