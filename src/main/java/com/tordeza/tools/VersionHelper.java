/*
 * Asks the system to open a downloaded APK at <root>/tordeza/tordeza-<version>.apk; version 2.1
 * gives tordeza-2.1.apk. FLAG_ACTIVITY_NEW_TASK is needed because it starts from the application
 * context.
 */
package com.tordeza.tools;

import android.content.Intent;
import android.net.Uri;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.FileUtils;

public class VersionHelper {

    public static void installApk(String version){
        String filePath = "file://"+ FileUtils.getRootFilePath() +"/tordeza/tordeza-"+version+".apk";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(filePath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);

    }
}
