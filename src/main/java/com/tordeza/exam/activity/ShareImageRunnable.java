/*
 * Renders the grade rank screen's share content view to a PNG file, saves it and opens the share
 * screen. It acts only while needRefresh is set and clears the flag afterwards.
 */
package com.tordeza.exam.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tordeza.base.tools.FileUtils;
import com.tordeza.share.util.BitmapUtils;

public class ShareImageRunnable implements Runnable {

    final MyExamGradRankActivity activity;

    ShareImageRunnable(MyExamGradRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.needRefresh) {
            activity.shareLayout.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapUtils.getViewBitmap(activity.shareContentLayout);
            // The current time in milliseconds gives each capture a file name distinct from
            // earlier ones.
            activity.shareUrl =
                    FileUtils.getShareImagePath() + System.currentTimeMillis() + ".png";
            BitmapUtils.saveBitmap(bitmap, activity.shareUrl);
            activity.openShareScreen();
            activity.needRefresh = false;
        }

    }

}
