/*
 * Receives the gallery picker's result for FeedbackActivity. On success it stores the chosen
 * photo's path in the activity's uploadPath, swaps the add button for the preview and delete
 * button, and loads the image into the preview. On failure it shows the picker's message. Both
 * callbacks write straight into the activity's fields and views.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.Toast;

import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FeedbackImagePickListener implements
        cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackImagePickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
        Object[] args = {Integer.valueOf(reqeustCode), resultList};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3032)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3032);
        } else if (resultList != null) {
            // Only the first entry of the list is kept; a null list leaves the screen and
            // uploadPath unchanged.
            this.activity.uploadPath = resultList.get(0).getPhotoPath();
            // The preview and delete button show while the add button hides.
            this.activity.uploadPicView.setVisibility(View.VISIBLE);
            this.activity.deleteButton.setVisibility(View.VISIBLE);
            this.activity.addButton.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().loadImage(this.activity.getApplicationContext(), "file:///" + this.activity.uploadPath, this.activity.uploadPicView);
        }
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String msg) {
        Object[] args = {Integer.valueOf(reqeustCode), msg};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the failure instead, and no toast
        // is shown here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3033)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3033);
        } else {
            // The second callback shows its message as a short toast.
            Toast.makeText(this.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
