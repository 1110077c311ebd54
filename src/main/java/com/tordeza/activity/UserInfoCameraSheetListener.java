/*
 * Launches the camera to take a new avatar photo, which is written to photoRootPath plus
 * avatarFileName. The result returns to the activity under request code 5, and if launching
 * throws, a toast asks the user to enable camera permission.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.ActionSheetDialog;

import java.io.File;

public class UserInfoCameraSheetListener implements ActionSheetDialog.OnSheetItemClickListener {
    final UserInfoActivity activity;

    UserInfoCameraSheetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // The capture intent is still built and started after this call, whatever the call finds.
        activity.checkCameraPermission();
        try {
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File fileTmp = new File(activity.photoRootPath + activity.avatarFileName);
                Uri photoUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", fileTmp);//通过FileProvider创建一个content类型的Uri
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.photoRootPath + activity.avatarFileName)));
            }

            activity.startActivityForResult(imageCaptureIntent, 5);
        } catch (Exception e) {
            CommUtils.showToast(activity.getApplicationContext(), "请开启相机权限");
        }
    }
}
