/*
 * Waits for a Universal Image Loader request to finish, blurs the delivered bitmap with
 * ImageUtils.fastBlur using 4.0 as its second argument, and shows the result in the case detail
 * screen's background image. The start, failure and cancel callbacks are empty, so a failed or
 * cancelled load leaves the background as it was.
 */
package com.tordeza.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tordeza.base.tools.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class BlurImageLoadingListener implements ImageLoadingListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseDetailActivity activity;

  BlurImageLoadingListener(CaseDetailActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  /**
   * Runs only on a successful load. The view argument is ignored, and the target is always the
   * activity's imageBackground, whatever view the loader was bound to.
   */
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 2495)) {
      PatchProxy.accessDispatchVoid(new Object[]{imageUri, view, loadedImage}, this, changeQuickRedirect, false, 2495);
      return;
    }
    Bitmap blurBmp = ImageUtils.fastBlur(loadedImage, 4.0F);
    activity.imageBackground.setImageBitmap(blurBmp);
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }
}
