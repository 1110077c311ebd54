/*
 * Shows a photo passed in by Uri for cropping, then saves the crop and sets it as the user's
 * avatar in three steps. Confirm writes the cropped bitmap to a JPEG and starts a CDN upload. The
 * upload result comes back over RxBus to uploadCDNComplete, which sends the first uploaded path to
 * the avatar API. The API reply arrives in success or failure. On success the local file becomes
 * the app-wide avatar and the screen closes. photoPath is the state shared along this chain, and
 * the loading indicator stays up until one of the end branches hides it.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.AvatarReqModel;
import com.tordeza.service.CDNResourceService;
import com.tordeza.support.shotPhoto.ClipImageView;
import com.tordeza.tools.ApiService;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Description 单张图片编辑
 */
public class PhotoEditActivity extends BaseActivity implements View.OnClickListener, NetworkUtils.ResponseListener {
    /**
     * Holds the decoded photo and supplies the cropped bitmap through clip() when confirm is
     * pressed.
     */
    private ClipImageView clipImageView;//截图
    /**
     * Set by saveBitmap to the written JPEG, or null if the file could not be opened; onClick
     * checks it before uploading, and success later reuses it as the local avatar, so it must not
     * change between save and server reply.
     */
    private String photoPath;//图片存储路径
    /**
     * Saved file names are appended directly to this prefix, with no separator added here.
     */
    private String photoRootPath = FileUtils.getPhotoRootPath();

    private ApiService avatarRequester;

    @Override
    protected void initActivity() {
        // Registration is what lets uploadCDNComplete receive the upload result; onDestroy undoes
        // it.
        RxBus.get().register(this);
        // Replies to avatar requests are delivered to this activity's success and failure methods.
        avatarRequester = new ApiService(this, this);
        setContentView(R.layout.activity_photo_edit);
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageButton imageButton = (ImageButton) findViewById(R.id.ib_back);
        clipImageView = (ClipImageView) findViewById(R.id.src_pic);

        // The back button is hidden, leaving cancel and confirm as the on-screen ways out.
        imageButton.setVisibility(View.GONE);
        tvTitle.setText(R.string.edit_cut);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //获取传递的图片地址
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without a Uri only a toast is shown; the activity stays open with an empty crop view.
        if (uri == null) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            return;
        }
        String path = uri.getPath();

        //加载地址
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, so a 4000x3000 photo loads as 2000x1500 with a quarter
        // of the pixels.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        clipImageView.setImageBitmap(bitmap);
    }

    /**
     * 文件保存
     *
     * @param bitmap bitmap
     */
    public void saveBitmap(Bitmap bitmap) {
        //压缩
        bitmap = ImageUtils.getScaleBitmap2(bitmap, 200, 200);
        OutputStream os = null;
        try {
            // The name uses the current millisecond time, so each confirm writes a new file
            // instead of overwriting the last one.
            photoPath = photoRootPath + System.currentTimeMillis() + ".jpg";
            os = new FileOutputStream(photoPath);
            //以文件流的形式输出
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null path is the failure signal that onClick checks right after this call.
            photoPath = null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            // The loading indicator is shown here and is hidden only on a failure branch; on
            // success the activity finishes instead.
            case R.id.btn_confirm:
                showLoading();
                //先保存
                saveBitmap(clipImageView.clip());
                if (photoPath == null) {
                    CommUtils.showToast(getApplicationContext(), R.string.error_common);
                    hideLoading();
                    break;
                }

                //走cdn
                CDNResourceService.startUpload("intent_upload_type_avatar", new String[] { photoPath });
                break;
        }
    }

    /**
     * 接收到头像更新完成后的消息
     *
     * @param uploadResult result
     */
    @Subscribe(tags = { @Tag(value = "CDN_UPLOAD_AVATAR") })
    public void uploadCDNComplete(CDNResourceService.UploadResult uploadResult) {
        LogUtils.d("----------------------", uploadResult.toString());
        // Only one path was sent for upload, so only the first returned path is used; an empty
        // list counts as a failed upload.
        if (uploadResult.getUploadedPaths().size() > 0) {
            String relativeUrl = uploadResult.getUploadedPaths().get(0);
            AvatarReqModel bizModel = new AvatarReqModel();
            bizModel.setImage(relativeUrl);
            avatarRequester.clipAvatar(bizModel);
        } else {
            CommUtils.showToast(PhotoEditActivity.this, "网络异常,上传失败。");
            hideLoading();
        }
    }

    @Override
    public void success(int type, String result) {
        switch (type) {
            // 207 is the only reply type acted on; any other type is ignored and leaves the
            // loading indicator as it is.
            case 207://更新系统头像成功
                String code = ApiService.getRequestCode(result);
                if (code.equals("0000")) {
                    // Stores the saved local JPEG as a file: URI rather than the CDN path, and
                    // flags the change for other screens to pick up.
                    MyApplication.getInstance().setUserAvatar("file://" + photoPath);
                    MyApplication.getInstance().setAvatarChanged(true);
                    finish();
                } else {
                    CommUtils.showToast(PhotoEditActivity.this, "网络异常,上传失败。");
                    hideLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int type, String result) {
        CommUtils.showToast(PhotoEditActivity.this, "网络异常,上传失败。");
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
