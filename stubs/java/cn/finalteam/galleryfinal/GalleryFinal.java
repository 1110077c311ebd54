/*
 * Stand-in for GalleryFinal's GalleryFinal (photo picker library, not served by the registry).
 * Written from the app's callers: init(CoreConfig) once, then openGallerySingle / openGalleryMuti
 * open the system's image picker (PhotoSelectActivity) and hand the picked files' paths back to the
 * callback as PhotoInfo, under the caller's request code.
 */
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    /** The request that the open PhotoSelectActivity answers. */
    static int requestCode;
    static FunctionConfig functionConfig;
    static boolean multiple;
    static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, false, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, true, callback);
    }

    static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    private static void open(int requestCode, FunctionConfig config, boolean multiple, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            }
            return;
        }
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.functionConfig = config;
        GalleryFinal.multiple = multiple;
        GalleryFinal.callback = callback;
        Intent intent = new Intent(coreConfig.getContext(), PhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
