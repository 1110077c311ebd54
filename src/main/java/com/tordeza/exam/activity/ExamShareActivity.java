/*
 * Maps each of the four share targets declared by BaseShareActivity to a QQ or WeChat helper, all
 * sending the inherited mAddress. Qzone passes it as an image URL, while QQ friends passes it as a
 * local image.
 */
package com.tordeza.exam.activity;

import com.tordeza.base.base.BaseShareActivity;
import com.tordeza.exam.ExamResources.ExamStringRes;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;

public class ExamShareActivity extends BaseShareActivity {

    @Override
    protected void shareToQZone() {
        QQShareLauncher.shareImageUrlDirect(this, mAddress, getString(ExamStringRes.app_name));
    }

    @Override
    protected void shareToQQFriend() {
        QQShareLauncher.shareLocalImageDirect(this, mAddress, getString(ExamStringRes.app_name));
    }

    @Override
    protected void shareToWXFriend() {
        WxShare.shareGradeRankImageToFriend(this, mAddress);
    }

    @Override
    protected void shareToWXCircle() {
        WxShare.shareGradeRankImageToTimeline(this, mAddress);
    }
}
