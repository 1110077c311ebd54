/*
 * Receives the result of a GalleryFinal photo pick for PublishDiscussionTopicActivity: each picked
 * photo path is inserted into the activity's imageAdapter, and a failure shows the error as a
 * short toast. New photos always go in front of the adapter's final entry, and that final entry is
 * dropped once the count reaches exactly ten.
 */
package com.tordeza.activity;

import android.widget.Toast;

import com.tordeza.adapter.PublishImageAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 添加图片的回调
 */
public class PublishTopicImageCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    public static ChangeQuickRedirect quickRedirect;
    final PublishDiscussionTopicActivity activity;

    PublishTopicImageCallback(PublishDiscussionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{reqeustCode, resultList}, this, quickRedirect, false, 3991)) {
            PatchProxy.accessDispatchVoid(new Object[]{reqeustCode, resultList}, this, quickRedirect, false, 3991);
            return;
        }
        // A null result list changes nothing and skips the refresh.
        if (resultList != null) {
            for (cn.finalteam.galleryfinal.model.PhotoInfo photo : resultList) {
                // Inserting at getCount() - 1 places each photo just before the final entry, which
                // stays last; with one entry, photos A and B land at 0 and 1 and the final entry
                // moves to 2.
                activity.imageAdapter.insertItem(activity.imageAdapter.getCount() - 1, new PublishImageAdapter.ImagePathItem(photo.getPhotoPath()));
            }
            // Only a count of exactly 10 removes index 9, the final entry, leaving nine items; a
            // count above 10 after insertion is not trimmed here.
            if (activity.imageAdapter.getCount() == 10) {
                activity.imageAdapter.remove(9);
            }
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{reqeustCode, errorMsg}, this, quickRedirect, false, 3992)) {
            PatchProxy.accessDispatchVoid(new Object[]{reqeustCode, errorMsg}, this, quickRedirect, false, 3992);
            return;
        }
        // The errorMsg from GalleryFinal is shown unchanged, using the application context.
        Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
