/*
 * Wraps PopMenu as a right-aligned navigation menu that is registered as its own click listener.
 * clickMenu maps a chosen position to an activity class and starts that activity from the stored
 * context, with the position as the "nav" extra. An optional OnNavigateListener is then told that
 * navigation happened.
 */
package com.tordeza.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.tordeza.activity.MyCaseActivity;
import com.tordeza.activity.NewMainActivity;
import com.tordeza.base.view.PopMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NavigationPopMenu extends PopMenu implements PopMenu.IClickMenuListener{
	public static ChangeQuickRedirect changeQuickRedirect;

	private Context context;

	private OnNavigateListener navigateListener;

	public NavigationPopMenu(Context context) {
		// The order of these three default labels fixes the positions that clickMenu switches on.
		super(context, new String[]{"首页", "病例库", "我的病例"});
		// initGravity uses llBackground from PopMenu, so it runs after the super constructor.
		initGravity();
		this.context = context;
		setMenuListener(this);
	}

	/**
	 * Custom items go through the same position mapping, so only positions 0 to 2 navigate.
	 */
	public NavigationPopMenu(Context context, String[] items) {
		super(context, items);
		initGravity();
		this.context = context;
		setMenuListener(this);
	}

	private void initGravity(){
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6396)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6396);
			return;
		}
		llBackground.setGravity(Gravity.RIGHT);
	}

	@Override
	public void clickMenu(int position) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6397)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6397);
			return;
		}
		// Positions 0 and 1 both open NewMainActivity and differ only in the nav extra, and
		// position 2 opens MyCaseActivity. For example, position 1 sends nav=1 to NewMainActivity.
		// Any other position leaves targetClass null, so nothing starts and the listener is not
		// called.
		Class targetClass = null;
		switch (position) {
			case 0:
				targetClass = NewMainActivity.class;
				break;
			case 1:
				targetClass = NewMainActivity.class;
				break;
			case 2:
				targetClass = MyCaseActivity.class;
				break;
		}
		if(targetClass != null) {
			Intent intent = new Intent(context, targetClass);
			intent.putExtra("nav", position);
			context.startActivity(intent);
			// The listener is called once after each startActivity and not for unmapped positions.
			if (navigateListener != null) {
				navigateListener.onNavigated();
			}
		}
	}

	public void setNavigateListener(OnNavigateListener navigateListener) {
		this.navigateListener = navigateListener;
	}

	/**
	 * Once cleared, later clicks still navigate but report to no one.
	 */
	public void clearNavigateListener() {
		this.navigateListener = null;
	}

	public interface OnNavigateListener {
		void onNavigated();
	}
}
