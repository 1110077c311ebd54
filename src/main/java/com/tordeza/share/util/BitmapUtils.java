/*
 * Captures a View's drawing cache as a Bitmap, and writes a Bitmap to a file path as PNG after
 * creating any missing parent directories.
 */
package com.tordeza.share.util;

import android.graphics.Bitmap;
import android.view.View;

import com.tordeza.base.tools.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap getViewBitmap(View scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        // The bitmap belongs to the view's drawing cache, which stays enabled after this returns,
        // and it can be null when the cache cannot be built.
        Bitmap bitmap = scrollView.getDrawingCache();
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, String file) {
        // A null bitmap skips all file work and gives false, as does an exception while opening or
        // writing the file.
        if (bitmap != null) {
            LogUtils.e("share", "File-------->" + file);
            try {
                File outFile = new File(file);
                if(!outFile.getParentFile().exists()){
                    outFile.getParentFile().mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(
                        file);
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
