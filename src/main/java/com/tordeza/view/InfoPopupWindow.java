/*
 * Builds a full-width popup that holds one text view from the pop_info layout. The constructor
 * sets touch, focus and a blank background and then inflates the content. setInfoText later writes
 * into the text view cached by init.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InfoPopupWindow extends PopupWindow {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TextView infoText;

	public InfoPopupWindow(Context context) {
		super(context);

		setTouchable(true);

		setFocusable(true);
		// An empty ColorDrawable gives the popup window a non-null background.
		setBackgroundDrawable(new ColorDrawable());

		init(context);
	}

	private void init(Context context) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6405)) {
			PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 6405);
			return;
		}
		// Width matches the parent and height wraps the inflated content, so the size comes from
		// these calls and not from the layout root.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// The layout is inflated with no parent, so the layout params of the XML root are not
		// applied.
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_info, null);
		this.setContentView(contentView);

		infoText = (TextView) contentView.findViewById(R.id.tv_info);
	}

	public void setInfoText(String infoText) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{infoText}, this, changeQuickRedirect, false, 6406)) {
			PatchProxy.accessDispatchVoid(new Object[]{infoText}, this, changeQuickRedirect, false, 6406);
			return;
		}
		// The infoText field is assigned only in init, so this relies on init having run without a
		// patch redirect.
		this.infoText.setText(infoText);
	}
}
