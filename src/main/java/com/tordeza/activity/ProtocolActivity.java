/*
 * Shows the user protocol in a WebView under the normal title bar, whose back button closes the
 * screen.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	private ImageButton backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderLayout(R.layout.layout_normal_title);
		addContentLayout(R.layout.activity_protocol);
		initViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.user_protocol);
		webView = (WebView) findViewById(R.id.wv_protocol);
		// Loads a fixed agreement page; no other WebView settings are changed, so the page uses
		// the WebView defaults.
		webView.loadUrl("http://www.app.example/front/template/agreement/contract.html");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			this.finish();
			break;
		default:
			break;
		}
	}
}
