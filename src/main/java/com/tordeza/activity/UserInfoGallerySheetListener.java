/*
 * Opens the system image picker so the user can choose an avatar from existing pictures; the
 * chosen image comes back through the activity's onActivityResult.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.tordeza.base.view.ActionSheetDialog;

public class UserInfoGallerySheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final UserInfoActivity activity;

    UserInfoGallerySheetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // The which argument is ignored, so the same picker opens for any item this listener
        // handles.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        // Picks from the shared image store. Request code 6 separates this result from the
        // camera's 5.
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(galleryIntent, 6);
    }
}
