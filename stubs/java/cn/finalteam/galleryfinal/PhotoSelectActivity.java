/*
 * Stand-in for GalleryFinal's picker screen (photo picker library, not served by the registry).
 * Opens the system's image picker for the request GalleryFinal holds, turns the picked images into
 * file paths (at most FunctionConfig's maximum when picking several) and reports them to the
 * request's callback. Cancelling reports nothing.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // The library's own PhotoSelectActivity shows its own grid of photos. This stub hands the
        // choice to whatever app answers ACTION_PICK, so FunctionConfig's maximum is not shown
        // while the user picks, and any extra picks are dropped afterwards.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.multiple);
        try {
            startActivityForResult(pick, PICK);
            noAnimation();
        } catch (ActivityNotFoundException e) {
            fail("No image picker on this device");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = GalleryFinal.multiple && GalleryFinal.functionConfig != null
                ? GalleryFinal.functionConfig.getMutiSelectMaxSize() : 1;
        List<PhotoInfo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            if (photos.size() >= max) {
                break;
            }
            String path = pathOf(uri);
            if (path != null) {
                photos.add(new PhotoInfo(path));
            }
        }
        if (photos.isEmpty()) {
            fail("The picked image is not a local file");
            return;
        }
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderSuccess(GalleryFinal.requestCode, photos);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        noAnimation();
    }

    private void fail(String message) {
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, message);
        }
        finish();
    }

    private void noAnimation() {
        CoreConfig config = GalleryFinal.getCoreConfig();
        if (config != null && config.isNoAnimcation()) {
            overridePendingTransition(0, 0);
        }
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
