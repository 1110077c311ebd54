/*
 * Overrides the four share hooks of BaseShareActivity to send the image at the inherited mAddress
 * to QQ Zone, a QQ friend, a WeChat friend or the WeChat timeline. The QQ Zone hook shares it as
 * an image URL, while the QQ friend hook shares it as a local image.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.base.BaseShareActivity;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;

public class EstimateShareActivity extends BaseShareActivity {

	@Override
	protected void shareToQZone() {
		QQShareLauncher.shareImageUrl(this, mAddress, getString(R.string.app_name));
	}

	@Override
	protected void shareToQQFriend() {
		QQShareLauncher.shareLocalImage(this, mAddress, getString(R.string.app_name));
	}

	@Override
	protected void shareToWXFriend() {
		WxShare.shareEstimateImageToFriend(this, mAddress);
	}

	@Override
	protected void shareToWXCircle() {
		WxShare.shareEstimateImageToTimeline(this, mAddress);
	}
}
