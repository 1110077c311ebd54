/*
 * Static helpers that start another activity either by explicit class or by action string,
 * optionally with a Bundle of extras and optionally for a result. Shorter overloads fill in null
 * for the bundle and, for class targets, a default animation pair, then delegate to the fullest
 * overload, which builds the Intent. Every method first checks the shared changeQuickRedirect
 * field; when it is set and PatchProxy reports support for that method's own number, the call is
 * dispatched to the patch and the body is skipped.
 */
package com.tordeza.base.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordeza.base.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * activity 跳转类
 * 
 */
public class ActivityUtils {

	/**
	 * 进入下一个activity
	 */
	public static void openActivity(Activity source, Class<?> destination) {
		// When a patch handles this method, it replaces the delegation below entirely, so the
		// longer overloads are not reached through this path.
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{source, destination}, null, changeQuickRedirect, true, 1958)) {
			PatchProxy.accessDispatchVoid(new Object[]{source, destination}, null, changeQuickRedirect, true, 1958);
			return;
		}
		// A null bundle tells the next overload to attach no extras.
		openActivity(source, destination, null);
	}

	public static void openActivity(Activity source, Class<?> destination, Bundle bundle) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{source, destination, bundle}, null, changeQuickRedirect, true, 1959)) {
			PatchProxy.accessDispatchVoid(new Object[]{source, destination, bundle}, null, changeQuickRedirect, true, 1959);
			return;
		}
		// Supplies the default animation pair; callers that need another transition use the
		// five-argument overload instead.
		openActivity(source, destination, bundle, R.anim.left_to_right_close, R.anim.right_to_left_open);
	}

	public static void openActivity(Activity source, Class<?> destination, Bundle bundle, int inAnimation,
			int outAnimation) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{source, destination, bundle, inAnimation, outAnimation}, null, changeQuickRedirect, true, 1960)) {
			PatchProxy.accessDispatchVoid(new Object[]{source, destination, bundle, inAnimation, outAnimation}, null, changeQuickRedirect, true, 1960);
			return;
		}
		Intent intent = new Intent(source, destination);
		// Extras are copied into the Intent only when a bundle was given.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		source.startActivity(intent);
		// Called right after startActivity so it applies to that launch; the first id is the
		// entering animation and the second the exiting one, so the defaults pass
		// left_to_right_close as the entering animation.
		source.overridePendingTransition(inAnimation, outAnimation);
	}

	/**
	 * 打开activity
	 */
	public static void openActivity(Activity activity, String action) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{activity, action}, null, changeQuickRedirect, true, 1961)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity, action}, null, changeQuickRedirect, true, 1961);
			return;
		}
		openActivity(activity, action, null);
	}

	/**
	 * @param bundle
	 *            尽量不要传入过大数据
	 */
	public static void openActivity(Activity activity, String action, Bundle bundle) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{activity, action, bundle}, null, changeQuickRedirect, true, 1962)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity, action, bundle}, null, changeQuickRedirect, true, 1962);
			return;
		}
		// An implicit intent, so the system resolves the target from the action alone; if nothing
		// handles it, startActivity throws ActivityNotFoundException, and no transition override
		// is applied here.
		Intent intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivity(intent);
	}

	public static void openActivityForResult(Activity source, Class<?> destination, int requestCode) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{source, destination, requestCode}, null, changeQuickRedirect, true, 1963)) {
			PatchProxy.accessDispatchVoid(new Object[]{source, destination, requestCode}, null, changeQuickRedirect, true, 1963);
			return;
		}
		openActivityForResult(source, destination, null, requestCode);
	}

	public static void openActivityForResult(Activity source, Class<?> destination, Bundle bundle, int requestCode) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{source, destination, bundle, requestCode}, null, changeQuickRedirect, true, 1964)) {
			PatchProxy.accessDispatchVoid(new Object[]{source, destination, bundle, requestCode}, null, changeQuickRedirect, true, 1964);
			return;
		}
		Intent intent = new Intent(source, destination);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The result comes back to source's onActivityResult with this requestCode; the animation
		// pair is fixed here rather than taken as parameters.
		source.startActivityForResult(intent, requestCode);
		source.overridePendingTransition(R.anim.left_to_right_close, R.anim.right_to_left_open);
	}

	public static void openActivityForResult(Activity activity, String action, int requestCode) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{activity, action, requestCode}, null, changeQuickRedirect, true, 1965)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity, action, requestCode}, null, changeQuickRedirect, true, 1965);
			return;
		}
		// Null bundle means no extras; the action-based path sets no animation.
		openActivityForResult(activity, action, null, requestCode);
	}

	public static void openActivityForResult(Activity activity, String action, Bundle bundle, int requestCode) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{activity, action, bundle, requestCode}, null, changeQuickRedirect, true, 1966)) {
			PatchProxy.accessDispatchVoid(new Object[]{activity, action, bundle, requestCode}, null, changeQuickRedirect, true, 1966);
			return;
		}
		Intent intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * Shared by every static method of this class; while it is null, each method runs its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
