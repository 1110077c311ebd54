/*
 * Encodes a bitmap as JPEG bytes for sharing, lowering the quality until the output is small
 * enough. When a Robust patch is installed, the call goes to the patched code instead.
 */
package com.tordeza.share.util;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;

/**
 * Function: 图片压缩
 */
public class BitmapCompressor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] compressBitmap(Bitmap bitmap, boolean changeRGB) {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bitmap, new Boolean(changeRGB)}, null, changeQuickRedirect, true,
                1168)){
            return (byte[])PatchProxy.accessDispatch(new Object[]{bitmap, new Boolean(changeRGB)}, null, changeQuickRedirect, true,
                    1168);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // JPEG quality, lowered in steps of 10 until the result fits in 32 KB
        int maxWidth = 100;
        do {
            // Clears the previous attempt so the size check measures only the current encoding.
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, maxWidth, os);
            maxWidth -= 10;
        } while (os.toByteArray().length > 32  * 1024  && maxWidth != 10);
        byte[] imageBytes = os.toByteArray();
        try {
            if(changeRGB){
                bitmap.recycle();
            }
            os.close();
            if(changeRGB){
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return imageBytes;
        }
        return imageBytes;
    }
}
